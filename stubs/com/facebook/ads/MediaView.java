/*
 * Stand-in for the Facebook Audience Network SDK, which cannot run here: it serves plain local ads
 * with no network, so that the app's own ad code runs. Only the members the app calls.
 */
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** Where a native ad's icon or media show: a plain grey box here. */
public class MediaView extends LinearLayout {

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFBDBDBD);
    }
}

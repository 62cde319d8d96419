/*
 * Stand-in for the Facebook Audience Network SDK, which cannot run here: it serves plain local ads
 * with no network, so that the app's own ad code runs. Only the members the app calls.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** The ad options button of a native ad: a plain view here. */
public class AdOptionsView extends View {

    public AdOptionsView(Context context, NativeAd ad, NativeAdLayout layout) {
        super(context);
    }
}

/*
 * Stand-in for the Facebook Audience Network SDK, which cannot run here: it serves plain local ads
 * with no network, so that the app's own ad code runs. Only the members the app calls.
 */
package com.facebook.ads;

import android.view.View;

import java.util.List;

/** A native ad whose texts name its placement id and its number. */
public class NativeAd implements Ad {

    private final String name;

    NativeAd(String placementId, int number) {
        name = placementId + " ad " + number;
    }

    public boolean isAdInvalidated() {
        return false;
    }

    public String getAdvertiserName() {
        return name;
    }

    public String getAdBodyText() {
        return "Body of " + name;
    }

    public String getAdSocialContext() {
        return "Social context of " + name;
    }

    public String getAdCallToAction() {
        return "Learn More";
    }

    public boolean hasCallToAction() {
        return true;
    }

    public void registerViewForInteraction(NativeAdLayout layout, MediaView mediaView, MediaView iconView, List<View> clickableViews) {
    }
}

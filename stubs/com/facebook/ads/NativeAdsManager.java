/*
 * Stand-in for the Facebook Audience Network SDK, which cannot run here: it serves plain local ads
 * with no network, so that the app's own ad code runs. Only the members the app calls.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/** Loads a number of native ads and hands them out in turn. */
public class NativeAdsManager {

    public interface Listener {

        void onAdsLoaded();

        void onAdError(AdError adError);
    }

    private final String placementId;
    private final int count;
    private final List<NativeAd> ads = new ArrayList<>();
    private int next;
    private Listener listener;

    public NativeAdsManager(Context context, String placementId, int count) {
        this.placementId = placementId;
        this.count = count;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Makes the ads, then reports onAdsLoaded later, on the main thread. */
    public void loadAds() {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (int i = 1; i <= count; i++) {
                ads.add(new NativeAd(placementId, i));
            }
            if (listener != null) {
                listener.onAdsLoaded();
            }
        });
    }

    /** Null until the ads are loaded, then each ad in turn, over again. */
    public NativeAd nextNativeAd() {
        return ads.isEmpty() ? null : ads.get(next++ % ads.size());
    }
}

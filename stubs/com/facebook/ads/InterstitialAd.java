/*
 * Stand-in for the Facebook Audience Network SDK, which cannot run here: it serves plain local ads
 * with no network, so that the app's own ad code runs. Only the members the app calls.
 */
package com.facebook.ads;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/** A full-screen ad: a dialog that names its placement id. */
public class InterstitialAd implements Ad {

    private final Context context;
    private final String placementId;
    private InterstitialAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Dialog dialog;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /** Reports onAdLoaded later, on the main thread. */
    public void loadAd() {
        handler.post(() -> listener.onAdLoaded(this));
    }

    /** Drops a pending load and closes the ad if it is shown. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public boolean show() {
        TextView text = new TextView(context);
        text.setText("Interstitial ad " + placementId);
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(text);
        dialog.setOnDismissListener(d -> listener.onInterstitialDismissed(this));
        dialog.show();
        listener.onInterstitialDisplayed(this);
        return true;
    }
}

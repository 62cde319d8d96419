/*
 * Holds the views of one native ad row. They are looked up once from the inflated NativeAdLayout,
 * so TomRaceAdapter can fill them on each bind without searching again.
 */
package com.valberex.talking.cstomcartoon.ltd.Adapters;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valberex.talking.cstomcartoon.ltd.R;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;

public class UnifiedFbHolder extends RecyclerView.ViewHolder {
    /**
     * This is the row's root, and it is also passed to AdOptionsView and to
     * registerViewForInteraction.
     */
    public NativeAdLayout nativeAdLayout;
    /**
     * This is a MediaView rather than an ImageView because registerViewForInteraction takes the
     * icon as a MediaView.
     */
    public MediaView ivAdIcon;
    public MediaView mvAdMedia;
    public TextView tvAdTitle;
    public TextView tvAdBody;
    public TextView tvAdSocialContext;
    public TextView tvAdSponsoredLabel;
    public Button btnCallToAction;
    public LinearLayout adChoicesContainer;
    public LinearLayout layoutAll;



    public UnifiedFbHolder(NativeAdLayout view) {
        super(view);

        nativeAdLayout = view;
        // Each id must exist in native_ad_unit; a missing one leaves its field null.
        mvAdMedia = view.findViewById(R.id.native_ad_media);
        tvAdTitle = view.findViewById(R.id.native_ad_title);
        tvAdBody = view.findViewById(R.id.native_ad_body);
        tvAdSocialContext = view.findViewById(R.id.native_ad_social_context);
        tvAdSponsoredLabel = view.findViewById(R.id.native_ad_sponsored_label);
        btnCallToAction = view.findViewById(R.id.native_ad_call_to_action);
        ivAdIcon = view.findViewById(R.id.native_ad_icon);
        adChoicesContainer = view.findViewById(R.id.ad_choices_container);
        layoutAll = view.findViewById(R.id.layoutAll);

    }
}

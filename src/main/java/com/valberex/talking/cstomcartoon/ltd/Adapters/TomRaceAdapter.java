/*
 * Lays out TomRaceData as a video list with a native ad row at positions 4, 8, 12 and so on.
 * getItemViewType picks the row kind, and getItemCount sizes the list so that an ad never comes
 * last. onBindViewHolder maps a post row to a data index, or an ad row to a slot in mAdItem. All
 * three rest on AD_DISPLAY_FREQUENCY and must change together. Ads are pulled from the
 * NativeAdsManager on first bind and then cached, and tapping a post opens Activity_VideoPlayer.
 */
package com.valberex.talking.cstomcartoon.ltd.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valberex.talking.cstomcartoon.ltd.Activity.Activity_VideoPlayer;
import com.valberex.talking.cstomcartoon.ltd.Models.TomRaceData;
import com.valberex.talking.cstomcartoon.ltd.R;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdsManager;

import java.util.ArrayList;
import java.util.List;

public class TomRaceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    ArrayList<TomRaceData> TomRaceData = new ArrayList<>();

    NativeAdsManager nativeAdsManager;
    /**
     * Holds the ads already bound, one per ad row, so a rebound row shows the same ad instead of
     * pulling a new one.
     */
    List<NativeAd> mAdItem;

    private static final int POST_TYPE = 0;
    private static final int AD_TYPE = 1;
    /**
     * Both the data index formula and the item count formula below depend on this value.
     */
    private static final int AD_DISPLAY_FREQUENCY = 4;

    public TomRaceAdapter(Context context, ArrayList<TomRaceData> TomRaceData, NativeAdsManager nativeAdsManager) {
        this.context = context;
        this.TomRaceData = TomRaceData;
        this.nativeAdsManager = nativeAdsManager;
        mAdItem = new ArrayList<>();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        if (viewType == AD_TYPE) {

            // The cast needs the root of native_ad_unit to be a NativeAdLayout.
            final NativeAdLayout layout = (NativeAdLayout) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.native_ad_unit, parent, false);

            return new UnifiedFbHolder(layout);
        }
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false);

        return new PostViewHolder(v);

    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        int type = getItemViewType(position);


        if (type == POST_TYPE) {


            // Position 9 comes after the ad rows at 4 and 8, so it reads item 9 - 9/4 = 7.
            final PostViewHolder mainHolder = (PostViewHolder) holder;
            // The data index skips the ad rows above this one.
            final int index = position - position / AD_DISPLAY_FREQUENCY;

            String image = TomRaceData.get(index).getImage();
            String title = TomRaceData.get(index).getTitle();

            Glide.with(context).load(image).error(R.mipmap.imag1).into(mainHolder.imageViewThumb);
            mainHolder.textViewTitle.setText(title);

            // Each bind sets a new listener, so a recycled row opens the item it shows now.
            mainHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent myIntent = new Intent(context, Activity_VideoPlayer.class);
                    myIntent.putExtra("img", TomRaceData.get(index).getImage());
                    myIntent.putExtra("title", TomRaceData.get(index).getTitle());
                    context.startActivity(myIntent);

                }
            });


        } else if (type == AD_TYPE) {

            // Maps an ad row to a cache slot. Position 4 gives 0, position 8 gives 1 and so on.
            int modPosition = position / AD_DISPLAY_FREQUENCY - 1;


            // Ads are appended to the cache, so slot n matches the nth ad row only when ad rows
            // first bind from the top down.
            NativeAd ad;
            if (mAdItem.size() > modPosition) {

                ad = mAdItem.get(modPosition);
            } else {

                ad = nativeAdsManager.nextNativeAd();
                // A null or invalidated ad is not cached, so this row asks the manager again the
                // next time it binds.
                if (ad != null && !ad.isAdInvalidated()) {
                    mAdItem.add(ad);
                }
            }

            final UnifiedFbHolder adHolder = (UnifiedFbHolder) holder;

            // Holders are recycled, and without this the options views from earlier binds would
            // stack up.
            adHolder.adChoicesContainer.removeAllViews();

            if (ad != null) {

                adHolder.layoutAll.setVisibility(View.VISIBLE);

                adHolder.tvAdTitle.setText(ad.getAdvertiserName());

                adHolder.tvAdBody.setText(ad.getAdBodyText());

                adHolder.tvAdSocialContext.setText(ad.getAdSocialContext());

                adHolder.tvAdSponsoredLabel.setText("Sponsored");

                adHolder.btnCallToAction.setText(ad.getAdCallToAction());

                // INVISIBLE rather than GONE keeps the button's space in the row.
                adHolder.btnCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

                AdOptionsView adOptionsView = new AdOptionsView(context, ad, adHolder.nativeAdLayout);

                adHolder.adChoicesContainer.addView(adOptionsView, 0);

                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(adHolder.ivAdIcon);
                clickableViews.add(adHolder.mvAdMedia);
                clickableViews.add(adHolder.btnCallToAction);

                // Only the icon, the media and the button take clicks; the text views do not.
                ad.registerViewForInteraction(adHolder.nativeAdLayout, adHolder.mvAdMedia, adHolder.ivAdIcon, clickableViews);

            }
        }
    }

    /**
     * With 8 items this gives 8 + 6/3 = 10 rows, with ads at 4 and 8. With 0 items Java truncates
     * -2/3 to 0, so the count is 0 rather than negative.
     */
    @Override
    public int getItemCount() {

        // Adds an ad row before the 5th post and every third post after it, so no ad row ends the
        // list.
        return TomRaceData.size() + (TomRaceData.size() - 2) / (AD_DISPLAY_FREQUENCY - 1);
    }

    @Override
    public int getItemViewType(int position) {

        // Position 0 is excluded because 0 % 4 is also 0.
        return ((position % AD_DISPLAY_FREQUENCY == 0) && (position != 0)) ? AD_TYPE : POST_TYPE;

    }

    public class PostViewHolder extends RecyclerView.ViewHolder {
        TextView textViewTitle;
        ImageView imageViewThumb;

        public PostViewHolder(View itemView) {
            super(itemView);

            textViewTitle = itemView.findViewById(R.id.textTitleHorizontal);
            imageViewThumb = itemView.findViewById(R.id.ivThumb);
        }
    }
}

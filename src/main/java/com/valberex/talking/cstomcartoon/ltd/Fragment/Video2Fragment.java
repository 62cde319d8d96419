/*
 * Screen that lists TomRaceData through TomRaceAdapter, with native ad rows and an interstitial
 * shown as soon as it loads. onCreateView unpacks the four lists and the title from MainFragment,
 * wires the adapter to a new NativeAdsManager and starts both ad loads. onAdsLoaded rebinds the
 * list once native ads arrive, and onDestroyView destroys the interstitial. The back button sends
 * all four lists back in a new MainFragment, and shownData picks which list the adapter gets.
 */
package com.valberex.talking.cstomcartoon.ltd.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valberex.talking.cstomcartoon.ltd.Adapters.TomRaceAdapter;
import com.valberex.talking.cstomcartoon.ltd.Models.NewVdoData;
import com.valberex.talking.cstomcartoon.ltd.Models.SuperHeroData;
import com.valberex.talking.cstomcartoon.ltd.Models.TomGangData;
import com.valberex.talking.cstomcartoon.ltd.Models.TomRaceData;
import com.valberex.talking.cstomcartoon.ltd.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdsManager;

import java.util.ArrayList;

public class Video2Fragment extends Fragment implements NativeAdsManager.Listener {

    RecyclerView recyclerView;
    ImageView backButton;
    TextView TitleText;
    TomRaceAdapter adapter;


    ArrayList<NewVdoData> NewVdoData = new ArrayList<>();
    ArrayList<SuperHeroData> SuperHeroData = new ArrayList<>();
    ArrayList<TomGangData> TomGangData = new ArrayList<>();
    /**
     * Without arguments this list stays empty, and TomRaceAdapter counts 0 rows, since 0 + (-2)/3
     * truncates to 0.
     */
    ArrayList<TomRaceData> TomRaceData = new ArrayList<>();

    private InterstitialAd interstitialAd;

    /**
     * One manager is made per view and shared with the adapter, which pulls ads from it as ad rows
     * bind.
     */
    NativeAdsManager nativeAdsManager;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_video2, container, false);

        backButton = v.findViewById(R.id.backButton);
        TitleText = v.findViewById(R.id.titleTxt);


        // Each list replaces its default; a key missing from the Bundle gives null.
        if (getArguments() != null) {
            NewVdoData = (ArrayList<NewVdoData>) getArguments().getSerializable("NewVdoData");

            SuperHeroData = (ArrayList<SuperHeroData>) getArguments().getSerializable("SuperHeroData");

            TomGangData = (ArrayList<TomGangData>) getArguments().getSerializable("TomGangData");

            TomRaceData = (ArrayList<TomRaceData>) getArguments().getSerializable("TomRaceData");

            // The header text is the title MainFragment put under titleTxt.
            TitleText.setText(getArguments().getString("titleTxt"));

        } else {

            Toast.makeText(getContext(), "An problem to get database", Toast.LENGTH_SHORT).show();
        }

        recyclerView = v.findViewById(R.id.recyclerView);
        // Adapter changes cannot change the RecyclerView's own size, so they do not trigger a
        // relayout of it.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));


        String placementId = getString(R.string.NATIVE_ADS_CODE);
        int adsToLoad = 4; // Number of ads you would like to load.
        // The manager is built with the application context rather than the fragment's activity.
        nativeAdsManager = new NativeAdsManager(getContext().getApplicationContext(), placementId, adsToLoad);
        nativeAdsManager.loadAds();
        nativeAdsManager.setListener(this);

        // Only the shown list feeds this screen. The other three lists are kept only to pass back
        // to MainFragment.
        adapter = new TomRaceAdapter(getContext(), shownData(),nativeAdsManager);
        recyclerView.setAdapter(adapter);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // This uses a fresh MainFragment with a new back stack entry instead of a pop, so
                // pressing system back afterwards returns here.
                MainFragment chosenFragment = new MainFragment();

                Bundle arg = new Bundle();
                arg.putSerializable("NewVdoData", NewVdoData);
                arg.putSerializable("SuperHeroData", SuperHeroData);
                arg.putSerializable("TomGangData", TomGangData);
                arg.putSerializable("TomRaceData", TomRaceData);
                chosenFragment.setArguments(arg);

                // The cast needs the host activity to be an AppCompatActivity.
                FragmentManager fragmentManager = ((AppCompatActivity) getContext()).getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.fragment_container, chosenFragment);
                fragmentTransaction.addToBackStack(null);

                fragmentTransaction.commit();


            }
        });

        interstitialAd = new InterstitialAd(getContext(), getString(R.string.FB_Interstitial_Code));
        // Set listeners for the Interstitial Ad
        interstitialAd.setAdListener(new InterstitialAdListener() {

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback

            }

            @Override
            public void onAdLoaded(Ad ad) {

                // The ad shows the moment loading finishes, with no check of what the user is
                // doing.
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });

        // This is called after the listener is set, so the result reaches onAdLoaded.
        interstitialAd.loadAd();


        return v;
    }

    /**
     * The list this screen shows. Video3Fragment and Video4Fragment show theirs.
     */
    ArrayList<TomRaceData> shownData() {
        // Returns the field itself, not a copy, so the adapter and the back button share one list.
        return TomRaceData;
    }

    @Override
    public void onAdsLoaded() {

        // Rebinds every row. An ad row bound before the ads arrived cached nothing, so it asks the
        // manager again and can now get an ad.
        adapter.notifyDataSetChanged();
    }


    /**
     * Destroys the interstitial made in onCreateView, so a load still pending does not show it
     * after the screen is left.
     */
    @Override
    public void onDestroyView() {
        interstitialAd.destroy();
        super.onDestroyView();
    }

    /**
     * Errors are ignored, and the list keeps its current rows.
     */
    @Override
    public void onAdError(AdError adError) {

    }

}

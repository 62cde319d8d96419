package com.valberex.talking.cstomcartoon.ltd.Adapters;

import android.content.Context;

import com.facebook.ads.NativeAdsManager;
import com.valberex.talking.cstomcartoon.ltd.Models.NewVdoData;

import java.util.ArrayList;

/**
 * Shows NewVdoData items exactly as TomRaceAdapter shows TomRaceData, ad rows included.
 */
public class NewVdoAdapter extends TomRaceAdapter {

    public NewVdoAdapter(Context context, ArrayList<NewVdoData> NewVdoData, NativeAdsManager nativeAdsManager) {
        super(context, new ArrayList<>(NewVdoData), nativeAdsManager);
    }
}

package com.valberex.talking.cstomcartoon.ltd.Fragment;

import com.valberex.talking.cstomcartoon.ltd.Models.TomRaceData;

import java.util.ArrayList;

/**
 * List screen that shows SuperHeroData, otherwise as Video2Fragment.
 */
public class Video3Fragment extends Video2Fragment {

    @Override
    ArrayList<TomRaceData> shownData() {
        return new ArrayList<>(SuperHeroData);
    }
}

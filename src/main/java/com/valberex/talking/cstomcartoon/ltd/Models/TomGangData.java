package com.valberex.talking.cstomcartoon.ltd.Models;

/**
 * One video of the "Tom Gang Videos" list.
 */
public class TomGangData extends TomRaceData {

    public TomGangData(String title, String image) {
        super(title, image);
    }
}

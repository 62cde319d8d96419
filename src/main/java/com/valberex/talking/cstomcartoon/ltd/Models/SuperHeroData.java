package com.valberex.talking.cstomcartoon.ltd.Models;

/**
 * One video of the "Super Hero Videos" list.
 */
public class SuperHeroData extends TomRaceData {

    public SuperHeroData(String title, String image) {
        super(title, image);
    }
}

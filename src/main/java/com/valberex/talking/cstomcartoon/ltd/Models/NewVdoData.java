package com.valberex.talking.cstomcartoon.ltd.Models;

/**
 * One video of the "All New Videos" list.
 */
public class NewVdoData extends TomRaceData {

    public NewVdoData(String title, String image) {
        super(title, image);
    }
}

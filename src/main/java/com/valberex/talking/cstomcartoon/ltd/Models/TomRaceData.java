package com.valberex.talking.cstomcartoon.ltd.Models;

import java.io.Serializable;

/**
 * One video of a list: its title and its address. The list shows the address as the thumbnail and
 * the player plays it. The items of the other three lists have this shape too.
 */
public class TomRaceData implements Serializable {

    private final String title;
    private final String image;

    public TomRaceData(String title, String image) {
        this.title = title;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }
}

/*
 * Keeps a title_en string, an image string and a video string, with getters only.
 */
package com.raldeto.salesteam.model;

public class recipe {
    String title_en;
    String image;
    String video;

    public String getTitle_en() {
        return title_en;
    }

    public String getImage() {
        return image;
    }

    public String getVideo() {
        return video;
    }
}

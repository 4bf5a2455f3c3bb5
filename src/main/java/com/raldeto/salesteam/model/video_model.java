/*
 * Stores title_en, title_ar and video strings, readable but not settable from outside.
 */
package com.raldeto.salesteam.model;

public class video_model {
    String title_en;
    String title_ar;
    String video;

    public String getTitle_en() {
        return title_en;
    }

    public String getTitle_ar() {
        return title_ar;
    }

    public String getVideo() {
        return video;
    }
}

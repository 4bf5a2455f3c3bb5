/*
 * Payload of the home video response, which holds two video strings in the video_ar and video_en
 * fields.
 */
package com.raldeto.salesteam.model;

public class data_video {
    String video_ar,video_en;

    public String getVideo_ar() {
        return video_ar;
    }

    public void setVideo_ar(String video_ar) {
        this.video_ar = video_ar;
    }

    public String getVideo_en() {
        return video_en;
    }

    public void setVideo_en(String video_en) {
        this.video_en = video_en;
    }
}

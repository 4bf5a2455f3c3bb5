/*
 * Home video response wrapper whose data key holds one data_video object.
 */
package com.raldeto.salesteam.model;

public class home_video {
    data_video data;

    public data_video getData() {
        return data;
    }

    public void setData(data_video data) {
        this.data = data;
    }
}

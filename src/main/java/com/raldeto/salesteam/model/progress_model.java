/*
 * Holds the profile progress integer read from the progress key; if that key is missing, the field
 * keeps its default of 0.
 */
package com.raldeto.salesteam.model;

import com.google.gson.annotations.SerializedName;

public class progress_model {
    @SerializedName("progress")
    int progress;

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}

/*
 * Holds an int id, two title strings, a color string and the int avaliable, each exposed only
 * through a getter.
 */
package com.raldeto.salesteam.model;

public class quiz_item {
    int id;
    String title_en;
    String title_ar;
    String color;
    int avaliable;

    public int getId() {
        return id;
    }

    public String getTitle_en() {
        return title_en;
    }

    public String getTitle_ar() {
        return title_ar;
    }

    public String getColor() {
        return color;
    }

    public int getAvaliable() {
        return avaliable;
    }
}

/*
 * Plain holder of two title strings and a file string, each exposed only through a getter.
 */
package com.raldeto.salesteam.model;

public class focus_product {
    String title_en;
    String title_ar;
    String file;

    public String getTitle_en() {
        return title_en;
    }

    public String getTitle_ar() {
        return title_ar;
    }

    public String getFile() {
        return file;
    }
}

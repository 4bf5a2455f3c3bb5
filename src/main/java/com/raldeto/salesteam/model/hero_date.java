/*
 * Holds a user, a desc_en string and an image string, exposed through getters only.
 */
package com.raldeto.salesteam.model;

public class hero_date {
    user user;
    String desc_en;
    String image;

    public user getUser() {
        return user;
    }

    public String getDesc_en() {
        return desc_en;
    }

    public String getImage() {
        return image;
    }
}

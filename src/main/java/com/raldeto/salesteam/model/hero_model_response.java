/*
 * Hero response wrapper whose data key holds one hero_date object.
 */
package com.raldeto.salesteam.model;

public class hero_model_response {
    hero_date data;

    public hero_date getData() {
        return data;
    }

    public void setData(hero_date data) {
        this.data = data;
    }
}

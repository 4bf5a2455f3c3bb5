/*
 * Team message response wrapper whose data key holds one teamMessage object.
 */
package com.raldeto.salesteam.model;

public class teamMessageModel {
    teamMessage data;

    public teamMessage getData() {
        return data;
    }

    public void setData(teamMessage data) {
        this.data = data;
    }
}

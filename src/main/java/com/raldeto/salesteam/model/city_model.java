/*
 * Wraps a list of city objects held in the data field, which is null if never filled.
 */
package com.raldeto.salesteam.model;

import java.util.ArrayList;

public class city_model {
    ArrayList<city> data;

    public ArrayList<city> getData() {
        return data;
    }
}

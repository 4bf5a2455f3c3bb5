/*
 * Holds a city id and name; toString returns only the name.
 */
package com.raldeto.salesteam.model;

public class city {
    int id;
    String name;

    public int getId() {
        return id;
    }

    @Override
    public String toString() {
        return name;
    }
}

/*
 * Holds a single document name, read from the doc_name key.
 */
package com.raldeto.salesteam.model;

public class document {
    String doc_name;

    public String getDoc_name() {
        return doc_name;
    }

    public void setDoc_name(String doc_name) {
        this.doc_name = doc_name;
    }
}

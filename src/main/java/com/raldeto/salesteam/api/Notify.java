/*
 * Callback contract that takes a token string and returns a string.
 */
package com.raldeto.salesteam.api;

public interface Notify {
    String gettoken(String token);
}

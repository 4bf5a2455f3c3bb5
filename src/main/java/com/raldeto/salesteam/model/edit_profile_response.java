/*
 * Profile edit reply that holds the returned user object.
 */
package com.raldeto.salesteam.model;

public class edit_profile_response {

    user user;

    public user getUser() {
        return user;
    }

    public void setUser(user user) {
        this.user = user;
    }
}

/*
 * Login and registration reply that holds the user object and the access_token string, each read
 * from the JSON key of the same name.
 */
package com.raldeto.salesteam.model;

public class login_register_response {

    user user;
    String access_token;

    public user getUser() {
        return user;
    }

    public void setUser(user user) {
        this.user = user;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }
}

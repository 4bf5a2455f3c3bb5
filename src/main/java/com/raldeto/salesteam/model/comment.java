/*
 * One comment on a post: its text plus a nested user object read from the user key.
 */
package com.raldeto.salesteam.model;

public class comment {

    String comment;
    user user;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public user getUser() {
        return user;
    }

    public void setUser(user user) {
        this.user = user;
    }
}

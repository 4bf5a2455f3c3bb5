/*
 * Gson model of one post: id, text, like and comment counts, an attached file and its type, and
 * the posting user, each read from the JSON key named in its SerializedName.
 */
package com.raldeto.salesteam.model.getPosts;

import com.google.gson.annotations.SerializedName;

import com.raldeto.salesteam.model.getDetailsPost.User;

public class DataItemPosts {

    @SerializedName("id")
    private int id;

    @SerializedName("text")
    private String text;

    /**
     * A missing likes or comments key leaves the count at 0 rather than null.
     */
    @SerializedName("likes")
    private int likes;

    @SerializedName("comments")
    private int comments;

    @SerializedName("file")
    private String file;

    /**
     * The JSON key file_type fills the camel-case fileType field; without this annotation Gson
     * would look for a key named fileType.
     */
    @SerializedName("file_type")
    private String fileType;

    @SerializedName("user")
    private User user;

    public int getId(){
        return id;
    }

    public String getText(){
        return text;
    }

    public int getLikes(){
        return likes;
    }

    public int getComments(){
        return comments;
    }

    public String getFile(){
        return file;
    }

    public String getFileType(){
        return fileType;
    }

    public User getUser(){
        return user;
    }
}

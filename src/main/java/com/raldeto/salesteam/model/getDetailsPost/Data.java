/*
 * Holds the post in a post-details response, with its text, attached file and file type, like and
 * comment counts, last comment and author. Gson maps the annotated JSON keys. The int fields
 * default to 0 when a key is missing, and the object fields default to null.
 */
package com.raldeto.salesteam.model.getDetailsPost;

import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("file")
    private String file;

    @SerializedName("comments")
    private int comments;

    /**
     * An int, so a missing key and an explicit 0 read the same.
     */
    @SerializedName("isLike")
    private int isLike;

    @SerializedName("file_type")
    private String fileType;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("last_comment")
    private LastComment lastComment;

    @SerializedName("id")
    private int id;

    @SerializedName("text")
    private String text;

    @SerializedName("user")
    private User user;

    @SerializedName("likes")
    private int likes;

    public String getFile(){
        return file;
    }
    public int getComments(){
        return comments;
    }
    public int getIsLike(){
        return isLike;
    }
    public String getFileType(){
        return fileType;
    }
    public String getCreatedAt(){
        return createdAt;
    }
    public LastComment getLastComment(){
        return lastComment;
    }
    public int getId(){
        return id;
    }
    public String getText(){
        return text;
    }
    public User getUser(){
        return user;
    }
    public int getLikes(){
        return likes;
    }

}

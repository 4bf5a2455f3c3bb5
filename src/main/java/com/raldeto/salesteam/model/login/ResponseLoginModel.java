/*
 * Gson model of a login reply: the user object, the access_token and an error string, each null
 * when its key is absent, as in the empty model ErrorUtilsLogin falls back to.
 */
package com.raldeto.salesteam.model.login;

import com.google.gson.annotations.SerializedName;

public class ResponseLoginModel {

    @SerializedName("user")
    private UserLogin userLogin;

    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("error")
    private String error;

    public UserLogin getUserLogin(){
        return userLogin;
    }

    public String getAccessToken(){
        return accessToken;
    }

    public String getError(){
        return error;
    }
}

/*
 * Gson target for the user object of a login reply, with name, contact, job, distributor, manager
 * and city fields mapped by their SerializedName keys. The class declares no getters or setters;
 * Gson fills the private fields by reflection.
 */
package com.raldeto.salesteam.model.login;

import com.google.gson.annotations.SerializedName;

import com.raldeto.salesteam.model.city;

public class UserLogin {

    @SerializedName("f_name")
    private String f_name;

    @SerializedName("l_name")
    private String l_name;

    @SerializedName("email")
    private String email;

    @SerializedName("phone")
    private String phone;

    @SerializedName("image")
    private String image;

    @SerializedName("job_title")
    private String job_title;

    @SerializedName("distributor_name")
    private String distributor_name;

    @SerializedName("direct_manager_name")
    private String direct_manager_name;

    @SerializedName("city")
    private city city;
}

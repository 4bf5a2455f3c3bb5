/*
 * Holds the profile of the comment's author, mapped by Gson from the JSON keys in each annotation.
 * Every field is a plain string except city, which Gson builds as a nested CityAddComment object.
 * Keys missing from the JSON leave their fields null.
 */
package com.raldeto.salesteam.model.addComment;

import com.google.gson.annotations.SerializedName;

public class UserAddComment {

    @SerializedName("city")
    private CityAddComment cityAddComment;

    @SerializedName("direct_manager_name")
    private String directManagerName;

    @SerializedName("distributor_name")
    private String distributorName;

    @SerializedName("email")
    private String email;

    @SerializedName("f_name")
    private String fName;

    /**
     * Holds whatever string the server sends under image; nothing here loads or checks it.
     */
    @SerializedName("image")
    private String image;

    @SerializedName("job_title")
    private String jobTitle;

    @SerializedName("l_name")
    private String lName;

    @SerializedName("phone")
    private String phone;

    public String getImage(){
        return image;
    }

    public String getPhone(){
        return phone;
    }
    public CityAddComment getCityAddComment(){
        return cityAddComment;
    }
    public String getLName(){
        return lName;
    }
    public String getFName(){
        return fName;
    }
    public String getDirectManagerName(){
        return directManagerName;
    }
    public String getDistributorName(){
        return distributorName;
    }
    public String getJobTitle(){
        return jobTitle;
    }
    public String getEmail(){
        return email;
    }

}

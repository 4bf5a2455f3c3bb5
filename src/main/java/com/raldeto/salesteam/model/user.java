/*
 * Holds the strings f_name, l_name, email, phone, image, job_title, distributor_name and
 * direct_manager_name plus a city object, each exposed only through a getter; hero_date carries
 * one of these as its user.
 */
package com.raldeto.salesteam.model;

public class user {
    String f_name;
    String l_name;
    String email;
    String phone;
    String image;
    String job_title;
    String distributor_name;
    String direct_manager_name;
    city city;

    public String getF_name() {
        return f_name;
    }

    public String getL_name() {
        return l_name;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getImage() {
        return image;
    }

    public String getJob_title() {
        return job_title;
    }

    public String getDistributor_name() {
        return distributor_name;
    }

    public String getDirect_manager_name() {
        return direct_manager_name;
    }

    public city getCity() {
        return city;
    }
}

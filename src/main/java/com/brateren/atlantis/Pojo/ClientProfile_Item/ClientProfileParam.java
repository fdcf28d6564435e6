/*
 * A plain holder with no Gson annotations: a form fills it through setters, and the upload code
 * reads each value back through the matching getter. The snake_case field names mirror the part
 * names; companyName is the one camelCase field. Every field starts null and stays null until it
 * is set, so a form that skips a setter leaves that value absent.
 */
package com.brateren.atlantis.Pojo.ClientProfile_Item;

import java.io.File;
import java.util.List;

/**
 * What the client and technician profile forms post (as multipart parts). The picked
 * picture goes as its own file part, which RestClient builds from the file's path.
 */
public class ClientProfileParam {

    private String companyName;
    private String first_name;
    private String last_name;
    private String job_title;
    /**
     * No check is made on email or the other text fields; empty strings are stored as given.
     */
    private String email;
    private String mobile_no;
    private String phone_no;
    private String address_line_1;
    private String address_line_2;
    private String city;
    private String state;
    private String country;
    private String zip;
    /**
     * The setter stores the list passed in, not a copy, so later changes to that list show through
     * getTechnician_classification_id.
     */
    private List<String> technician_classification_id;
    /**
     * A java.io.File on the device, not the ticket attachment class of the same simple name. It is
     * set only through setProfile_image.
     */
    private File profile_image;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public String getJob_title() {
        return job_title;
    }

    public void setJob_title(String job_title) {
        this.job_title = job_title;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile_no() {
        return mobile_no;
    }

    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
    }

    public String getPhone_no() {
        return phone_no;
    }

    public void setPhone_no(String phone_no) {
        this.phone_no = phone_no;
    }

    public String getAddress_line_1() {
        return address_line_1;
    }

    public void setAddress_line_1(String address_line_1) {
        this.address_line_1 = address_line_1;
    }

    public String getAddress_line_2() {
        return address_line_2;
    }

    public void setAddress_line_2(String address_line_2) {
        this.address_line_2 = address_line_2;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public List<String> getTechnician_classification_id() {
        return technician_classification_id;
    }

    public void setTechnician_classification_id(List<String> technician_classification_id) {
        this.technician_classification_id = technician_classification_id;
    }

    /**
     * Storing null is allowed, and getProfile_image then reports that no picture was picked.
     */
    public void setProfile_image(File profile_image) {
        this.profile_image = profile_image;
    }

    /**
     * The picked picture, or null when none was picked (then no file part is sent).
     */
    public File getProfile_image() {
        return profile_image;
    }
}

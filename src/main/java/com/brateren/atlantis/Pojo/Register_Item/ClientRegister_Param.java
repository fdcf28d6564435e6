/*
 * Collects a new client's details through paired getters and setters, so the same object can be
 * filled from the form, read to build the request and restored from its JSON. Gson names every
 * field by its @SerializedName key; every value is a string, lat and long included, except
 * address_type, which is an array. A field never set stays null and is left out when Gson writes
 * JSON with default settings.
 */
package com.brateren.atlantis.Pojo.Register_Item;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A new client's company, contact and first address. It is sent as form fields and kept
 * inside the saved project inquiry (JSON).
 */
public class ClientRegister_Param {

    /**
     * The client's name, kept apart from the contact's first_name and last_name below.
     */
    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("first_name")
    @Expose
    private String first_name;

    @SerializedName("last_name")
    @Expose
    private String last_name;

    @SerializedName("job_title")
    @Expose
    private String job_title;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("mobile_no")
    @Expose
    private String mobile_no;

    @SerializedName("phone_no")
    @Expose
    private String phone_no;

    /**
     * Nothing here compares password with password_confirmation, so the two are kept as given even
     * when they differ.
     */
    @SerializedName("password")
    @Expose
    private String password;

    @SerializedName("password_confirmation")
    @Expose
    private String password_confirmation;

    /**
     * First of the address fields, which run through color.
     */
    @SerializedName("address_name")
    @Expose
    private String address_name;

    /**
     * An array, so Gson writes it as a JSON array of strings; it has a setter but no getter, so
     * only serialization reads it back.
     */
    @SerializedName("address_type")
    @Expose
    private String[] address_type;

    @SerializedName("address_line_1")
    @Expose
    private String address_line_1;

    @SerializedName("address_line_2")
    @Expose
    private String address_line_2;

    @SerializedName("city")
    @Expose
    private String city;

    @SerializedName("state")
    @Expose
    private String state;

    @SerializedName("country")
    @Expose
    private String country;

    @SerializedName("zip")
    @Expose
    private String zip;

    /**
     * lat and long are held as strings, unlike the Double fields of the shift Address, so no
     * number parsing happens here.
     */
    @SerializedName("lat")
    @Expose
    private String lat;

    /**
     * Named long1 because long is a Java keyword; the serialized name keeps the key "long".
     */
    @SerializedName("long")
    @Expose
    private String long1;

    /**
     * punch_area is a string as well, whereas the shift Address reads the same key as a Double.
     */
    @SerializedName("punch_area")
    @Expose
    private String punch_area;

    @SerializedName("color")
    @Expose
    private String color;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPassword_confirmation() {
        return password_confirmation;
    }

    public void setPassword_confirmation(String password_confirmation) {
        this.password_confirmation = password_confirmation;
    }

    public String getAddress_name() {
        return address_name;
    }

    public void setAddress_name(String address_name) {
        this.address_name = address_name;
    }

    /**
     * Stores the array reference passed in, so later changes to that array show up in what is
     * serialized.
     */
    public void setAddress_type(String[] address_type) {
        this.address_type = address_type;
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

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    /**
     * Getter and setter keep the long1 spelling, so callers use getLong1 and setLong1 for the
     * "long" key.
     */
    public String getLong1() {
        return long1;
    }

    public void setLong1(String long1) {
        this.long1 = long1;
    }

    public String getPunch_area() {
        return punch_area;
    }

    public void setPunch_area(String punch_area) {
        this.punch_area = punch_area;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}

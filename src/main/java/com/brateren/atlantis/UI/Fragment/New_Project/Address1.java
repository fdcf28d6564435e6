/*
 * Carries one address between the new-project screens and the server. Gson writes and reads it
 * under the annotated keys, and the getters and setters are its only logic.
 */
package com.brateren.atlantis.UI.Fragment.New_Project;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The address typed on the new-project pages. It is kept in the preferences as JSON and
 * sent inside the project body, so its keys are the server's.
 */
public class Address1 {

    @SerializedName("address_name")
    @Expose
    private String address_name;

    /**
     * A list of types rather than a single one. It has a setter but no getter here, so it is read
     * only through Gson.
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
     * Coordinates are kept as text, in the form in which they are set and sent, not as numbers.
     */
    @SerializedName("lat")
    @Expose
    private String lat;

    /**
     * The server key is "long", a Java keyword, so the field has another name and the annotation
     * maps it.
     */
    @SerializedName("long")
    @Expose
    private String longn;

    /**
     * A boxed Double, so an area that was never set stays null. Gson omits null fields by default
     * when writing.
     */
    @SerializedName("punch_area")
    @Expose
    private Double punch_area;

    public String getAddress_name() {
        return address_name;
    }

    public void setAddress_name(String address_name) {
        this.address_name = address_name;
    }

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

    public String getLongn() {
        return longn;
    }

    public void setLongn(String longn) {
        this.longn = longn;
    }

    public Double getPunch_area() {
        return punch_area;
    }

    public void setPunch_area(Double punch_area) {
        this.punch_area = punch_area;
    }
}

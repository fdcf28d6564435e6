/*
 * A plain holder filled through setters, with no Gson annotations; the upload code reads each
 * value back through its getter. Text fields start null and stay null until set.
 */
package com.brateren.atlantis.Pojo.ClientProjectAddress_Item;

/**
 * What the new-address form posts (as multipart parts).
 */
public class NewAddressParam {

    private String address_name;
    /**
     * The two address lines are stored separately, in the same way that ProjectAddressResult keeps
     * addressLine1 and addressLine2.
     */
    private String address_line_1;
    private String address_line_2;
    private String city;
    private String state;
    private String country;
    private String zip;
    /**
     * Boxed Doubles, so an unset coordinate is null, not 0.0. Turning either one into a text part
     * needs a null check first, since unboxing it or calling toString on null throws.
     */
    private Double latitude;
    private Double longitude;
    /**
     * Kept as text; this class does not check or convert it.
     */
    private String punch_area;

    public String getAddress_name() {
        return address_name;
    }

    public void setAddress_name(String address_name) {
        this.address_name = address_name;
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

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getPunch_area() {
        return punch_area;
    }

    public void setPunch_area(String punch_area) {
        this.punch_area = punch_area;
    }
}

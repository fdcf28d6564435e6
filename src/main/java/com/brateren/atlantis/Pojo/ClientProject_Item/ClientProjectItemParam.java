/*
 * Form data for creating a client project: client and project names, technician count, duration,
 * scope-of-work lines, address, COI and contact details. ClientProjectDataParam stores one of
 * these in secure preferences through Gson and reloads it on each read, so this class must stay
 * Gson-serializable with a no-argument constructor. Gson uses the Java field names as JSON keys
 * except for address1, which maps to address. Nested objects are held by reference.
 */
package com.brateren.atlantis.Pojo.ClientProject_Item;

import com.brateren.atlantis.Pojo.Register_Item.ClientRegister_Param;
import com.brateren.atlantis.UI.Fragment.New_Project.Address1;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClientProjectItemParam {


    /**
     * Snake-case names are kept because Gson uses them directly as JSON keys; renaming a field
     * without a SerializedName changes the stored and sent key.
     */
    public String client_id;
    public String name;
    /**
     * Numeric-looking values such as technician count and duration are kept as strings, so no
     * range or format is checked here.
     */
    public String technicians_needed;
    public String estimate_duration;
    /**
     * Scope-of-work entries as a list of strings, stored by reference, so edits to the caller's
     * list show here.
     */
    public List<String> sow;
    public String address_id;
    public String coi;
    public String contact_person_id;
    public String email_id;
    public String contact_name;
    public String contact_number;



    /**
     * Serialized under the key address, so JSON with an address object fills this field and older
     * data saved under address1 would not.
     */
    @SerializedName("address")
    public Address1 address1;
    /**
     * Has no SerializedName, so its JSON key is clientRegister_param.
     */
    public ClientRegister_Param clientRegister_param;

    /**
     * Gson and ClientProjectDataParam rebuild instances through this constructor; removing it
     * changes how stored drafts are read back.
     */
    public ClientProjectItemParam() {
    }

    /**
     * Thirteen positional arguments in a fixed order, with technicians_needed third and
     * estimate_duration fourth; swapping two adjacent strings compiles silently, so callers must
     * match this exact sequence.
     */
    public ClientProjectItemParam(String client_id, String name,String technicians_needed, String estimate_duration, List<String> sow, String address_id, String coi, String contact_person_id, String email_id, String contact_name, String contact_number,Address1 address1, ClientRegister_Param clientRegister_param) {
        this.client_id = client_id;
        this.name = name;
        this.technicians_needed = technicians_needed;
        this.estimate_duration = estimate_duration;
        this.sow = sow;
        this.address_id = address_id;
        this.coi = coi;
        this.contact_person_id = contact_person_id;
        this.email_id = email_id;
        this.contact_name = contact_name;
        this.contact_number = contact_number;
        this.address1 = address1;
        this.clientRegister_param = clientRegister_param;
    }

    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }



    public String getEstimate_duration() {
        return estimate_duration;
    }

    public void setEstimate_duration(String estimate_duration) {
        this.estimate_duration = estimate_duration;
    }

    public List<String> getSow() {
        return sow;
    }

    public void setSow(List<String> sow) {
        this.sow = sow;
    }

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public ClientRegister_Param getClientRegister_param() {
        return clientRegister_param;
    }

    public void setClientRegister_param(ClientRegister_Param clientRegister_param) {
        this.clientRegister_param = clientRegister_param;
    }

    public String getContact_person_id() {
        return contact_person_id;
    }

    public void setContact_person_id(String contact_person_id) {
        this.contact_person_id = contact_person_id;
    }

    public String getCoi() {
        return coi;
    }

    public void setCoi(String coi) {
        this.coi = coi;
    }

    public Address1 getAddress1() {
        return address1;
    }

    public void setAddress1(Address1 address1) {
        this.address1 = address1;
    }

    public String getTechnicians_needed() {
        return technicians_needed;
    }

    public void setTechnicians_needed(String technicians_needed) {
        this.technicians_needed = technicians_needed;
    }

    public String getEmail_id() {
        return email_id;
    }

    public void setEmail_id(String email_id) {
        this.email_id = email_id;
    }

    public String getContact_name() {
        return contact_name;
    }

    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    public String getContact_number() {
        return contact_number;
    }

    public void setContact_number(String contact_number) {
        this.contact_number = contact_number;
    }
}

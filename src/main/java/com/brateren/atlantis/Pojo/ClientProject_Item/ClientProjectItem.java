/*
 * Project record read from server JSON and passed between Android components. Gson fills the
 * public fields from the snake_case keys named in SerializedName. Parcelable support flattens the
 * eleven string fields in a fixed order, and CREATOR rebuilds an instance from a Parcel through
 * the Parcel constructor. All values, including contract value and timestamps, are kept as strings
 * with no parsing.
 */
package com.brateren.atlantis.Pojo.ClientProject_Item;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClientProjectItem implements Parcelable {

    /**
     * Needed by Gson and by code that builds an empty item and fills it through setters.
     */
    public ClientProjectItem() {
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors, which fits since only strings are
        // written.
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor exactly.
        // Inserting a field in only one of the two shifts every later value: for example, an extra
        // write before status would make status read back the old salesPerson. Null strings
        // survive, since writeString and readString carry null.
        dest.writeString(id);
        dest.writeString(atlantisJobNo);
        dest.writeString(clientId);
        dest.writeString(name);
        dest.writeString(status);
        dest.writeString(salesPerson);
        dest.writeString(contractValue);
        dest.writeString(dataEntryBy);
        dest.writeString(projectImage);
        dest.writeString(createdAt);
        dest.writeString(updatedAt);
    }


    /**
     * Reads the eleven strings in the same sequence writeToParcel wrote them; a new field must be
     * added at the same position in both.
     */
    public ClientProjectItem(Parcel in) {
        id = in.readString();
        atlantisJobNo = in.readString();
        clientId = in.readString();
        name = in.readString();
        status = in.readString();
        salesPerson = in.readString();
        contractValue = in.readString();
        dataEntryBy = in.readString();
        projectImage = in.readString();
        createdAt = in.readString();
        updatedAt = in.readString();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAtlantisJobNo() {
        return atlantisJobNo;
    }

    public void setAtlantisJobNo(String atlantisJobNo) {
        this.atlantisJobNo = atlantisJobNo;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSalesPerson() {
        return salesPerson;
    }

    public void setSalesPerson(String salesPerson) {
        this.salesPerson = salesPerson;
    }

    public String getContractValue() {
        return contractValue;
    }

    public void setContractValue(String contractValue) {
        this.contractValue = contractValue;
    }

    public String getDataEntryBy() {
        return dataEntryBy;
    }

    public void setDataEntryBy(String dataEntryBy) {
        this.dataEntryBy = dataEntryBy;
    }

    public String getProjectImage() {
        return projectImage;
    }

    public void setProjectImage(String projectImage) {
        this.projectImage = projectImage;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Expose only matters when Gson is built to skip fields without it; otherwise every public
     * field is mapped anyway.
     */
    @Expose
    @SerializedName("id")
    public String id;
    @Expose
    @SerializedName("atlantis_job_no")
    public String atlantisJobNo;
    @Expose
    @SerializedName("client_id")
    public String clientId;
    @Expose
    @SerializedName("name")
    public String name;
    @Expose
    @SerializedName("status")
    public String status;
    @Expose
    @SerializedName("sales_person")
    public String salesPerson;
    @Expose
    @SerializedName("contract_value")
    public String contractValue;
    @Expose
    @SerializedName("data_entry_by")
    public String dataEntryBy;
    @Expose
    @SerializedName("project_image")
    public String projectImage;
    @Expose
    @SerializedName("created_at")
    public String createdAt;
    @Expose
    @SerializedName("updated_at")
    public String updatedAt;

    /**
     * Android looks up this static field by name to unparcel the class, so it must stay public,
     * static and called CREATOR.
     */
    public static final Parcelable.Creator<ClientProjectItem> CREATOR = new Parcelable.Creator<ClientProjectItem>() {
        @Override
        public ClientProjectItem createFromParcel(Parcel source) {

            return new ClientProjectItem(source);
        }

        @Override
        public ClientProjectItem[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the framework fills when
            // unparceling arrays.
            return new ClientProjectItem[size];
        }
    };

}

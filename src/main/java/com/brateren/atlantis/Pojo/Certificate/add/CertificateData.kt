/*
 * Certificate record for the add flow: Gson maps each JSON key to a nullable field, and the full
 * constructor sets all nine fields in one call. Unlike the get variant, the file is held as a
 * java.io.File under certificate_file, and the name uses the key "name".
 */
package com.brateren.atlantis.Pojo.Certificate.add

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.File

class CertificateData {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("name")
    var certificateName: String? = null

    @SerializedName("vendor")
    var vendor: String? = null

    @SerializedName("custom_vendor")
    var customVendor: String? = null

    @SerializedName("category")
    var category: String? = null

    @SerializedName("custom_category")
    var customCategory: String? = null

    @SerializedName("expiration_date")
    var expirationDate: String? = null

    @SerializedName("received_date")
    var receivedDate: String? = null

    @SerializedName("certificate_file")
    @Expose
    var certificateFile: File? = null


    constructor(
        id: String?,
        certificateName: String?,
        vendor: String?,
        customVendor: String?,
        category: String?,
        customCategory: String?,
        expirationDate: String?,
        receivedDate: String?,
        certificateFile: File?,
    ) {
        this.id = id
        this.certificateName = certificateName
        this.vendor = vendor
        this.customVendor = customVendor
        this.category = category
        this.customCategory = customCategory
        this.expirationDate = expirationDate
        this.receivedDate = receivedDate
        this.certificateFile = certificateFile
    }

    /**
     * The empty constructor gives an all-null record.
     */
    constructor()

    /**
     * Joins all fields with spaces; nulls print as "null" and the file prints its path, so id "7"
     * and name "A" with a null vendor begin " 7   A   null".
     */
    override fun toString(): String {
        return " " + id + "   " + certificateName + "   " + vendor + "   " + customVendor + "   " + category + "   " + customCategory + "   " + expirationDate + "  " + receivedDate + "  " + certificateFile
    }

}

/*
 * Certificate record as fetched: Gson maps each JSON key to a nullable string field, and the full
 * constructor sets all nine in the given order. It matches the add model except that the file
 * arrives as a string under the key certificate rather than a File under certificate_file.
 */
package com.brateren.atlantis.Pojo.Certificate.get

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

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

    @SerializedName("certificate")
    @Expose
    var certificate: String? = null


    /**
     * Parameter order here is vendor, customVendor, category, customCategory; the filter model
     * orders them differently.
     */
    constructor(
        id: String?,
        certificateName: String?,
        vendor: String?,
        customVendor: String?,
        category: String?,
        customCategory: String?,
        expirationDate: String?,
        receivedDate: String?,
        certificate: String?,
    ) {
        this.id = id
        this.certificateName = certificateName
        this.vendor = vendor
        this.customVendor = customVendor
        this.category = category
        this.customCategory = customCategory
        this.expirationDate = expirationDate
        this.receivedDate = receivedDate
        this.certificate = certificate
    }

    constructor()

    /**
     * Returns Object's default class-and-hash text, not field values.
     */
    override fun toString(): String {
        return super.toString()
    }

}

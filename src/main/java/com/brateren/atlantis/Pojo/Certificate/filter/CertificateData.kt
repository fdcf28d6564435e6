/*
 * Certificate filter criteria mapped by Gson: single strings for id, name, vendor and category,
 * but lists of strings for the two dates. The name key here is certificate_name, not name as in
 * the add and get models.
 */
package com.brateren.atlantis.Pojo.Certificate.filter

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class CertificateData {
    @SerializedName("id")
    var id: String? = null
    @SerializedName("certificate_name")
    var certificateName: String? = null
    @SerializedName("vendor")
    var vendor: String? = null
    @SerializedName("category")
    var category: String? = null
    @SerializedName("custom_vendor")
    var customVendor: String? = null
    @SerializedName("custom_category")
    var customCategory: String? = null
    /**
     * Both date lists start empty with the no-arg constructor; the full constructor may set them
     * to null.
     */
    @SerializedName("expiration_date")
    var expirationDate: ArrayList<String>? = ArrayList()
    @SerializedName("received_date")
    var receivedDate: ArrayList<String>? = ArrayList()


    constructor(id: String?, certificateName: String?, vendor: String?, category: String?,
                        customVendor: String?, customCategory: String?, expirationDate: ArrayList<String>?,
                        receivedDate: ArrayList<String>?,
    ) {
        this.id = id
        this.certificateName = certificateName
        this.vendor = vendor
        this.category = category
        this.customVendor = customVendor
        this.customCategory = customCategory
        this.expirationDate = expirationDate
        this.receivedDate = receivedDate
    }

    constructor()

    /**
     * Gives Object's default class-and-hash text, not field values.
     */
    override fun toString(): String {
        return super.toString()
    }

}

/*
 * Gson model for one certificate in the list payload: each property reads the JSON key in its
 * @SerializedName, and every property starts as null except images, which starts as an empty list.
 */
package com.brateren.atlantis.Pojo.Certificate.list

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.File

/**
 * Property names differ from some JSON keys, so certificateName reads "name" and images reads
 * "certificate_file"; both dates stay raw strings with no parsing here.
 */
class CertificateData(
        @SerializedName("id")
        var id: String? = null,
        @SerializedName("name")
        var certificateName: String? = null,
        // Dropdown section
        @SerializedName("vendor")
        var vendor: String? = null,
        @SerializedName("category")
        var category: String? = null,

        @SerializedName("custom_vendor")
        var customVendor: String? = null,
        @SerializedName("custom_category")
        var customCategory: String? = null,

        @SerializedName("expiration_date")
        var expirationDate: String? = null,

        @SerializedName("received_date")
        var receivedDate: String? = null,

        //Image section
        @Expose
        @SerializedName("certificate_file")
        var images: ArrayList<File>? = arrayListOf(),
        @Expose
        @SerializedName("certificate")
        var certificate: String? = null
) {
        /**
         * Calling super gives the default class name and hash code, not any field values.
         */
        override fun toString(): String {
                return super.toString()
        }
}

/*
 * Vendor entry parsed by Gson, shaped like the category entry, with two local flags.
 */
package com.brateren.atlantis.Pojo.Certificate

import com.google.gson.annotations.SerializedName

class VendorDDData(id: String?, name: String?) {
    @SerializedName("id")
    var id: String? = id
    @SerializedName("name")
    var name: String? = name

    @SerializedName("created_at")
    var createdAt: String? = null

    var isSelected = false
    var removable = false

    /**
     * Returns "null" when name is null.
     */
    override fun toString(): String {
        return name.toString()
    }
}

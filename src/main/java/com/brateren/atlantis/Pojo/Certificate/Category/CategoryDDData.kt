/*
 * Category entry parsed by Gson, with two local flags.
 */
package com.brateren.atlantis.Pojo.Certificate.Category

import com.google.gson.annotations.SerializedName

class CategoryDDData(id: String?, name: String?) {
    @SerializedName("id")
    var id: String? = id
    @SerializedName("name")
    var name: String? = name

    @SerializedName("created_at")
    var createdAt: String? = null

    var isSelected = false
    var removable = false

    override fun toString(): String {
        return name.toString()
    }
}

/*
 * Gson envelope for a category list: a status object and a nullable list of CategoryDDData
 * entries.
 */
package com.brateren.atlantis.Pojo.Certificate.Category

import com.brateren.atlantis.Pojo.ServerResponse_Item.Status
import com.google.gson.annotations.SerializedName

class CategoryDDResponse {
    @SerializedName("status")
    var status: Status? = null

    @SerializedName("data")
    var data: List<CategoryDDData>? = null

}

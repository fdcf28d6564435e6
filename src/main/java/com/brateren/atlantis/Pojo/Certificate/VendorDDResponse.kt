/*
 * Gson envelope for a vendor list: a status object and a nullable list of VendorDDData entries.
 */
package com.brateren.atlantis.Pojo.Certificate

import com.brateren.atlantis.Pojo.ServerResponse_Item.Status
import com.google.gson.annotations.SerializedName

class VendorDDResponse {
    @SerializedName("status")
    var status: Status? = null

    @SerializedName("data")
    var data: List<VendorDDData>? = null

}

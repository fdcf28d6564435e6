/*
 * Top-level certificate list reply, pairing the server status with the nested data wrapper.
 */
package com.brateren.atlantis.Pojo.Certificate.list

import com.brateren.atlantis.Pojo.ServerResponse_Item.Status
import com.google.gson.annotations.SerializedName

// 1st layer
class CertificateListResponse {

    @SerializedName("status")
    var status: Status? = null
    @SerializedName("data")
    var data: CertificateDataList? = CertificateDataList()


}

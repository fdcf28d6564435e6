/*
 * Gson envelope for an add-certificate reply; data starts as an empty CertificateData rather than
 * null.
 */
package com.brateren.atlantis.Pojo.Certificate.add

import com.brateren.atlantis.Pojo.ServerResponse_Item.Status
import com.google.gson.annotations.SerializedName

class AddCertificateResponse {
    @SerializedName("status")
    var status: Status? = null
    @SerializedName("data")
    var data: CertificateData = CertificateData()
}

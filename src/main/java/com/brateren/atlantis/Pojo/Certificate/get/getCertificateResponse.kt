/*
 * Gson envelope for a fetched certificate; data starts as an empty CertificateData from this
 * package, not null.
 */
package com.brateren.atlantis.Pojo.Certificate.get

import com.brateren.atlantis.Pojo.ServerResponse_Item.Status
import com.google.gson.annotations.SerializedName

class getCertificateResponse {
    @SerializedName("status")
    var status: Status? = null
    @SerializedName("data")
    var data: CertificateData = CertificateData()
}

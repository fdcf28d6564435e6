/*
 * Holds the certificate array found under "certificates" inside the response data.
 */
package com.brateren.atlantis.Pojo.Certificate.list

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

// 2nd layer
class CertificateDataList {

    @SerializedName("certificates")
    var certificates: List<CertificateData>? = ArrayList()

}

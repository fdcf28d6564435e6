/*
 * Holds one group of certificates under a header title and date, starting with an empty mutable
 * list.
 */
package com.brateren.atlantis.UI.Fragment.Certificate.Resource

import com.brateren.atlantis.Pojo.Certificate.list.CertificateData

import java.util.ArrayList

class CertificateDataResponse {

    var headerTitle: String? = null
    var fullDate: String? = null
    var certificateDataList: MutableList<CertificateData> = ArrayList()

}

/*
 * Fetches the certificate list through the Atlantis REST client and exposes the outcome as
 * LiveData of ResourceList. Each public method creates its own MutableLiveData, marks it loading
 * with an empty CertificateDataList and passes it to certificateList. That method enqueues the
 * request and later replaces the value with success or error.
 */
package com.brateren.atlantis.UI.Fragment.Certificate.Repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.brateren.atlantis.Pojo.Certificate.filter.CertificateData
import com.brateren.atlantis.Pojo.Certificate.list.CertificateDataList
import com.brateren.atlantis.Pojo.Certificate.list.CertificateListResponse
import com.brateren.atlantis.UI.Fragment.Certificate.Resource.ResourceList
import com.brateren.atlantis.Utils.Common_Utils
import com.brateren.atlantis.Utils.DateTime_Parser
import com.brateren.atlantis.Utils.ResponseHandle
import com.brateren.atlantis.webapi.ErrorUtils
import com.brateren.atlantis.webapi.RestClient

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CertificateListRepository {

    var token = ""
    var timestamp: Long = DateTime_Parser.getCurrentTimestamp()

    fun getCertificateList(): LiveData<ResourceList<CertificateDataList>> {
        val data = MutableLiveData<ResourceList<CertificateDataList>>()
        // The loading value is set synchronously, so observers see it before the request is
        // enqueued.
        data.value = ResourceList.loading(CertificateDataList())
        certificateList(data)
        return data
    }

    /**
     * Sends the filter as given; getCertificateList sends an empty one.
     */
    fun getCertificateListFilter(certificateData: CertificateData): LiveData<ResourceList<CertificateDataList>> {
        val data = MutableLiveData<ResourceList<CertificateDataList>>()
        data.value = ResourceList.loading(CertificateDataList())
        certificateList(data, certificateData)

        return data
    }

    /**
     * An omitted filter defaults to a new CertificateData, which is what getCertificateList relies
     * on.
     */
    private fun certificateList(
        data: MutableLiveData<ResourceList<CertificateDataList>>,
        certificateData: CertificateData = CertificateData()
    ) {
        // The token is re-read from secure preferences on every request and overwrites the token
        // field.
        token = Common_Utils.getSecurePreferences().getString("token")
        val call_api =
            RestClient.getAtlantisClient().getCertificateList(token, certificateData)
        // enqueue is asynchronous; on Android, Retrofit delivers these callbacks on the main
        // thread, which setting LiveData.value requires.
        call_api.enqueue(object : Callback<CertificateListResponse?> {
            override fun onResponse(
                call: Call<CertificateListResponse?>,
                response: Response<CertificateListResponse?>
            ) {
                if (response.isSuccessful) {
                    val result: CertificateListResponse = response.body()!!
                    // An HTTP success can still be an application error: the status decides, and
                    // on error both the server message and its data are passed on.
                    if (ResponseHandle.getShiftStatus(result.status)) {
                        data.value = ResourceList.success(result.data)
                    } else {
                        data.value =
                            ResourceList.error(
                                result.status?.message.toString(),
                                result.data
                            )
                    }
                } else {
                    // For non-2xx replies the message comes from ErrorUtils and the data is an
                    // empty list.
                    val errorMsg: String = ErrorUtils.parseError(response)
                    data.value = ResourceList.error(
                        errorMsg,
                        CertificateDataList()
                    )
                }
            }

            override fun onFailure(call: Call<CertificateListResponse?>, t: Throwable) {
                "validateDate: 731" + t.message
                // Transport failures end in a fixed message under ERROR, not INTERNETERROR.
                data.value = ResourceList.error(
                    "Servers cannot be reached. Please try again",
                    CertificateDataList()
                )
            }
        })
    }
}

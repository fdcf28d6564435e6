/*
 * Fetches certificate lists from the remote API and exposes each result as LiveData holding
 * ResourceList states. getCertificateListApi hands its filter to getCertificateListFilter and
 * stores the returned LiveData in certificateListResponse. getCertificateList sends the same
 * request with a default CertificateData. Each request reads the token from secure preferences,
 * emits a loading state, then enqueues an asynchronous Retrofit call whose callback posts either
 * success or error. Every call returns a new MutableLiveData, so callers must observe the object
 * returned by each call.
 */
package com.brateren.atlantis.UI.Fragment.Certificate.ViewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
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

class CertificateListViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Overwritten with the stored "token" preference on every request, just before the call is
     * enqueued.
     */
    var token: String = ""
    /**
     * Captured once when the ViewModel is constructed and not refreshed per request.
     */
    var timestamp: Long = DateTime_Parser.getCurrentTimestamp()
    /**
     * Holds the LiveData from the latest getCertificateListApi call; it is replaced on each call,
     * so an observer of an older instance receives no later results.
     */
    var certificateListResponse: LiveData<ResourceList<CertificateDataList>>? = null
    var certificateListResponseFilter: LiveData<ResourceList<CertificateDataList>>? = null

    fun getCertificateListApi(
        certificateData: CertificateData): LiveData<ResourceList<CertificateDataList>> {
        // if the List is null
        if (certificateListResponse == null) {
            certificateListResponse = MutableLiveData()
        }
        // The stored reference is always replaced by the newly built LiveData, so the cast on the
        // next line holds.
        certificateListResponse = this.getCertificateListFilter(certificateData)
        return certificateListResponse as LiveData<ResourceList<CertificateDataList>>
    }

    fun getCertificateListFilter(certificateData: CertificateData): LiveData<ResourceList<CertificateDataList>> {
        val getCertificateLIst: MutableLiveData<ResourceList<CertificateDataList>> =
            MutableLiveData()
        // Without network no request is sent; observers get the interneterror state immediately,
        // with an empty list.
        if(Common_Utils.isNetworkAvailable()){
            // setValue is synchronous, so the loading state is already present when the caller
            // starts observing.
            getCertificateLIst.setValue(ResourceList.loading(CertificateDataList()))
            token = Common_Utils.getSecurePreferences().getString("token")
            val filterLog = "getCertificateListFilter: ${certificateData.category}  ${certificateData.vendor} ${certificateData.receivedDate}"
            // enqueue runs the request off the caller's thread; on Android, Retrofit delivers
            // callbacks on the main thread, where setValue must be called.
            RestClient.getAtlantisClient().getCertificateList(token!!, certificateData)
                .enqueue(object : Callback<CertificateListResponse> {
                    override fun onResponse(
                        call: Call<CertificateListResponse>,
                        response: Response<CertificateListResponse>,
                    ) {
                        // isSuccessful only covers HTTP 2xx codes; the body can still report a
                        // failure through its status, checked below.
                        if (response.isSuccessful) {
                            val placeResponse = response.body()!!
                             // ResponseHandle.getShiftStatus judges the body's status; on failure
                             // the status message becomes the error text, while the returned data
                             // is still passed along.
                             if (ResponseHandle.getShiftStatus(placeResponse.status)) {
                                getCertificateLIst.setValue(ResourceList.success(placeResponse.data))
                            } else {
                                getCertificateLIst.setValue(
                                    ResourceList.error(
                                        placeResponse.status?.message.toString(), placeResponse.data)
                                )
                            }
                        }
                        else{
                            // For non-2xx responses, ErrorUtils.parseError builds the message from
                            // the response, paired with an empty list.
                            val error=  ErrorUtils.parseError(response)
                            getCertificateLIst.setValue(
                                ResourceList.error(
                                    error!!,CertificateDataList()))
                        }
                    }

                    // Retrofit calls this for I/O errors or an unconvertible response; the user
                    // sees a fixed retry message with an empty list.
                    override fun onFailure(call: Call<CertificateListResponse>,t: Throwable,) {
                        getCertificateLIst.setValue(
                            ResourceList.error(
                                "Servers cannot be reached. Please try again",
                                CertificateDataList(),
                            )
                        )
                    }
                })
        }else{
            getCertificateLIst.setValue(
                ResourceList.interneterror(
                    " ",
                    CertificateDataList(),
                ) )
        }

        return getCertificateLIst
    }

    /**
     * Unfiltered variant: it sends a default CertificateData and has no network check, so an
     * offline device reaches onFailure instead of the interneterror state.
     */
    fun getCertificateList(): LiveData<ResourceList<CertificateDataList>> {
        val getMessageList: MutableLiveData<ResourceList<CertificateDataList>> =
            MutableLiveData()
        getMessageList.setValue(ResourceList.loading(CertificateDataList()))
        token = Common_Utils.getSecurePreferences().getString("token")
        RestClient.getAtlantisClient().getCertificateList(token!!, CertificateData())
            .enqueue(object : Callback<CertificateListResponse> {
                override fun onResponse(call: retrofit2.Call<CertificateListResponse>, response: retrofit2.Response<CertificateListResponse>) {
                    if (response.isSuccessful) {
                        val placeResponse = response.body()!!
                        if (ResponseHandle.getShiftStatus(placeResponse.status)) {
                            getMessageList.setValue(ResourceList.success(placeResponse.data))
                        } else {
                            getMessageList.setValue(ResourceList.error(placeResponse.status?.message.toString(), placeResponse.data))
                        }
                    }
                    else{
                        val error=  ErrorUtils.parseError(response)
                        getMessageList.setValue(
                            ResourceList.error(
                                error!!,CertificateDataList()))
                    }
                }
                override fun onFailure(call: Call<CertificateListResponse>, t: Throwable) {
                    getMessageList.setValue(ResourceList.error("Servers cannot be reached. Please try again", CertificateDataList(),),)
                }
            })
        return getMessageList
    }

}

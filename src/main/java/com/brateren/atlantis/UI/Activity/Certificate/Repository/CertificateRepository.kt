/*
 * Fetches the vendor and category dropdown lists and reports each request as a Resource inside a
 * fresh MutableLiveData. Each getter reloads the token from secure preferences, enqueues an
 * asynchronous call and returns the LiveData at once, already holding LOADING. The callback later
 * replaces that value with SUCCESS or ERROR. Both getters follow the same branches and share only
 * the token field.
 */
package com.brateren.atlantis.UI.Activity.Certificate.Repository

import androidx.lifecycle.MutableLiveData

import com.brateren.atlantis.Pojo.Certificate.Category.CategoryDDResponse
import com.brateren.atlantis.Pojo.Certificate.VendorDDResponse
import com.brateren.atlantis.UI.Activity.Certificate.Resource.Resource
import com.brateren.atlantis.Utils.Common_Utils
import com.brateren.atlantis.Utils.DateTime_Parser
import com.brateren.atlantis.Utils.ResponseHandle
import com.brateren.atlantis.webapi.ErrorUtils
import com.brateren.atlantis.webapi.RestClient

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CertificateRepository {

    var timestamp: Long = DateTime_Parser.getCurrentTimestamp()
    /**
     * Each getter overwrites this from secure preferences just before its request.
     */
    var token: String = ""

    fun getVendorDD(): MutableLiveData<Resource<VendorDDResponse?>?> {
        // A new LiveData per call, so observers of an earlier request never receive this one's
        // result.
        val data = MutableLiveData<Resource<VendorDDResponse?>?>()
        // Setting value directly needs the main thread, and the empty response object gives
        // observers a non-null payload while the request is in flight.
        data.value = Resource.loading(VendorDDResponse())
        token = Common_Utils.getSecurePreferences().getString("token")

        // enqueue returns at once; on Android, Retrofit runs these callbacks on the main thread,
        // which lets them assign data.value directly.
        RestClient.getAtlantisClient().getvendorDD(token).enqueue(object : Callback<VendorDDResponse?> {
            override fun onResponse(call: Call<VendorDDResponse?>, response: Response<VendorDDResponse?>) {
                if (response.isSuccessful) {
                    // The double-bang throws if a successful reply has no body.
                    val response = response.body()!!
                    // An HTTP success is not enough: the body's status decides between SUCCESS
                    // with an empty message and ERROR with the server's message.
                    if (ResponseHandle.getShiftStatus(response.status)) {
                        data.value = Resource.success("", response)
                    } else {
                        // If the status or its message is null, toString yields the text "null".
                        data.value = Resource.error(response.status?.message.toString(), response)
                    }
                } else {
                    // Non-2xx replies take their error text from ErrorUtils and carry an empty
                    // response object.
                    data.value = Resource.error(ErrorUtils.parseError(response), VendorDDResponse())
                }
            }

            override fun onFailure(call: Call<VendorDDResponse?>, t: Throwable) {
                // Covers failures where no HTTP reply arrived, with a fixed message and an empty
                // payload.
                data.value = Resource.error("Servers cannot be reached. Please try again", VendorDDResponse())
            }
        })

        return data
    }

    /**
     * Same flow as getVendorDD, against the category endpoint.
     */
    fun getCategoryDD(): MutableLiveData<Resource<CategoryDDResponse?>?> {
        val data = MutableLiveData<Resource<CategoryDDResponse?>?>()
        data.value = com.brateren.atlantis.UI.Activity.Certificate.Resource.Resource.loading(CategoryDDResponse())
        token = Common_Utils.getSecurePreferences().getString("token")

        RestClient.getAtlantisClient().getCategoryDD(token).enqueue(object : Callback<CategoryDDResponse?> {
            override fun onResponse(call: Call<CategoryDDResponse?>, response: Response<CategoryDDResponse?>) {
                if (response.isSuccessful) {
                    val response = response.body()!!
                    if (ResponseHandle.getShiftStatus(response.status)) {
                        data.value = com.brateren.atlantis.UI.Activity.Certificate.Resource.Resource.success("", response)
                    } else {
                        data.value = com.brateren.atlantis.UI.Activity.Certificate.Resource.Resource.error(response.status?.message.toString(), response)
                    }
                } else {
                    data.value = com.brateren.atlantis.UI.Activity.Certificate.Resource.Resource.error(ErrorUtils.parseError(response), CategoryDDResponse())
                }
            }

            override fun onFailure(call: Call<CategoryDDResponse?>, t: Throwable) {
                data.value = com.brateren.atlantis.UI.Activity.Certificate.Resource.Resource.error("Servers cannot be reached. Please try again", CategoryDDResponse())
            }
        })
        return data
    }

}

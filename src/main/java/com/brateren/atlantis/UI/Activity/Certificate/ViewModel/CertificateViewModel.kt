/*
 * Runs the certificate screen's server calls and exposes each result as LiveData holding a
 * Resource with a loading, success, error or interneterror status. Each request method makes a
 * fresh MutableLiveData and sets it to loading before it enqueues a Retrofit call, so observers
 * see loading first and then one final state from the callback. getCertificateApi,
 * addCertificateApi and updateCertificateApi keep their last LiveData in a field and use it to
 * decide whether to send again. Each request that is sent first copies the stored token into the
 * shared token field, and the vendor and category dropdown data come from the repository when the
 * ViewModel is built.
 */
package com.brateren.atlantis.UI.Activity.Certificate.ViewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.brateren.atlantis.Pojo.Certificate.Category.CategoryDDResponse
import com.brateren.atlantis.Pojo.Certificate.VendorDDResponse
import com.brateren.atlantis.Pojo.Certificate.add.AddCertificateResponse
import com.brateren.atlantis.Pojo.Certificate.add.CertificateData
import com.brateren.atlantis.Pojo.Certificate.get.CertificateData as CertificateSingleData
import com.brateren.atlantis.Pojo.Certificate.get.getCertificateResponse
import com.brateren.atlantis.UI.Activity.Certificate.Repository.CertificateRepository
import com.brateren.atlantis.UI.Activity.Certificate.Resource.Resource
import com.brateren.atlantis.Utils.Common_Utils
import com.brateren.atlantis.Utils.DateTime_Parser
import com.brateren.atlantis.Utils.ResponseHandle
import com.brateren.atlantis.webapi.ErrorUtils
import com.brateren.atlantis.webapi.RestClient

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CertificateViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Filled by the first getCertificateApi call and never reset, so this ViewModel keeps the
     * result for one certificate id.
     */
    var getCertificateResponse: LiveData<Resource<CertificateSingleData>>? = null
    /**
     * Holds the LiveData of the last add request; addCertificateApi checks its current status
     * before it sends again.
     */
    var addCertificateResponse: LiveData<Resource<CertificateData>>? = null
    /**
     * Holds the LiveData of the last update request; updateCertificateApi checks it the same way.
     */
    var updateCertificateResponse: LiveData<Resource<CertificateSingleData>>? = null

    var certificateListResponseFilter: LiveData<Resource<CertificateData>>? = null
    /**
     * Every request that is sent overwrites this with the token read from secure preferences under
     * the key "token".
     */
    var token: String = ""

    var timestamp: Long = DateTime_Parser.getCurrentTimestamp()
    var getVendorDD: LiveData<Resource<VendorDDResponse>>
    var getCategoryDD: LiveData<Resource<CategoryDDResponse>>


    /**
     * Supplies the dropdown LiveData assigned in init.
     */
    private val articleRepository = CertificateRepository()

    init {
        // These properties come from CertificateRepository, not from this class's getVendorDD()
        // and getCategoryDD() functions, and the casts give them the declared Resource types.
        this.getVendorDD = articleRepository.getVendorDD() as LiveData<Resource<VendorDDResponse>>
        this.getCategoryDD = articleRepository.getCategoryDD() as LiveData<Resource<CategoryDDResponse>>
    }

    // The request is sent only once; later calls return the cached LiveData.
    fun getCertificateApi(id:String?): LiveData<Resource<CertificateSingleData>> {

        // The id only matters on the first call. A later call with another id still returns the
        // first certificate's LiveData.
        if (getCertificateResponse == null) {
            getCertificateResponse = MutableLiveData()
            getCertificateResponse = getCertificateUsingIDApi(id)
        }

        return getCertificateResponse as LiveData<Resource<CertificateSingleData>>
    }

    /**
     * While a request is loading, later calls return its LiveData; once it has ended, the next
     * call sends its own certificateData, so a corrected form is sent after an error.
     */
    fun addCertificateApi(certificateData: CertificateData): LiveData<Resource<CertificateData>> {

        // On the first call the field is null, so the safe call gives null, which is not LOADING,
        // and a request is sent. A SUCCESS, ERROR or interneterror value also lets a new request
        // through. LOADING is set synchronously inside addCertificateAPI, so a second tap before
        // the reply gets the same LiveData.
        if (addCertificateResponse?.value?.status != Resource.Status.LOADING) {
            addCertificateResponse = MutableLiveData()
            addCertificateResponse = addCertificateAPI(certificateData)
        }

        return addCertificateResponse as LiveData<Resource<CertificateData>>
    }
    /**
     * Like addCertificateApi: only a call made while the last update is loading gets its LiveData.
     */
    fun updateCertificateApi(certificateData: CertificateData): LiveData<Resource<CertificateSingleData>> {

        // Same guard as addCertificateApi: null or any finished status sends a new update.
        if (updateCertificateResponse?.value?.status != Resource.Status.LOADING) {
            updateCertificateResponse = MutableLiveData()
            updateCertificateResponse = updateCertificateAPI(certificateData)
        }

        return updateCertificateResponse as LiveData<Resource<CertificateSingleData>>
    }
    /**
     * Fetches one certificate by id and returns a new LiveData at once. The callback fills in the
     * final state later, and each call sends its own request with no caching.
     */
    fun getCertificateUsingIDApi(id:String?) : MutableLiveData<Resource<CertificateSingleData>> {

        val responseData = MutableLiveData<Resource<CertificateSingleData>>()

        if (Common_Utils.isNetworkAvailable()) {
            // This is set before enqueue, so the returned LiveData already reads LOADING, and the
            // caller's guard relies on that.
            responseData.value = Resource.loading(CertificateSingleData())

            token = Common_Utils.getSecurePreferences().getString("token")

            RestClient.getAtlantisClient().getCertificateUsingID(token,id)
                .enqueue(object : Callback<getCertificateResponse> {
                    override fun onResponse(
                        call: Call<getCertificateResponse>,
                        response: Response<getCertificateResponse>
                    ) {

                        if (response.isSuccessful) {
                            // An HTTP 2xx reply is not enough on its own. The body's status object
                            // still decides between success and error below.
                            val responseBody = response.body()!!

                            // When getShiftStatus returns false, the server's message and data are
                            // passed through as an error instead of a success.
                            val status = ResponseHandle.getShiftStatus(responseBody.status)

                            if (status) {
                                // If the body has no status, the safe call gives null, and
                                // toString() turns that into the text "null", which becomes the
                                // message.
                                responseData.value = Resource.success(responseBody.status?.message.toString(), responseBody.data)
                            } else {
                                responseData.value = Resource.error(
                                    responseBody.status?.message.toString(),
                                    responseBody.data
                                )
                            }
                        } else {
                            // A non-2xx reply takes its message from ErrorUtils.parseError, and
                            // the data is an empty CertificateSingleData.
                            responseData.value = Resource.error(
                                ErrorUtils.parseError(response) ,
                                CertificateSingleData()
                            )
                        }
                    }

                    // Retrofit calls this when no HTTP reply was processed, for example when the
                    // connection fails. It always shows the same fixed message.
                    override fun onFailure(call: Call<getCertificateResponse>, t: Throwable) {
                        responseData.value= Resource.error(
                            "Servers cannot be reached. Please try again",
                            CertificateSingleData()
                        )
                    }
                })
        }else{
            // With no network, nothing is sent and the token is not read. Observers get
            // interneterror straight away, with a single space as the message.
            responseData.value = Resource.interneterror(" ", CertificateSingleData())
        }
        return responseData
    }

    /**
     * Sends a new certificate as a multipart request: the form fields from getParams, plus an
     * optional file part.
     */
    fun addCertificateAPI(certificateData: CertificateData) : MutableLiveData<Resource<CertificateData>> {

        val responseData = MutableLiveData<Resource<CertificateData>>()

        if (Common_Utils.isNetworkAvailable()) {
            responseData.value = Resource.loading(CertificateData())

            token = Common_Utils.getSecurePreferences().getString("token")

            var multipartTypedOutput: MultipartBody.Part? = null
            // With no certificateFile, the part stays null and the request carries only the form
            // fields.
            if (certificateData.certificateFile != null) {
                multipartTypedOutput = RestClient.prepareFilePart(
                    "certificate_file",
                    certificateData.certificateFile
                )
            }

            // The token, the field map and the file part are passed in that order. The reply is
            // read as AddCertificateResponse, so the data is the add variant of CertificateData.
            RestClient.getAtlantisClient().addCertificate(
                token,
                getParams(certificateData),
                multipartTypedOutput
            )
                .enqueue(object : Callback<AddCertificateResponse> {

                    override fun onResponse(
                        call: Call<AddCertificateResponse>,
                        response: Response<AddCertificateResponse>
                    ) {

                        if (response.isSuccessful) {
                            val responseBody = response.body()!!
                            val status = ResponseHandle.getShiftStatus(responseBody.status)

                            if (status) {
                                responseData.value = Resource.success(responseBody.status?.message.toString(), responseBody.data)
                            } else {
                                responseData.value = Resource.error(
                                    responseBody.status?.message.toString(),
                                    responseBody.data
                                )
                            }
                        } else {
                            // The error shape matches the other requests: a parsed message and an
                            // empty CertificateData.
                            responseData.value = Resource.error(
                                ErrorUtils.parseError(response),
                                CertificateData()
                            )
                        }
                    }

                    override fun onFailure(call: Call<AddCertificateResponse>, t: Throwable) {
                        responseData.value= Resource.error(
                            "Servers cannot be reached. Please try again",
                            CertificateData()
                        )
                    }
                })
        }else{
            responseData.value = Resource.interneterror(" ", CertificateData())
        }
        return responseData
    }
    /**
     * Works like addCertificateAPI, but it targets an existing certificate. The reply is parsed as
     * getCertificateResponse, so the result holds the get variant of CertificateData.
     */
    fun updateCertificateAPI(certificateData: CertificateData) : MutableLiveData<Resource<CertificateSingleData>> {

        val responseData = MutableLiveData<Resource<CertificateSingleData>>()

        if (Common_Utils.isNetworkAvailable()) {
            responseData.value = Resource.loading(CertificateSingleData())

            token = Common_Utils.getSecurePreferences().getString("token")

            var multipartTypedOutput: MultipartBody.Part? = null
            if (certificateData.certificateFile != null) {
                multipartTypedOutput = RestClient.prepareFilePart(
                    "certificate_file",
                    certificateData.certificateFile
                )
            }

            // certificateData.id picks the certificate to update, and the fields and file are
            // built the same way as for add.
            RestClient.getAtlantisClient().updateCertificate(
                token,
                certificateData.id,
                getParams(certificateData),
                multipartTypedOutput
            )
                .enqueue(object : Callback<getCertificateResponse> {

                    override fun onResponse(
                        call: Call<getCertificateResponse>,
                        response: Response<getCertificateResponse>
                    ) {

                        if (response.isSuccessful) {
                            val responseBody = response.body()!!
                            val status = ResponseHandle.getShiftStatus(responseBody.status)

                            if (status) {
                                responseData.value = Resource.success(responseBody.status?.message.toString(), responseBody.data)
                            } else {
                                responseData.value = Resource.error(
                                    responseBody.status?.message.toString(),
                                    responseBody.data
                                )
                            }
                        } else {
                            responseData.value = Resource.error(
                                ErrorUtils.parseError(response),
                                CertificateSingleData()
                            )
                        }
                    }

                    override fun onFailure(call: Call<getCertificateResponse>, t: Throwable) {
                        responseData.value= Resource.error(
                            "Servers cannot be reached. Please try again",
                            CertificateSingleData()
                        )
                    }
                })
        }else{
            responseData.value = Resource.interneterror(" ", CertificateSingleData())
        }
        return responseData
    }
    /**
     * Builds the multipart form fields. A field is added only when isNotNullOrEmpty accepts it.
     * For example, name "CPR", vendor "" and category null give a map with just the key "name".
     * The keys are the server's snake_case field names, and a HashMap keeps no order.
     */
    fun getParams(certificateData: CertificateData): Map<String, RequestBody> {
        val map: MutableMap<String, RequestBody> = HashMap()


        if(Common_Utils.isNotNullOrEmpty(certificateData.certificateName)){
            map["name"] = RestClient.createPartFromString(certificateData.certificateName)
        }
        if(Common_Utils.isNotNullOrEmpty(certificateData.vendor)){
            map["vendor"] = RestClient.createPartFromString(certificateData.vendor)
        }
        if(Common_Utils.isNotNullOrEmpty(certificateData.category)){
            map["category"] = RestClient.createPartFromString(certificateData.category)
        }
        // The custom vendor and category are separate fields. Each is sent on its own test,
        // whether or not vendor or category is present.
        if(Common_Utils.isNotNullOrEmpty(certificateData.customVendor)){
            map["custom_vendor"] = RestClient.createPartFromString(certificateData.customVendor)
        }
        if(Common_Utils.isNotNullOrEmpty(certificateData.customCategory)){
            map["custom_category"] = RestClient.createPartFromString(certificateData.customCategory)
        }
        // Dates are sent exactly as the strings held in certificateData. No formatting happens
        // here.
        if(Common_Utils.isNotNullOrEmpty(certificateData.expirationDate)){
            map["expiration_date"] = RestClient.createPartFromString(certificateData.expirationDate)
        }
        if(Common_Utils.isNotNullOrEmpty(certificateData.receivedDate)){
            map["received_date"] = RestClient.createPartFromString(certificateData.receivedDate)
        }



        return map
    }


    /**
     * Loads the vendor dropdown. Unlike the certificate requests, it does no network check, so
     * with no connection it ends in onFailure.
     */
    fun getVendorDD(): MutableLiveData<Resource<VendorDDResponse>> {

        val data = MutableLiveData<Resource<VendorDDResponse>>()
        // The LiveData reads LOADING with an empty VendorDDResponse until the callback replaces
        // it.
        data.value = Resource.loading(VendorDDResponse())

        token = Common_Utils.getSecurePreferences().getString("token")
        RestClient.getAtlantisClient().getvendorDD(token).enqueue(object : Callback<VendorDDResponse> {
            override fun onResponse(call: Call<VendorDDResponse>, response: Response<VendorDDResponse>) {

                if (response.isSuccessful) {

                    val responseBody = response.body()!!

                    val status = ResponseHandle.getShiftStatus(responseBody.status)

                    if (status) {
                        // On success the whole response body becomes the data, not a nested data
                        // field, and the message is empty.
                        data.value = Resource.success("", responseBody)
                    } else {
                        // An application-level error still carries the parsed body, so observers
                        // can read whatever it holds.
                        data.value = Resource.error(responseBody.status?.message.toString(), responseBody)
                    }
                } else {
                    data.value = Resource.error(ErrorUtils.parseError(response), VendorDDResponse())
                }
            }

            // Same fixed message as the other requests, with an empty VendorDDResponse as the
            // data.
            override fun onFailure(call: Call<VendorDDResponse>, t: Throwable) {
                data.value= Resource.error("Servers cannot be reached. Please try again", VendorDDResponse())
            }
        })
        return data
    }
    /**
     * Same flow as getVendorDD, but for the category dropdown, and it also sends with no network
     * check.
     */
    fun getCategoryDD(): MutableLiveData<Resource<CategoryDDResponse>> {

        val data = MutableLiveData<Resource<CategoryDDResponse>>()
        data.value = Resource.loading(CategoryDDResponse())

        token = Common_Utils.getSecurePreferences().getString("token")
        RestClient.getAtlantisClient().getCategoryDD(token).enqueue(object : Callback<CategoryDDResponse> {
            override fun onResponse(call: Call<CategoryDDResponse>, response: Response<CategoryDDResponse>) {

                if (response.isSuccessful) {

                    val responseBody = response.body()!!

                    val status = ResponseHandle.getShiftStatus(responseBody.status)

                    if (status) {
                        // As with vendors, the whole CategoryDDResponse is the data, and the
                        // message is empty.
                        data.value = Resource.success("", responseBody)
                    } else {
                        data.value = Resource.error(responseBody.status?.message.toString(), responseBody)
                    }
                } else {
                    data.value = Resource.error(ErrorUtils.parseError(response), CategoryDDResponse())
                }
            }

            override fun onFailure(call: Call<CategoryDDResponse>, t: Throwable) {
                data.value= Resource.error("Servers cannot be reached. Please try again", CategoryDDResponse())
            }
        })
        return data
    }

}

/*
 * Declares the Retrofit contract the app uses to reach its backend: each method maps one HTTP verb
 * and relative path to a typed Call, and the response body is converted into a model class. A
 * Retrofit instance builds the implementation at runtime. Callers run each returned Call with
 * execute or enqueue, and a Call can run only once. Most methods take the caller's Authorization
 * string as a header, but login, registration, password reset and lookups such as states,
 * classifications, banners and location queries take none. Payloads go out in three shapes:
 * converter-serialized @Body objects, form-encoded fields, and multipart forms that pair a text
 * PartMap with optional file parts.
 */
package com.brateren.atlantis.webapi;

import com.brateren.atlantis.Pojo.Callout_Item.CalloutParms;
import com.brateren.atlantis.Pojo.Callout_Item.CalloutReasonsDDResponse;
import com.brateren.atlantis.Pojo.Callout_Item.CalloutRequestResponse;
import com.brateren.atlantis.Pojo.CellLocation_Item.CellLocationData;
import com.brateren.atlantis.Pojo.Certificate.Category.CategoryDDResponse;
import com.brateren.atlantis.Pojo.Certificate.VendorDDResponse;
import com.brateren.atlantis.Pojo.Certificate.add.AddCertificateResponse;
import com.brateren.atlantis.Pojo.Certificate.filter.CertificateData;
import com.brateren.atlantis.Pojo.Certificate.get.getCertificateResponse;
import com.brateren.atlantis.Pojo.Certificate.list.CertificateListResponse;
import com.brateren.atlantis.Pojo.ChangePassword_Item.ChangePasswordParam;
import com.brateren.atlantis.Pojo.Classification_Item.ClassificationData;
import com.brateren.atlantis.Pojo.ClientProfile_Item.ClientProfileData;
import com.brateren.atlantis.Pojo.ClientProjectAddress_Item.AllProjectAddressData;
import com.brateren.atlantis.Pojo.ClientProjectAddress_Item.ProjectAdddressData;
import com.brateren.atlantis.Pojo.ClientProjectInfo_Item.ClientProjectInfoData;
import com.brateren.atlantis.Pojo.ClientProject_Item.ClientProjectData;
import com.brateren.atlantis.Pojo.ClientProject_Item.ClientProjectItemParam;
import com.brateren.atlantis.Pojo.ClientTicket_Item.ClientTicketData;
import com.brateren.atlantis.Pojo.ClientTicket_Item.ClientTicketDetailData;
import com.brateren.atlantis.Pojo.ClientTicket_Item.ProjectTicketData;
import com.brateren.atlantis.Pojo.ClientTicket_Item.TicketDropDownData;
import com.brateren.atlantis.Pojo.Dashboard_Item.DashboardImageData;
import com.brateren.atlantis.Pojo.EODR.EODRCopyResponse;
import com.brateren.atlantis.Pojo.EODR.EODRResponseData;
import com.brateren.atlantis.Pojo.EODR.GetEODRequest;
import com.brateren.atlantis.Pojo.EmpProfile_Item.StateData;
import com.brateren.atlantis.Pojo.EmpProfile_Item.UserProfileData;
import com.brateren.atlantis.Pojo.Expense.ExpenseResponse;
import com.brateren.atlantis.Pojo.Feedback_Item.FeedbackParam;
import com.brateren.atlantis.Pojo.LocationAddress_Item.LocationData;
import com.brateren.atlantis.Pojo.Login_Item.FCMUpdateParam;
import com.brateren.atlantis.Pojo.Login_Item.LoginData;
import com.brateren.atlantis.Pojo.Login_Item.LoginParam;
import com.brateren.atlantis.Pojo.NetworkApi_Item.NetworkApiData;
import com.brateren.atlantis.Pojo.NetworkApi_Item.NetworkApiParam;
import com.brateren.atlantis.Pojo.NewProject_Item.NewProjectData;
import com.brateren.atlantis.Pojo.Register_Item.ClientRegisterData;
import com.brateren.atlantis.Pojo.Register_Item.Register_Param;
import com.brateren.atlantis.Pojo.ServerResponse_Item.CommonResponseData;
import com.brateren.atlantis.Pojo.Shift_Item.Expenses.ExpensesData;
import com.brateren.atlantis.Pojo.Shift_Item.ShiftData;
import com.brateren.atlantis.Pojo.Shift_Item.ShiftDetailData;
import com.brateren.atlantis.Pojo.Shift_Item.ShiftPunchParam;
import com.brateren.atlantis.Pojo.UserAppInfo_Item.UserAppInfoParam;
import com.brateren.atlantis.Pojo.WorkHour_Item.WorkHourData;
import com.brateren.atlantis.UI.API.BuildACrew.BuildACrewResponse;
import com.brateren.atlantis.UI.API.Pincode.PincodeResponse;
import com.brateren.atlantis.UI.Activity.ClientProfileEdit.CommonResponseDataa;
import com.brateren.atlantis.UI.Fragment.Callout.CalloutRequestdata;
import com.brateren.atlantis.UI.Fragment.EmpDashboard.DashoboardResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Relative paths here have no leading slash, so Retrofit resolves each one against the path of the
 * base URL set on the Retrofit builder instead of replacing that path.
 */
public interface RestInterface {


    @GET("tickets/dropdowns")
    Call<TicketDropDownData> getDropDownItem(@Header("Authorization") String authorization);

    @POST("users/login")
    Call<LoginData> postLogin(@Body LoginParam loginParam);

    /**
     * FormUrlEncoded sends the single email field as an application/x-www-form-urlencoded body.
     */
    @FormUrlEncoded
    @POST("forgotPassword")
    Call<CommonResponseData> postForgotPassword(@Field("email") String email);


    @GET("clients/profile")
    Call<ClientProfileData> getCustomerProfile(@Header("Authorization") String auth);

    /**
     * Three methods post to users/new. This one sends an arbitrary form map, and Retrofit throws
     * IllegalArgumentException when the request is built if the map holds a null key or a null
     * value.
     */
    @FormUrlEncoded
    @POST("users/new")
    Call<CommonResponseData> postRegisterTech(@FieldMap Map<String, String> params);


    /**
     * Targets the same endpoint as the form variant, but the Retrofit converter serializes
     * Register_Param as the whole request body instead of as form fields.
     */
    @POST("users/new")
    Call<CommonResponseData> postRegisterTechBody(@Body Register_Param register_param);


    @FormUrlEncoded
    @POST("users/new")
    Call<CommonResponseData> postRegisterTech4(@Field("password") String password,
                                               @Field("password_confirmation") String password_confirmation,
                                               @Field(value = "email", encoded = false) String es_email,
                                               @Field("first_name") String first_name,
                                               @Field("last_name") String last_name,
                                               @Field("technician_classification_id") String technician_classification_id
    );

    @FormUrlEncoded
    @POST("clients/new--")
    Call<ClientRegisterData> postRegisterClient(@FieldMap Map<String, String> params);

    @POST("changePassword")
    Call<CommonResponseData> postChangePassword(@Header("Authorization") String auth, @Body ChangePasswordParam changePasswordParam);

    /**
     * The pincode is URL-encoded into the path, so "12 34" becomes
     * clients/get-address-by-zip/12%2034. A null value throws when the request is built.
     */
    @GET("clients/get-address-by-zip/{pincode}")
    Call<PincodeResponse> getPincodeAddress(@Path("pincode") String pincode);

    @Multipart
    @POST("build-crew--")
    Call<BuildACrewResponse> postBuildACrew(@Header("Authorization") String auth, @PartMap Map<String, RequestBody> map);

    @GET("clients/get-addresses/{client_id}")
    Call<AllProjectAddressData> getAllProjectAddress(@Header("Authorization") String auth, @Path("client_id") String customerId);

    @Multipart
    @POST("clients/new-address")
    Call<CommonResponseData> postNewAddress(@Header("Authorization") String auth, @PartMap Map<String, RequestBody> map);

    @POST("projects/new")
    Call<NewProjectData> postProjectDetail(@Body ClientProjectItemParam clientProjectItemParam);

    @GET("imageArray")
    Call<DashboardImageData> getImageArray();

    @GET("new-project-images")
    Call<DashboardImageData> getProjectBanner();

    @GET("tech-class")
    Call<ClassificationData> getClassificationArray();

    /**
     * Each map entry becomes one query parameter, added in the map's iteration order. A null key
     * or null value is rejected.
     */
    @GET("projects")
    Call<ClientProjectData> getClientProject(@Header("Authorization") String auth, @QueryMap Map<String, String> map);

    @GET("tickets")
    Call<ClientTicketData> getClientTicket(@Header("Authorization") String auth);

    /**
     * A primitive long is always sent, so a time of 42 yields shift/current?time=42, and there is
     * no null case.
     */
    @GET("shift/current")
    Call<DashoboardResponse> getCurrentShift(@Header("Authorization") String auth, @Query("time") long time);

    /**
     * Punch in and punch out share the ShiftPunchParam model and differ only in path.
     */
    @POST("shift/punch-in")
    Call<CommonResponseData> postPunchIn(@Header("Authorization") String auth, @Body ShiftPunchParam shiftPunchParam);

    @POST("shift/punch-out")
    Call<CommonResponseData> postPunchOut(@Header("Authorization") String auth, @Body ShiftPunchParam shiftPunchParam);

    @GET("projects/{project_id}")
    Call<ClientProjectInfoData> getClientProjectInfo(@Header("Authorization") String auth, @Path("project_id") String project_id);

    @GET("shift/all--")
    Call<ShiftData> getAllShift(@Header("Authorization") String auth, @Query("date") String date);

    @GET("shift/detail/{shiftId}--")
    Call<ShiftDetailData> getShiftDetail(@Header("Authorization") String auth, @Path("shiftId") String shiftId);

    @GET("projects/{project_id}/tickets")
    Call<ProjectTicketData> getProjectTicket(@Header("Authorization") String auth, @Path("project_id") String project_id);

    /**
     * Text fields travel in the PartMap, and each MultipartBody.Part in the list is added as its
     * own part. Because this Part annotation has no name, each Part must carry its own form-data
     * name.
     */
    @Multipart
    @POST("tickets")
    Call<CommonResponseData> postNewTicket(@Header("Authorization") String auth, @PartMap Map<String, RequestBody> map, @Part List<MultipartBody.Part> files);

    @GET("users/profile")
    Call<UserProfileData> getEmpProfile(@Header("Authorization") String auth);

    @Multipart
    @POST("clients/updateProfile")
    Call<CommonResponseDataa> postUpdateProfile(@Header("Authorization") String auth, @PartMap Map<String, RequestBody> map, @Part MultipartBody.Part body);

    @Multipart
    @POST("users/updateProfile--")
    Call<CommonResponseDataa> postUpdateEmpProfile(@Header("Authorization") String auth, @PartMap Map<String, RequestBody> map, @Part MultipartBody.Part body);

    @GET("states")
    Call<StateData> getAllState();

    /**
     * The FCM token update is the only PUT in this interface.
     */
    @PUT("user/fcm-token")
    Call<CommonResponseData> updateFCMToken(@Header("Authorization") String auth, @Body FCMUpdateParam fcmUpdateParam);

    @GET("users/logout")
    Call<CommonResponseData> getLogout(@Header("Authorization") String auth);

    @Multipart
    @POST("tickets/comment/new")
    Call<CommonResponseData> postTicketComment(@Header("Authorization") String auth, @PartMap Map<String, RequestBody> map, @Part List<MultipartBody.Part> files);

    @GET("tickets/{ticket_id}")
    Call<ClientTicketDetailData> getTicketDetail(@Header("Authorization") String auth, @Path("ticket_id") String ticket_id);

    /**
     * Sends no Authorization header. The converter serializes the NetworkApiParam as the body and
     * maps the reply into NetworkApiData.
     */
    @POST("process.php")
    Call<NetworkApiData> getLocationFromPhone(@Body NetworkApiParam selectedItemModel);


    /**
     * The cell and wifi lookups send only the query parameters from the map, carry no
     * Authorization header, and share the CellLocationData response type.
     */
    @GET("cell")
    Call<CellLocationData> getLocationfromCell(@QueryMap Map<String, String> map);

    @GET("wifi")
    Call<CellLocationData> getLocationfromWifi(@QueryMap Map<String, String> map);

    /**
     * Two methods share users/user-app-info. This one sends a single UserAppInfoParam, and the
     * next sends a whole list of them in one body.
     */
    @POST("users/user-app-info")
    Call<CommonResponseData> postUserInfo(@Header("Authorization") String auth, @Body UserAppInfoParam userAppInfoParam);

    @POST("users/user-app-info")
    Call<CommonResponseData> postUserV2Info(@Header("Authorization") String auth, @Body ArrayList<UserAppInfoParam> userAppInfoParam);

    @POST("feedback/new--")
    Call<CommonResponseDataa> postFeedback(@Header("Authorization") String auth, @Body FeedbackParam feedbackParam);

    /**
     * The boolean is written as the text true or false. A null zip drops the address parameter
     * from the query.
     */
    @GET("geocode/json")
    Call<LocationData> getLoction(@Query("address") String zip, @Query("sensor") boolean sensor);


    @GET("shift/current")
    Call<ShiftData> getShift(@Header("Authorization") String auth, @Body List<String> listString);


    /**
     * The map is handed to the converter as the entire request body, not as form fields or query
     * parameters.
     */
    @POST("called-out-reasons-dd")
    Call<CalloutReasonsDDResponse> getCalloutReasonsDD(@Header("Authorization") String auth, @Body Map<String, String> map);

    @Multipart
    @POST("shift/{shiftId}/expenses/{expensesId}/update--")
    Call<ExpenseResponse> updateExpenses(@Header("Authorization") String auth, @Path("shiftId") String shiftId, @Path("expensesId") String expensesId, @PartMap Map<String, RequestBody> map, @Part List<MultipartBody.Part> files);

    /**
     * Both ids are substituted into the path, and a null value for either throws when the request
     * is built.
     */
    @DELETE("shift/{shiftId}/expenses/{expensesId}")
    Call<CommonResponseData> deleteExpenses(@Header("Authorization") String auth, @Path("shiftId") String shiftId, @Path("expensesId") String expensesId);

    @POST("request-called-out--")
    Call<CalloutRequestResponse> calloutRequest(@Header("Authorization") String auth, @Body CalloutParms calloutParms);

    @GET("shift/{shiftId}/expenses--")
    Call<ExpensesData> getShiftExpenses(@Header("Authorization") String auth, @Path("shiftId") String shiftId);

    @Multipart
    @POST("shift/{shiftId}/expenses--")
    Call<ExpenseResponse> addExpenses(@Header("Authorization") String auth, @Path("shiftId") String shiftId, @PartMap Map<String, RequestBody> map, @Part List<MultipartBody.Part> files);

    /**
     * The Path value fills the shiftId placeholder even though the Java parameter is named
     * call_out_request_id. The map is then sent as the converted body.
     */
    @POST("shift/{shiftId}/request-called-out--")
    Call<CommonResponseData> postCalledOutShift(@Header("Authorization") String auth, @Path("shiftId") String call_out_request_id, @Body Map<String, String> map);


    @Multipart
    @POST("certificate/new--")
    Call<AddCertificateResponse> addCertificate(@Header("Authorization") String auth, @PartMap Map<String, RequestBody> map, @Part MultipartBody.Part body);


    @GET("certificate/categories")
    Call<CategoryDDResponse> getCategoryDD(@Header("Authorization") String auth);

    @POST("certificates--")
    Call<CertificateListResponse> getCertificateList(@Header("Authorization") String auth, @Body CertificateData certificateData);

    /**
     * Either date may be null, and that query parameter is then left out of the URL.
     */
    @GET("shift/work-list")
    Call<WorkHourData> getWorkHourList(@Header("Authorization") String auth, @Query("start_date") String startDate, @Query("end_date") String endDate);

    @Multipart
    @POST("eodr/new--")
    Call<EODRResponseData> createEODR(@Header("Authorization") String auth, @PartMap Map<String, RequestBody> map, @Part List<MultipartBody.Part> files);

    @GET("projects/{project_id}/address")
    Call<ProjectAdddressData> getProjectAddress(@Header("Authorization") String auth, @Path("project_id") String project_id);

    /**
     * updateEODR1 and updateEODR post to the same path. This variant sends only text parts, for
     * updates that attach no files.
     */
    @Multipart
    @POST("eodr/update/{eodr_id}--")
    Call<EODRResponseData> updateEODR1(@Header("Authorization") String auth, @Path("eodr_id") String eodr_id, @PartMap Map<String, RequestBody> map);

    /**
     * Adds a list of file parts to the same update. An empty list contributes no parts, so the
     * request then matches the text-only variant.
     */
    @Multipart
    @POST("eodr/update/{eodr_id}--")
    Call<EODRResponseData> updateEODR(@Header("Authorization") String auth, @Path("eodr_id") String eodr_id, @PartMap Map<String, RequestBody> map, @Part List<MultipartBody.Part> files);

    @POST("eodr/get")
    Call<EODRResponseData> getEODRDetail(@Header("Authorization") String auth, @Body GetEODRequest getEODRequest);

    @GET("eodr/copy-list/{project_id}--")
    Call<EODRCopyResponse> getCopyEODRList(@Header("Authorization") String auth, @Path("project_id") String project_id);

    /**
     * The response type is fully qualified because a different class named CalloutRequestResponse
     * from Callout_Item is already imported under the same simple name.
     */
    @POST("call-out-requests")
    Call<com.brateren.atlantis.Pojo.Callout.CalloutRequestResponse> getCalloutRequestList(@Header("Authorization") String auth, @Body CalloutRequestdata calloutRequestdata);

    @GET("certificate/vendors")
    Call<VendorDDResponse> getvendorDD(@Header("Authorization") String auth);


    /**
     * The certificate id fills the cer_id placeholder and is URL-encoded like every other Path
     * value.
     */
    @GET("certificate/get/{cer_id}--")
    Call<getCertificateResponse> getCertificateUsingID(@Header("Authorization") String auth, @Path("cer_id") String ceri_d);

    /**
     * Works like addCertificate: text fields in the PartMap plus one optional file part, with the
     * certificate id taken from the path.
     */
    @Multipart
    @POST("certificate/update/{cer_id}")
    Call<getCertificateResponse> updateCertificate(@Header("Authorization") String auth, @Path("cer_id") String ceri_d, @PartMap Map<String, RequestBody> map, @Part MultipartBody.Part body);
}

/*
 * Runs the shift-detail network requests through the shared Retrofit client and turns each outcome
 * into a listener callback. Every method reads the auth token from SecurePreferences under the key
 * "token" and enqueues the call so it runs off the calling thread. It then sorts the result three
 * ways: an HTTP success whose body status passes ResponseHandle.getStatus goes to the data or
 * onSuccess callback; a failing body status or an HTTP error goes to onError; a transport failure
 * gives a fixed message. Nothing tracks or cancels a request once it is enqueued.
 */
package com.brateren.atlantis.UI.Activity.EmployeeShiftDetail;

import com.brateren.atlantis.Pojo.ServerResponse_Item.CommonResponseData;
import com.brateren.atlantis.Pojo.Shift_Item.Expenses.ExpensesData;
import com.brateren.atlantis.Pojo.Shift_Item.ShiftDetailData;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.ResponseHandle;
import com.brateren.atlantis.Utils.SecurePreferences;
import com.brateren.atlantis.webapi.ErrorUtils;
import com.brateren.atlantis.webapi.RestClient;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShiftDetailInteractorImpl implements ShiftDetailInteractor {
    /**
     * Fetched again at the start of every request, so each call reads the token stored at that
     * moment.
     */
    public SecurePreferences securePreferences;

    @Override
    public void getShiftDetail(String shiftId,final ShiftDetailChangeListener shiftDetailChangeListener) {
        securePreferences= Common_Utils.getSecurePreferences();
        String auth_token=securePreferences.getString("token");
        // Builds the request with the token and shift id; nothing is sent until enqueue.
        Call<ShiftDetailData> call= RestClient.getAtlantisClient().getShiftDetail(auth_token,shiftId);
        call.enqueue(new Callback<ShiftDetailData>() {
            @Override
            public void onResponse(Call<ShiftDetailData> call, Response<ShiftDetailData> response) {
                // isSuccessful accepts any 2xx code, while the other methods here accept only
                // exactly 200. For example, a 204 reaches this branch but goes to parseError in
                // the others.
                if (response.isSuccessful()){
                    ShiftDetailData responseData=response.body();
                    // HTTP success is not enough on its own. The body carries its own status
                    // object, and the data is passed on only when ResponseHandle.getStatus accepts
                    // that status.
                    if (ResponseHandle.getStatus(responseData.getStatus())){
                        shiftDetailChangeListener.getShiftDetail(responseData.getData());
                    }else {
                       // This path passes the server's status message, as the other methods do.
                       shiftDetailChangeListener.onError(responseData.getStatus().getMessage());
                    }
                }else {
                    // Non-2xx responses go to onError with the text ErrorUtils.parseError produces
                    // from the response.
                    shiftDetailChangeListener.onError(ErrorUtils.parseError(response));
                }
            }

            @Override
            public void onFailure(Call<ShiftDetailData> call, Throwable t) {
                // Called for connection or I/O failures and for errors while converting the body,
                // where there is no usable response. The Throwable is dropped and a fixed message
                // goes to onError.
                shiftDetailChangeListener.onError("Servers cannot be reached. Please try again");
                              }
        });
    }

    @Override
    public void getShiftExpenses(String shiftId, final ShiftDetailChangeListener shiftDetailChangeListener) {
        securePreferences=Common_Utils.getSecurePreferences();
        String auth_token=securePreferences.getString("token");
        Call<ExpensesData> call=RestClient.getAtlantisClient().getShiftExpenses(auth_token,shiftId);
        call.enqueue(new Callback<ExpensesData>() {
            @Override
            public void onResponse(Call<ExpensesData> call, Response<ExpensesData> response) {
                // Only status 200 counts as success here; any other code, including other 2xx
                // codes, goes to parseError.
                if (response.code()==200){
                    ExpensesData responseData=response.body();
                    if (ResponseHandle.getStatus(responseData.getStatus())){
                        shiftDetailChangeListener.getExpenses(responseData.getData());
                    }else {
                        // Expense failures go to onError, not onExpensesError, so the view shows
                        // them through showError.
                        shiftDetailChangeListener.onError(responseData.getStatus().getMessage());
                    }
                }else {
                    shiftDetailChangeListener.onError(ErrorUtils.parseError(response));
                }
            }

            @Override
            public void onFailure(Call<ExpensesData> call, Throwable t) {
                shiftDetailChangeListener.onError("Servers cannot be reached. Please try again");

            }
        });
    }

    @Override
    public void deleteShiftExpenses(String shiftId,String expenseId,final ShiftDetailChangeListener shiftDetailChangeListener) {
        securePreferences=Common_Utils.getSecurePreferences();
        String auth_token=securePreferences.getString("token");
        Call<CommonResponseData> call=RestClient.getAtlantisClient().deleteExpenses(auth_token,shiftId,expenseId);
        call.enqueue(new Callback<CommonResponseData>() {
            @Override
            public void onResponse(Call<CommonResponseData> call, Response<CommonResponseData> response) {
                if (response.code()==200){
                    CommonResponseData responseData=response.body();
                    if (ResponseHandle.getStatus(responseData.getStatus())){
                        // A successful delete returns no data, only the server's status message,
                        // which goes to onSuccess. Nothing here reloads the expense list.
                        shiftDetailChangeListener.onSuccess(responseData.getStatus().getMessage());
                    }else {
                        shiftDetailChangeListener.onError(responseData.getStatus().getMessage());
                    }
                }else {
                    shiftDetailChangeListener.onError(ErrorUtils.parseError(response));
                }
            }

            @Override
            public void onFailure(Call<CommonResponseData> call, Throwable t) {
                shiftDetailChangeListener.onError("Servers cannot be reached. Please try again1");

            }
        });
    }

    @Override
    public void calledOutShift(String shiftId, String reasonId, final ShiftDetailChangeListener shiftDetailChangeListener) {
        securePreferences=Common_Utils.getSecurePreferences();
        String auth_token=securePreferences.getString("token");
        Map<String,String> map=new HashMap<>();
        // The reason is sent under the key reason_id, together with the shift id.
        map.put("reason_id",reasonId);

        Call<CommonResponseData> call=RestClient.getAtlantisClient().postCalledOutShift(auth_token,shiftId,map);
        call.enqueue(new Callback<CommonResponseData>() {
            @Override
            public void onResponse(Call<CommonResponseData> call, Response<CommonResponseData> response) {
                if (response.code()==200){
                    CommonResponseData responseData=response.body();
                    if (ResponseHandle.getStatus(responseData.getStatus())){
                        // Success is handled as in the delete: the server message goes to
                        // onSuccess, so this callback alone does not tell the view which action
                        // succeeded.
                        shiftDetailChangeListener.onSuccess(responseData.getStatus().getMessage());
                    }else {
                        shiftDetailChangeListener.onError(responseData.getStatus().getMessage());
                    }
                }else {
                    shiftDetailChangeListener.onError(ErrorUtils.parseError(response));
                }
            }

            @Override
            public void onFailure(Call<CommonResponseData> call, Throwable t) {
                shiftDetailChangeListener.onError("Servers cannot be reached. Please try again1");
            }
        });
    }
}

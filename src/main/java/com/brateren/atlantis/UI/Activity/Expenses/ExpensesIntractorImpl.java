/*
 * Sends an expense to the server as a multipart request and reports the result to a listener.
 * expensesData reads the auth token from secure preferences and turns the param's files into
 * "expense_image" parts. It updates the existing expense when the param carries an expense id and
 * adds a new one otherwise; getParam builds the text parts for both calls. Only an HTTP 200
 * response whose status passes the check goes to onSuccess with the response data; every other
 * outcome goes to onError. The request is queued with enqueue, so the listener is called after
 * this method has returned.
 */
package com.brateren.atlantis.UI.Activity.Expenses;

import android.util.Log;

import androidx.annotation.NonNull;

import com.brateren.atlantis.Pojo.Expense.ExpenseResponse;
import com.brateren.atlantis.Pojo.Shift_Item.Expenses.ExpensesParam;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.ResponseHandle;
import com.brateren.atlantis.Utils.SecurePreferences;
import com.brateren.atlantis.webapi.ErrorUtils;
import com.brateren.atlantis.webapi.RestClient;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExpensesIntractorImpl implements ExpensesIntractor {
    /**
     * Reassigned on every expensesData call, so it always holds the preferences fetched for the
     * latest request.
     */
    public SecurePreferences securePreferences;

    @Override
    public void expensesData(ExpensesParam param, String deleted_files, final ExpensesListener changePasswordListener) {
        securePreferences = Common_Utils.getSecurePreferences();
        String token = securePreferences.getString("token");
        // Copying into a new list turns a null file list into an empty one, so the file-part
        // helper always gets a non-null list.
        List<File> files = new ArrayList<>();
        if (param.getFiles() != null) {
            files.addAll(param.getFiles());
        }
        List<MultipartBody.Part> filePart = RestClient.prepareMulitpleFilePart("expense_image", files);

        // A non-empty expense id selects an edit: id "42" calls updateExpenses with the shift id
        // and "42"; a null or "" id falls through to addExpenses.
        if (Common_Utils.isNotNullOrEmpty(param.getExpensesId())) {
            Log.e("updateExpenses", "------------: " + param.getExpensesId());
            RestClient.getAtlantisClient().updateExpenses(token, param.getShiftId(), param.getExpensesId(), getParam(param, deleted_files), filePart)
                    .enqueue(new Callback<ExpenseResponse>() {
                                 @Override
                                 public void onResponse(@NonNull Call<ExpenseResponse> call,
                                                        @NonNull Response<ExpenseResponse> response) {
                                     // Only exactly 200 counts as success here; any other code,
                                     // including other 2xx codes such as 201, is sent to
                                     // ErrorUtils.parseError.
                                     if (response.code() == 200) {
                                         ExpenseResponse responseBody = response.body();
                                         // The server's own status is checked as well; a 200 whose
                                         // status fails this check reaches onError with an empty
                                         // message.
                                         if (ResponseHandle.getStatusPost(responseBody.getStatus())) {
                                             changePasswordListener.onSuccess(responseBody.getData());
                                         } else {
                                             changePasswordListener.onError("");
                                         }
                                     } else {
                                         changePasswordListener.onError(ErrorUtils.parseError(response));
                                     }
                                 }

                                 @Override
                                 public void onFailure(@NonNull Call<ExpenseResponse> call, @NonNull Throwable t) {
                                     // Any failure to get a usable response ends here with one
                                     // fixed message, and the Throwable's details are not passed
                                     // on.
                                     changePasswordListener.onError("Servers cannot be reached. Please try again");
                                 }
                             }
                    );

        } else {

            // Creates a new expense under the shift; the callback handles results exactly as the
            // update path does.
            RestClient.getAtlantisClient().addExpenses(token, param.getShiftId(), getParam(param, deleted_files), filePart)
                    .enqueue(new Callback<ExpenseResponse>() {
                                 @Override
                                 public void onResponse(@NonNull Call<ExpenseResponse> call,
                                                        @NonNull Response<ExpenseResponse> response) {
                                     if (response.code() == 200) {
                                         ExpenseResponse responseBody = response.body();
                                         if (ResponseHandle.getStatusPost(responseBody.getStatus())) {
                                             changePasswordListener.onSuccess(responseBody.getData());
                                         } else {
                                             changePasswordListener.onError("");
                                         }
                                     } else {
                                         changePasswordListener.onError(ErrorUtils.parseError(response));
                                     }
                                 }

                                 @Override
                                 public void onFailure(@NonNull Call<ExpenseResponse> call, @NonNull Throwable t) {
                                     changePasswordListener.onError("Servers cannot be reached. Please try again");
                                 }
                             }
                    );
        }
    }

    /**
     * Builds the text parts of the form and leaves out each optional field whose value is null or
     * empty, so the server never gets a blank value for it.
     */
    public final Map<String, RequestBody> getParam(ExpensesParam param, String deleted_file) {
        Map<String, RequestBody> fields = new HashMap<>();
        String str = "";
        if (Common_Utils.isNotNullOrEmpty(param.getDescription())) {
            str = param.getDescription();
            fields.put("description", RestClient.createPartFromString(str));
        }
        if (Common_Utils.isNotNullOrEmpty(param.getCategory())) {
            str = param.getCategory();
            fields.put("category", RestClient.createPartFromString(str));
        }
        // Miles go out only for the category "mileage" in any case. For example, "Mileage" with
        // jobsite "12" and home "" sends jobsite_miles "12" and no home_miles, while "Meals" drops
        // both even when they are filled.
        if (Common_Utils.isNotNullOrEmpty(param.getCategory()) && param.getCategory().equalsIgnoreCase("mileage")) {
            if (Common_Utils.isNotNullOrEmpty(param.getJobsite_miles())) {
                str = param.getJobsite_miles();
                fields.put("jobsite_miles", RestClient.createPartFromString(str));
            }
            if (Common_Utils.isNotNullOrEmpty(param.getHome_miles())) {
                str = param.getHome_miles();
                fields.put("home_miles", RestClient.createPartFromString(str));
            }
        }

        if (Common_Utils.isNotNullOrEmpty(param.getPayment_method())) {
            str = param.getPayment_method();
            fields.put("payment_method", RestClient.createPartFromString(str));
        }

        if (Common_Utils.isNotNullOrEmpty(param.getAmount())) {
            str = param.getAmount();
            fields.put("amount", RestClient.createPartFromString(str));
        }

        // Every request carries type "android", whatever the param holds.
        str = "android";
        fields.put("type", RestClient.createPartFromString(str));

        // The deleted-file string is sent unchanged as a single part, and only when it is
        // non-empty.
        if (Common_Utils.isNotNullOrEmpty(deleted_file)) {
            str = deleted_file;
            fields.put("deleted_files", RestClient.createPartFromString(str));
        }
        return fields;
    }
}

/*
 * Loads the current shift data once through the REST client and reports it as LiveData of a
 * Resource. The Resource starts as loading with an empty ShiftData and is replaced by success or
 * error when the callback arrives. The token is read from secure preferences on every call. A
 * status rejected by getShiftStatus, or an unsuccessful HTTP reply, posts an error and also runs
 * shiftNotFoundPunchOut, while a network failure only posts an error.
 */
package com.brateren.atlantis.UI.Fragment.EmpDashboard.Repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.brateren.atlantis.Pojo.Shift_Item.ShiftData;
import com.brateren.atlantis.UI.Fragment.EmpDashboard.Resource.Resource;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.DateTime_Parser;
import com.brateren.atlantis.Utils.ResponseHandle;
import com.brateren.atlantis.Utils.ShiftLogMaintain;
import com.brateren.atlantis.webapi.ErrorUtils;
import com.brateren.atlantis.webapi.RestClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DashboradRepository {

    public String token;

    public DashboradRepository() {
        long currentTimestamp = DateTime_Parser.getCurrentTimestamp();
        token = "";
    }

    /**
     * Returns at once, so observers first see the loading value. Calling setValue from the
     * callbacks works because Retrofit delivers Android callbacks on the main thread.
     */
    public LiveData<Resource<ShiftData>> getMovieArticles() {
        final MutableLiveData<Resource<ShiftData>> liveData = new MutableLiveData<>();

        liveData.setValue(Resource.loading(new ShiftData()));

        token = Common_Utils.getSecurePreferences().getString("token");
        RestClient.getAtlantisClient().getAllShift(token, "timestamp").enqueue(new Callback<ShiftData>() {

            @Override
            public void onResponse(Call<ShiftData> call, Response<ShiftData> response) {
                if (response.isSuccessful()) {
                    ShiftData shiftData = response.body();
                    if (ResponseHandle.getShiftStatus(shiftData.getStatus())) {
                        liveData.setValue(Resource.success(shiftData));
                    } else {
                        liveData.setValue(Resource.error(shiftData.getStatus().getMessage(), shiftData));
                        new ShiftLogMaintain().shiftNotFoundPunchOut();
                    }
                } else {
                    liveData.setValue(Resource.error(ErrorUtils.parseError(response), new ShiftData()));
                    new ShiftLogMaintain().shiftNotFoundPunchOut();
                }
            }

            @Override
            public void onFailure(Call<ShiftData> call, Throwable t) {
                // Unlike the two error branches above, a failure to reach the server does not call
                // shiftNotFoundPunchOut.
                liveData.setValue(Resource.error("Servers cannot be reached. Please try again", new ShiftData()));
            }

        });
        return liveData;
    }

}

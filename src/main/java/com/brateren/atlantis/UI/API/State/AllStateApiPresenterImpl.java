/*
 * Loads the states list asynchronously and forwards the outcome to the view given at construction.
 * The view gets setAllState on success, or onError with a parsed or fixed message otherwise.
 */
package com.brateren.atlantis.UI.API.State;

import com.brateren.atlantis.Pojo.EmpProfile_Item.StateData;
import com.brateren.atlantis.Utils.ResponseHandle;
import com.brateren.atlantis.webapi.ErrorUtils;
import com.brateren.atlantis.webapi.RestClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * GET states (no login token: registration and guest inquiries use it too), forwarded to the view,
 * which may be null.
 */
public class AllStateApiPresenterImpl implements AllStateApiPresenter {

    /**
     * Public so the owner can set it to null when its screen goes away; both callbacks then drop
     * the reply instead of touching the view.
     */
    public AllStateApiView allStateApiView;

    public AllStateApiPresenterImpl(AllStateApiView allStateApiView) {
        this.allStateApiView = allStateApiView;
    }

    @Override
    public void getAllState() {
        RestClient.getAtlantisClient().getAllState().enqueue(new Callback<StateData>() {
            @Override
            public void onResponse(Call<StateData> call, Response<StateData> response) {
                if (allStateApiView == null) {
                    return;
                }
                StateData stateData = response.body();
                // The HTTP status is checked before the body. A non-2xx reply yields ErrorUtils'
                // message, while a 2xx reply with a missing body or a rejected status sends an
                // empty message.
                if (!response.isSuccessful()) {
                    allStateApiView.onError(ErrorUtils.parseError(response));
                } else if (stateData != null && ResponseHandle.getStatus(stateData.getStatus())) {
                    allStateApiView.setAllState(stateData.getData());
                } else {
                    allStateApiView.onError("");
                }
            }

            @Override
            public void onFailure(Call<StateData> call, Throwable t) {
                if (allStateApiView != null)
                    allStateApiView.onError("Servers cannot be reached. Please try again");
            }
        });
    }
}

/*
 * Sends a cell tower's identifiers as query parameters to the cell-location service and reports
 * the result through CellLocationCallback. Each request ends in exactly one callback call.
 * onSuccess gets the latitude and longitude only when the reply is 2xx and its body carries both
 * coordinates. onFailure covers any other reply and a request that fails outright. Replies arrive
 * on the main thread through RestClient's callback executor.
 */
package com.brateren.atlantis.webapi;

import com.brateren.atlantis.Pojo.CellLocation_Item.CellLocationData;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Looks up the position of a cell tower through the cell-location service (RestInterface "cell").
 */
public class CellLocationClient {

    public interface CellLocationCallback {
        void onSuccess(double lattitude, double longitude);

        void onFailure();
    }

    /**
     * Filled in through its setters. A field that is never set is sent with its default value, so
     * an int left unset goes out as "0".
     */
    public static class CellTower {
        private String radioType;
        private int mobileCountryCode;
        private int mobileNetworkCode;
        private int locationAreaCode;
        private int cellId;

        public void setRadioType(String radioType) {
            this.radioType = radioType;
        }

        public void setMobileCountryCode(int mobileCountryCode) {
            this.mobileCountryCode = mobileCountryCode;
        }

        public void setMobileNetworkCode(int mobileNetworkCode) {
            this.mobileNetworkCode = mobileNetworkCode;
        }

        public void setLocationAreaCode(int locationAreaCode) {
            this.locationAreaCode = locationAreaCode;
        }

        public void setCellId(int cellId) {
            this.cellId = cellId;
        }

        public int getCellId() {
            return cellId;
        }
    }

    public void getCellLocation(CellTower cellTower, final CellLocationCallback callback) {
        // The map's keys become the query parameter names, and every value is sent as text.
        Map<String, String> query = new HashMap<>();
        query.put("radio", String.valueOf(cellTower.radioType));
        query.put("mcc", String.valueOf(cellTower.mobileCountryCode));
        query.put("mnc", String.valueOf(cellTower.mobileNetworkCode));
        query.put("lac", String.valueOf(cellTower.locationAreaCode));
        query.put("cellid", String.valueOf(cellTower.cellId));
        RestClient.getCellLocationClient().getLocationfromCell(query).enqueue(new Callback<CellLocationData>() {
            @Override
            public void onResponse(Call<CellLocationData> call, Response<CellLocationData> response) {
                CellLocationData data = response.body();
                // A 2xx reply with no body, or with either coordinate absent, counts as a failure,
                // so onSuccess never receives a missing value.
                if (response.isSuccessful() && data != null && data.getLat() != null && data.getLon() != null) {
                    callback.onSuccess(data.getLat(), data.getLon());
                } else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFailure(Call<CellLocationData> call, Throwable t) {
                // Covers transport errors and a reply body that cannot be converted.
                callback.onFailure();
            }
        });
    }
}

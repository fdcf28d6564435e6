/*
 * Fetches the technician classification list and reports it to a listener. Static helpers look up
 * entries by position or by id in the shared techClassDatas list.
 */
package com.brateren.atlantis.UI.API.Classification;

import com.brateren.atlantis.Pojo.Classification_Item.ClassificationData;
import com.brateren.atlantis.Pojo.Classification_Item.TechClassData;
import com.brateren.atlantis.Utils.ResponseHandle;
import com.brateren.atlantis.webapi.ErrorUtils;
import com.brateren.atlantis.webapi.RestClient;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClassificationInteractorImpl implements ClassificationInteractor {

    /**
     * Static, so every instance and every static lookup below reads the same list.
     */
    public static ArrayList<TechClassData> techClassDatas = new ArrayList<>();

    @Override
    public void getClassificationList(final ClassificationChangeListener changeListener) {

        RestClient.getAtlantisClient().getClassificationArray().enqueue(new Callback<ClassificationData>() {
            @Override
            public void onResponse(Call<ClassificationData> call, Response<ClassificationData> response) {
                if (response.isSuccessful()) {
                    ClassificationData classificationData = response.body();
                    // Needs both HTTP success and a body status that passes getStatus; otherwise
                    // the server's status message is the error text.
                    if (ResponseHandle.getStatus(classificationData.getStatus())) {
                        changeListener.onShowClassification(classificationData.getTechClassData());
                    } else {
                        changeListener.onError(classificationData.getStatus().getMessage());
                    }
                } else {
                    // An HTTP error status is turned into text by ErrorUtils.parseError.
                    changeListener.onError(ErrorUtils.parseError(response));
                }
            }

            @Override
            public void onFailure(Call<ClassificationData> call, Throwable t) {
                changeListener.onError("Servers cannot be reached. Please try again");
            }
        });
    }

    /**
     * Returns null when the list is empty, but a position outside the list's range throws
     * IndexOutOfBoundsException.
     */
    public static TechClassData getClassification(int position) {

        return techClassDatas != null && !techClassDatas.isEmpty() ? techClassDatas.get(position) : null;
    }

    public static String getClassificationID(int position) {

        return techClassDatas != null && !techClassDatas.isEmpty() ? techClassDatas.get(position).getId() : null;
    }

    /**
     * Matches ids regardless of letter case and returns the first index found. For example, "ab"
     * matches an entry with id "AB". The id must not be null.
     */
    public static int getClassificationPos(String id) {
        if (techClassDatas != null && !techClassDatas.isEmpty()) {
            for (int i = 0; i < techClassDatas.size(); i++) {
                if (id.equalsIgnoreCase(techClassDatas.get(i).getId()))
                    return i;
            }
        }

        // Returns -1 both when the list is empty and when no id matches.
        return -1;
    }
}

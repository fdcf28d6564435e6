/*
 * Receives the loaded classification list, or an error message when the load fails.
 */
package com.brateren.atlantis.UI.API.Classification;

import com.brateren.atlantis.Pojo.Classification_Item.TechClassData;

import java.util.List;

public interface ClassificationView {

    void getTitleClassification(List<TechClassData> techClassData);
    void onError(String message);
}

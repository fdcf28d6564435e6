/*
 * Declares a call that loads technician classifications asynchronously and delivers the list or an
 * error message to a listener.
 */
package com.brateren.atlantis.UI.API.Classification;

import com.brateren.atlantis.Pojo.Classification_Item.TechClassData;

import java.util.List;

public interface ClassificationInteractor {

    public interface ClassificationChangeListener {
        void onShowClassification(List<TechClassData> techClassData);
        void onError(String message);
    }

    void getClassificationList(ClassificationChangeListener changeListener);


}

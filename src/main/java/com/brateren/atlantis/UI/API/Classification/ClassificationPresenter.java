/*
 * A screen calls this to request the classification list.
 */
package com.brateren.atlantis.UI.API.Classification;

public interface ClassificationPresenter {

    void getClassificationList();
}

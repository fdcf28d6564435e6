/*
 * Connects a ClassificationView to the classification interactor. The presenter asks the
 * interactor for the list, then forwards the list or the error text to the view. Unlike the other
 * presenters, it shows no progress before the request.
 */
package com.brateren.atlantis.UI.API.Classification;

import com.brateren.atlantis.Pojo.Classification_Item.TechClassData;

import java.util.List;

public class ClassificationPresenterImpl implements ClassificationPresenter, ClassificationInteractor.ClassificationChangeListener {

    public ClassificationView classificationView;
    public ClassificationInteractor addressInteractor;

    public ClassificationPresenterImpl(ClassificationView clientAddressView) {
        this.classificationView = clientAddressView;
        addressInteractor = new ClassificationInteractorImpl();
    }

    @Override
    public void getClassificationList() {
        // Returns at once, and the result comes back later in onShowClassification or onError.
        addressInteractor.getClassificationList(this);
    }

    @Override
    public void onShowClassification(List<TechClassData> techClassData) {
        // Results that arrive when there is no view are dropped.
        if (classificationView != null)
            classificationView.getTitleClassification(techClassData);
    }


    @Override
    public void onError(String error) {
        if (classificationView != null)
            classificationView.onError(error);
    }
}

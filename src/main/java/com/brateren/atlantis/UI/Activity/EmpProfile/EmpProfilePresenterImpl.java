/*
 * Sits between the screen and the interactor. getProfile shows progress and then passes this
 * object to the interactor as its listener, so both the result and the error come back here and
 * are forwarded to the view. Each call on the view is guarded by a null check. Nothing in this
 * class hides the progress indicator.
 */
package com.brateren.atlantis.UI.Activity.EmpProfile;

import com.brateren.atlantis.Pojo.EmpProfile_Item.UserProfileResult;

public class EmpProfilePresenterImpl implements EmpProfilePresenter, EmpProfileInteractor.EmpProfileChangeListener{
    public EmpProfileView empProfileView;

    public EmpProfileInteractor empProfileInteractor;

    public EmpProfilePresenterImpl(EmpProfileView empProfileView){
        this.empProfileView = empProfileView;
        // The interactor is created here rather than passed in, so it cannot be swapped out
        // without changing this constructor.
        this.empProfileInteractor = new EmpProfileInteractorImpl();
    }
    @Override
    public void getProfile() {
        if (empProfileView !=null)
        empProfileView.showProgress();
        empProfileInteractor.getProfile(this);
    }

    @Override
    public void onGetProfile(UserProfileResult userProfileResult) {
        if (empProfileView != null)
            empProfileView.getProfile(userProfileResult);
    }

    @Override
    public void onError(String msg) {
        if (empProfileView!=null)
            empProfileView.onError(msg);
    }
}

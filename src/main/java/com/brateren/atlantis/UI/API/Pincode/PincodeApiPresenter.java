package com.brateren.atlantis.UI.API.Pincode;

// Duty of the Presenter
public interface PincodeApiPresenter {

    /**
     * Performs the lookup and reports it back to the view.
     */
    void getAddressFromPincode(String pincode);


}

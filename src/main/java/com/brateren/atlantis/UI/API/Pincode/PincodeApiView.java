package com.brateren.atlantis.UI.API.Pincode;

// Duty of the View
public interface PincodeApiView {

    /**
     * Shown before a lookup starts; ending it is left to the result callbacks.
     */
    void showPunchProgress();
    void showAddressFromPincode(Data1 data);
    void onError(String message);

}

/*
 * Contract for an asynchronous pincode-to-address lookup that reports back through the nested
 * listener with address data or an error.
 */
package com.brateren.atlantis.UI.API.Pincode;

public interface PincodeApiInteractor {

    void getAddressFromPincode(String pincode, PunchApiInteractorChangeListener punchApiInteractorChangeListener);

    interface PunchApiInteractorChangeListener {
        void setAddressFromPincode(Data1 data);
        void onError(String message);
    }
}

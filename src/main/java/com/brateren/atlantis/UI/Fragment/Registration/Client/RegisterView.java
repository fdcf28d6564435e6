/*
 * Screen callbacks: progress when a request starts, then either success with the result or an
 * error message.
 */
package com.brateren.atlantis.UI.Fragment.Registration.Client;

import com.brateren.atlantis.Pojo.Register_Item.ClientRegisterResult;

public interface RegisterView {
    void onShowProgress();

    void onSuccess(ClientRegisterResult clientRegisterResult);

    void onError(String msg);
}

/*
 * Declares the three actions a callout screen can start: loading reasons, submitting a callout and
 * loading earlier callout requests.
 */
package com.brateren.atlantis.UI.Fragment.Callout;

import com.brateren.atlantis.Pojo.Callout.GetCalloutRequest;
import com.brateren.atlantis.Pojo.Callout_Item.CalloutParms;

public interface CalloutPresenter {
    void getCalloutReasons(GetCalloutRequest getCalloutRequest);
    void calloutRequest(CalloutParms calloutParams);
    void getCalledOutRequest(CalloutRequestdata calloutRequest);
}

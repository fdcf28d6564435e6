package com.brateren.atlantis.UI.API.State;

import com.brateren.atlantis.Pojo.Shift_Item.States;

import java.util.List;

/**
 * Screens with a state picker receive the list of states, or an error message.
 */
public interface AllStateApiView {

    void setAllState(List<States> states);

    void onError(String message);
}

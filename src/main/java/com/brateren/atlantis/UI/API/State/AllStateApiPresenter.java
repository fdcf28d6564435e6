package com.brateren.atlantis.UI.API.State;

/**
 * Starts loading the list of states for the screen.
 */
public interface AllStateApiPresenter {

    void getAllState();
}

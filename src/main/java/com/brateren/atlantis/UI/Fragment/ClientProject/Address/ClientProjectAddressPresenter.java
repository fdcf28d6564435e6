/*
 * Entry point the view calls to request a project's address by id.
 */
package com.brateren.atlantis.UI.Fragment.ClientProject.Address;

public interface ClientProjectAddressPresenter {
    void getProjectAddress(String id);
}

/*
 * What the address presenter calls back on: an error message, or the project's address result to
 * display.
 */
package com.brateren.atlantis.UI.Fragment.ClientProject.Address;

import com.brateren.atlantis.Pojo.ClientProjectAddress_Item.ProjectAddressResult;

public interface ClientProjectAddressView {
    void showError(String error);
    void getProjectAddress(ProjectAddressResult projectAddressResult);
}

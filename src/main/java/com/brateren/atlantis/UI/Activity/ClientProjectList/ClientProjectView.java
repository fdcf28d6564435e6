/*
 * Callbacks the project list screen implements to receive rows, progress start, success and error
 * messages.
 */
package com.brateren.atlantis.UI.Activity.ClientProjectList;

import com.brateren.atlantis.Pojo.ClientProject_Item.ClientProjectItem;

import java.util.ArrayList;

public interface ClientProjectView {


    void setProjectList(ArrayList<ClientProjectItem> clientProjectItemArrayList);

    void onShowProgress();
    void onSuccess();
    void onError(String error);

}

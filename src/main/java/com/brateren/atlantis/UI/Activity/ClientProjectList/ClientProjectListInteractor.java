/*
 * Contract for fetching the project list with sort parameters and reporting the outcome to a
 * listener.
 */
package com.brateren.atlantis.UI.Activity.ClientProjectList;

import com.brateren.atlantis.Pojo.ClientProject_Item.ClientProjectItem;
import com.brateren.atlantis.Pojo.ClientProject_Item.ProjectListParam;

import java.util.ArrayList;

public interface ClientProjectListInteractor {

    /**
     * The implementation calls onShowProject followed by onSuccess on success, or only onError on
     * failure.
     */
    interface ClientProjectChangeListener {
        void onShowProject(ArrayList<ClientProjectItem> clientProjectItemArrayList);

        void onSuccess();

        void onError(String error);


    }

    void getProjectList(ProjectListParam projectListParam,ClientProjectChangeListener clientProjectChangeListener );
}

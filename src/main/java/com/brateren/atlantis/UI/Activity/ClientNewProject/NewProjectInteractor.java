/*
 * Declares the network operations of the new-project screen: posting a project, registering a
 * company and fetching banner images. Each call takes a NewProjectChangeListener and reports back
 * through it asynchronously, with a success method or onError.
 */
package com.brateren.atlantis.UI.Activity.ClientNewProject;

import com.brateren.atlantis.Pojo.ClientProject_Item.ClientProjectItemParam;
import com.brateren.atlantis.Pojo.NewProject_Item.ProjectResult;
import com.brateren.atlantis.Pojo.Register_Item.ClientRegisterResult;
import com.brateren.atlantis.Pojo.Register_Item.ClientRegister_Param;

import java.util.List;

public interface NewProjectInteractor {

    void postProjectDetails(ClientProjectItemParam clientProjectItemParam, NewProjectChangeListener listener);

    void postCompanyDetails(ClientRegister_Param clientRegisterParam, NewProjectChangeListener listener);

    void getBannerImage(NewProjectChangeListener listener);

    /**
     * Receives results for all three requests; getProjectBanner here takes the banner list, not a
     * request.
     */
    interface NewProjectChangeListener {
        void onSuccess(String projectData, ProjectResult projectResult);

        void onSuccessRegister(ClientRegisterResult clientRegisterResult);

        void onError(String message);

        void getProjectBanner(List<String> projectBanner);
    }
}

/*
 * Declares what the new-project screen asks of its presenter: post a project, register a company
 * and load banners.
 */
package com.brateren.atlantis.UI.Activity.ClientNewProject;

import com.brateren.atlantis.Pojo.ClientProject_Item.ClientProjectItemParam;
import com.brateren.atlantis.Pojo.Register_Item.ClientRegister_Param;

public interface NewProjectPresenter {

    void postProjectDetails(ClientProjectItemParam clientProjectItemParam);

    void postCompanyDetails(ClientRegister_Param clientRegisterParam);

    void getProjectBanner();
}

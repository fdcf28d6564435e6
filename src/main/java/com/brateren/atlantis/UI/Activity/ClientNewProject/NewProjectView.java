/*
 * Callback contract for a new-project screen, through which results are reported back: a created
 * project with its message, a client registration, banner image strings, an error message, or a
 * request to show progress.
 */
package com.brateren.atlantis.UI.Activity.ClientNewProject;

import com.brateren.atlantis.Pojo.NewProject_Item.ProjectResult;
import com.brateren.atlantis.Pojo.Register_Item.ClientRegisterResult;

import java.util.List;

public interface NewProjectView {


    void onSuccess(String message, ProjectResult projectResult);

    void onError(String msg);

    void onSuccessRegister(ClientRegisterResult registerResult);

    void showProjectBanner(List<String> projectBanner);

    void onShowProgress();
}

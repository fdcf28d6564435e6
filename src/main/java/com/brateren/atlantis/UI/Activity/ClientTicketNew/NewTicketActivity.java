/*
 * Collects a new support ticket and submits it through the presenter. init reads an optional fixed
 * project from the intent extras and asks the presenter for the drop-down data. The presenter
 * calls back showProjectList and showDropDown, which fill the three spinners; each spinner's
 * listener stores its current choice in projectData, categoryData or priorityData. Files picked
 * from the menu pile up in attachmentFileList. Pressing the button runs the annotation validator,
 * and only onValidationSucceeded builds the request from the stored choices, text fields and
 * files, then posts it. onCommentSuccess then closes the screen.
 */
package com.brateren.atlantis.UI.Activity.ClientTicketNew;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.brateren.atlantis.R;
import com.brateren.atlantis.Pojo.ClientProject_Item.ClientProjectItem;
import com.brateren.atlantis.Pojo.ClientTicket_Item.Data;
import com.brateren.atlantis.Pojo.ClientTicket_Item.NewTicketItemParam;
import com.brateren.atlantis.Pojo.MultipleFile_Item.MultipleFileResult;
import com.brateren.atlantis.UI.Activity.BaseActivity;
import com.brateren.atlantis.UI.Activity.CommentWithMultipleFileActivity;
import com.brateren.atlantis.UI.Adapter.MultipleFileAdapter;
import com.brateren.atlantis.UI.Custom_Widget.CustomEditText;
import com.brateren.atlantis.UI.Custom_Widget.CustomSearchableSpinner.KeyPairBoolData;
import com.brateren.atlantis.UI.Custom_Widget.CustomSearchableSpinner.SingleSpinnerSearch;
import com.brateren.atlantis.UI.Custom_Widget.CustomSearchableSpinner.SpinnerListener;
import com.brateren.atlantis.UI.Custom_Widget.RecyclerView.EmptyRecyclerView;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.PermissionDialogView;
import com.kbeanie.multipicker.api.FilePicker;
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenFile;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Length;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import permission.auron.com.permissionhelper.PermissionResult;

public class NewTicketActivity extends BaseActivity implements NewTicketView,
        Validator.ValidationListener, MultipleFileAdapter.MyClickListener, FilePickerCallback {

    @BindView(R.id.sp_project)
    @NotEmpty(trim = true)
    @Order(1)
    public SingleSpinnerSearch spProject;

    @BindView(R.id.sp_category)
    @NotEmpty(trim = true)
    @Order(2)
    public SingleSpinnerSearch spCategory;

    @BindView(R.id.sp_priority)
    @NotEmpty(trim = true)
    @Order(3)
    public SingleSpinnerSearch spPriority;

    @BindView(R.id.et_feedback_subject)
    @NotEmpty(trim = true)
    @Length(max = 60, message = "The subject may not be greater than 60 characters.")
    @Order(4)
    public CustomEditText etFeedbackSubject;

    @BindView(R.id.et_message_value)
    @NotEmpty(trim = true)
    @Length(max = 500, message = "The description may not be greater than 500 characters.")
    @Order(5)
    public CustomEditText etMessageValue;

    @BindView(R.id.btn_update)
    public Button btnUpdate;

    @BindView(R.id.recycleview)
    public EmptyRecyclerView recycleview;

    public Validator validator;
    public Context context;
    public List<KeyPairBoolData> projectList;
    public List<KeyPairBoolData> categoryList;
    public List<KeyPairBoolData> priorotyList;
    public List<String> arrayListPriorityKey;
    public List<String> arrayListCategoryKey;
    public LinearLayoutManager linearLayoutManager;
    public MultipleFileAdapter multipleFileAdapter;
    public List<MultipleFileResult> attachmentFileList;
    public FilePicker filePicker;
    public NewTicketPresenter newTicketPresenter;
    /**
     * Both are set only when the extras hold a non-null "projectname"; the id is then read from
     * "projectid", and it may still be null.
     */
    public String defaultProject,defaultProjectID;
    /**
     * These start as empty instances, so onValidationSucceeded can read their values even if a
     * spinner listener has not fired yet.
     */
    public KeyPairBoolData projectData = new KeyPairBoolData();
    public KeyPairBoolData categoryData = new KeyPairBoolData();
    public KeyPairBoolData priorityData = new KeyPairBoolData();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = NewTicketActivity.this;
        init(getIntent().getExtras());
    }
    public final void init(Bundle bundle){
        // A project name passed in means the ticket is tied to that project; loadProject later
        // locks the spinner on the matching id.
        if (bundle!=null&&bundle.containsKey("projectname")&&bundle.getString("projectname")!=null){
            defaultProject = bundle.getString("projectname");
            defaultProjectID = bundle.getString("projectid");
        }
        newTicketPresenter = new NewTicketPresenterImpl(this);
        newTicketPresenter.getDropDownList();
        // Initiate ValidationLibrary
        validator = new Validator(this);
        validator.setValidationListener(this);

        projectList = new ArrayList<>();
        categoryList  = new ArrayList<>();
        priorotyList = new ArrayList<>();
        arrayListPriorityKey = new ArrayList<>();
        arrayListCategoryKey = new ArrayList<>();
        // Intialize file List
        attachmentFileList = new ArrayList<>();
        // The adapter receives attachmentFileList itself, and onFilesChosen and onItemClick change
        // that same list before asking for a redraw.
        multipleFileAdapter = new MultipleFileAdapter(context, attachmentFileList);
        linearLayoutManager = new LinearLayoutManager(context);
        recycleview.setLayoutManager(linearLayoutManager);
        recycleview.setAdapter(multipleFileAdapter);
        multipleFileAdapter.setOnItemClickListener(this);
    }

    @OnClick(R.id.btn_update)
    public void onSubmitClick(){
        // Runs the annotated checks; the listener set in init then gets either
        // onValidationSucceeded or onValidationFailed.
        validator.validate();
    }

    @Override
    public void showDropDown(Data response) {
        // One response carries both the category and the priority data, so both spinners are
        // rebuilt together.
        loadCategory(response);
        loadPriority(response);
    }

    @Override
    public void showProjectList(List<ClientProjectItem> projectItemsList) {
        loadProject(projectItemsList);
    }

    @Override
    public void onSuccess() {
        Common_Utils.hideProgress();
    }

    @Override
    public void showProgress() {
        Common_Utils.showProgress(context);
    }

    @Override
    public void onError(String error) {
        Common_Utils.hideProgress();
        Common_Utils.showToast(error);
    }

    @Override
    public void onValidationSucceeded() {
        try {
            NewTicketItemParam item = new NewTicketItemParam();
            // The project id from the extras is used only when a default project was given and
            // loadProject matched it and locked the spinner; otherwise the spinner choice is used.
            if (Common_Utils.isNotNullOrEmpty(defaultProject) && !spProject.isEnabled()){
                item.setProject_id(defaultProjectID);
            }else {
                item.setProject_id(projectData.getValues());
            }
            item.setCategory(categoryData.getValues());
            item.setPriority(priorityData.getValues());
            item.setSubject(etFeedbackSubject.getText().toString());
            item.setDescription(etMessageValue.getText().toString());

            // The files are checked before posting; if getValidAttachment rejects them, a toast is
            // shown and nothing is sent, so the user can remove files and submit again.
            List<File> fileList = getAttachment();
            Boolean isValidAttachment = CommentWithMultipleFileActivity.getValidAttachment(fileList);
            if (!isValidAttachment){
                Common_Utils.showToast("Attachment limit is 10 MB");
                return;
            }
            item.setAttachment(fileList);
            newTicketPresenter.postNewTicket(item);
        }catch (Exception e){
            e.printStackTrace();
            Common_Utils.showToast("Unable to create the ticket");
        }
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        Common_Utils.showError(this,errors);
    }

    @Override
    public void onCommentSuccess() {
        // Closing here returns to the ticket list, whose onResume fetches the tickets again.
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        // The attachment item is made visible only on this screen, so the shared menu resource can
        // hide it elsewhere.
        menu.findItem(R.id.action_attachment).setVisible(true);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()){
            case R.id.action_attachment:
                getPermissionInfo();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public final void getPermissionInfo() {
        // Both storage permissions must be granted before the picker opens.
        final String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        NewTicketActivity.this.askCompactPermissions(permissions, new PermissionResult() {
            @Override
            public void permissionGranted() {
                //permission granted call the method here
                openFile();
            }

            @Override
            public void permissionDenied() {
                // A plain denial and a permanent denial both lead to the same settings dialog, so
                // the picker opens only on the granted path.
                PermissionDialogView.gotoSettingsDialog(NewTicketActivity.this, PermissionDialogView.PHONE_PERMISSION);
            }

            @Override
            public void permissionForeverDenied() {
                // user has checked "never ask again", so point to the app settings
                PermissionDialogView.gotoSettingsDialog(NewTicketActivity.this, PermissionDialogView.PHONE_PERMISSION);
            }
        });
    }

    public final void openFile() {
        // A new picker is made on every open and kept in the field, because onActivityResult must
        // submit the result to this same instance.
        filePicker = getFilePicker();
        filePicker.allowMultiple();
        filePicker.pickFile();
    }
    public final FilePicker getFilePicker() {
        filePicker = new FilePicker(this);
        filePicker.setCacheLocation(400);
        filePicker.setFilePickerCallback(this);
        return filePicker;
    }
    @Override
    public void onItemClick(int position) {
        // The position comes from the adapter's row, which matches the list index because the
        // adapter shows this list in order.
        attachmentFileList.remove(position);
        multipleFileAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 7555 is the file picker's request code
        if (resultCode == Activity.RESULT_OK && requestCode == 7555) {
            // Passing the data to the picker makes it call onFilesChosen on this activity, since
            // getFilePicker registered it as the callback.
            filePicker.submit(data);
        }
    }

    @Override
    public void onFilesChosen(List<ChosenFile> files) {
        // New picks are appended, so several trips to the picker add up rather than replace
        // earlier files.
        for (ChosenFile file : files){
            MultipleFileResult result = new MultipleFileResult();
            result.setChosenFile(file);
            attachmentFileList.add(result);
        }
        multipleFileAdapter.notifyDataSetChanged();
    }

    /**
     * Returns an empty list, never null, when nothing is attached, and builds each File from the
     * picked file's original path.
     */
    public final List<File> getAttachment(){
        List<File>fileList = new ArrayList<>();
        if (attachmentFileList!=null&&!attachmentFileList.isEmpty()){
            for (MultipleFileResult result : attachmentFileList){
                File attachedFile = new File(result.getChosenFile().getOriginalPath());
                fileList.add(attachedFile);
            }
        }
        return fileList;
    }

    public final void loadProject(List<ClientProjectItem> projectItemsList) {
        if (projectList!=null&&!projectList.isEmpty()){
            projectList.clear();
        }
        // Stays -1 when no project matches the default id, and that value is passed on to the
        // spinner as its default position.
        int defaultPosition = -1;
        KeyPairBoolData proDD;
        for (int i = 0; i < projectItemsList.size(); i++) {
            proDD = new KeyPairBoolData();
            // Ids are 1-based positions, so the third project gets id 3, while the project's own
            // id is kept in values.
            proDD.setId(i+1);
            proDD.setName(projectItemsList.get(i).getName());
            proDD.setValues(projectItemsList.get(i).getId());
            String projectID = projectItemsList.get(i).getId();
            proDD.setSelected(false);
            projectList.add(proDD);
            // The match ignores case. If a project's id is "7" and the default id is "7", a match
            // at index 2 disables the spinner and sets defaultPosition to 2. If several projects
            // match, the last one wins.
            if (Common_Utils.isNotNullOrEmpty(defaultProjectID)&&defaultProjectID.equalsIgnoreCase(projectID)){
                spProject.setEnabled(false);
                defaultPosition = i;
            }
        }

        spProject.setItems(projectList, false, defaultPosition, new SpinnerListener() {
            @Override
            public void onItemsSelected(List<KeyPairBoolData> items) {
                // The first selected item is kept; if none is selected, projectData keeps its
                // earlier value.
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).isSelected()) {
                        projectData = items.get(i);
                        break;
                    }
                }
            }
        });

    }

    public final void loadPriority(Data response) {
        if (arrayListPriorityKey!=null&&!arrayListPriorityKey.isEmpty()){
            arrayListPriorityKey.clear();
        }
        // The key list sets the spinner's order, and each key is also the value sent with the
        // ticket.
        arrayListPriorityKey.addAll(response.getPriorityKeys());
        if (priorotyList!=null&&!priorotyList.isEmpty()){
            priorotyList.clear();
        }
        KeyPairBoolData prioDD;
        for (int i = 0; i < arrayListPriorityKey.size(); i++) {
            prioDD = new KeyPairBoolData();
            prioDD.setId(i+1);
            // The shown name is looked up in the priority map by key, so two keys give items with
            // ids 1 and 2 and names from that map.
            prioDD.setName(response.getPriorityDd().get(arrayListPriorityKey.get(i)));
            prioDD.setValues(arrayListPriorityKey.get(i));
            prioDD.setSelected(false);
            priorotyList.add(prioDD);
        }

        spPriority.setItems(priorotyList, false, -1, new SpinnerListener() {
            @Override
            public void onItemsSelected(List<KeyPairBoolData> items) {
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).isSelected()) {
                        priorityData = items.get(i);
                        break;
                    }
                }
            }
        });
    }

    public final void loadCategory(Data response) {
        if (arrayListCategoryKey!=null&&!arrayListCategoryKey.isEmpty()){
            arrayListCategoryKey.clear();
        }
        // Same scheme as priority: the key order sets the position, the key becomes the value, and
        // the name comes from the category map.
        arrayListCategoryKey.addAll(response.getCategory_keys());
        if (categoryList!=null&&!categoryList.isEmpty()){
            categoryList.clear();
        }
        KeyPairBoolData categoryDD;
        for (int i = 0; i < arrayListCategoryKey.size(); i++) {
            categoryDD = new KeyPairBoolData();
            categoryDD.setId(i+1);
            categoryDD.setName(response.getCategoryDd().get(arrayListCategoryKey.get(i)));
            categoryDD.setValues(arrayListCategoryKey.get(i));
            categoryDD.setSelected(false);
            categoryList.add(categoryDD);
        }
        // The -1 sets no preselected position, so the user must choose a category before the
        // NotEmpty check passes.
        spCategory.setItems(categoryList, false, -1, new SpinnerListener() {
            @Override
            public void onItemsSelected(List<KeyPairBoolData> items) {
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).isSelected()) {
                        categoryData = items.get(i);
                        break;
                    }
                }
            }
        });
    }


    @Override
    public int getActivityTitle() {
        return R.string.new_ticket;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_ticket_new;
    }




}

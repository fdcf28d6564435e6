/*
 * Drives the first page of an EODR edit flow, where the user fills in assets onsite, overtime
 * hours, technician count and issues, and sees a read-only job number and job name. When the view
 * is created it reads ids from secure preferences and asks the presenter for the report, using the
 * EODR id first, then the project id, then the shift id. Results come back through the EODRView
 * callbacks. These fill the fields and write the returned shift and EODR ids back to preferences,
 * so later saves update the existing report instead of creating a new one. Manual saves and
 * autosave events copy the non-empty fields into one shared EODRDataRequest. The status and
 * flagAutoSave fields carry the autosave mode into the success and error callbacks, so autosaves
 * show no toasts.
 */
package com.brateren.atlantis.UI.Fragment.EODR.Edit;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.brateren.atlantis.Pojo.EODR.EODRData;
import com.brateren.atlantis.Pojo.EODR.EODRDataRequest;
import com.brateren.atlantis.Pojo.EODR.EODRResponseData;
import com.brateren.atlantis.Pojo.EODR.GetEODRequest;
import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Activity.EODR.EODRActivity;
import com.brateren.atlantis.UI.Activity.EODR.Edit.EODRPresenter;
import com.brateren.atlantis.UI.Activity.EODR.Edit.EODRPresenterImpl;
import com.brateren.atlantis.UI.Activity.EODR.Edit.EODRView;
import com.brateren.atlantis.UI.Custom_Widget.CustomEditText;
import com.brateren.atlantis.UI.Event.AutosaveEvent;
import com.brateren.atlantis.UI.Fragment.BaseFragment;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.DecimalDigitsInputFilter;
import com.brateren.atlantis.Utils.SecurePreferences;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own presenter view, swipe-refresh listener and receiver of data pushed by
 * EODRActivity through sendData.
 */
public class BasicInformationFragment extends BaseFragment implements EODRActivity.DataFromActivityToFragment, SwipeRefreshLayout.OnRefreshListener, EODRView {

    @BindView(R.id.et_no_of_tech)
    public CustomEditText etNoOfTech;

    @BindView(R.id.et_assets)
    public CustomEditText etAsset;

    @BindView(R.id.et__ot_hours)
    public CustomEditText etOTHourse;

    @BindView(R.id.et_job_name)
    public CustomEditText etJobName;

    @BindView(R.id.et_job_number)
    public CustomEditText etJobNumber;

    @BindView(R.id.txt_issues_concerns)
    public EditText etIssuesconcerns;

    @BindView(R.id.btn_draft)
    public Button btnDarft;

    @BindView(R.id.btn_next)
    public Button btnNext;

    @BindView(R.id.btn_next1)
    public Button getBtnNext1;

    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.ll_view_btn)
    public LinearLayout linearLayoutBtn;

    public SecurePreferences securePreferences;
    /**
     * Set only by getEODRDetailsResult on a project-id load; its tasks-for-tomorrow list is copied
     * into the request as tasks completed today on every save path.
     */
    public EODRData eodrData12;
    public String eodrId, shiftID, projectId;
    /**
     * Created once in init and reused for every save; fields are set only when the input is
     * non-empty, so a field the user clears keeps its earlier value in the request.
     */
    public EODRDataRequest eodrRequest;
    public EODRPresenter eodrPresenter;
    public Context context;
    public String type, pname, location;
    /**
     * Mirrors the tasks-for-tomorrow list of the last project-id load; it is cleared and refilled
     * on each such result.
     */
    public List<String> mylist;
    /**
     * True while a details request made by project id is outstanding; getEODRDetailsResult reads
     * it to choose the task-list path, and both that method and showSuccess reset it.
     */
    public boolean projectFlag = false;
    /**
     * "final" lets showSuccess show the server message; onEvent sets "draft" for the duration of
     * an autosave, and the success and error callbacks set it back.
     */
    public String status = "final";
    /**
     * True from the start of an autosave until its callback arrives; while set,
     * showEODRDetaialError shows no toast.
     */
    public boolean flagAutoSave;

    public static BasicInformationFragment newInstance() {
        BasicInformationFragment fragment = new BasicInformationFragment();
        return fragment;
    }

    /**
     * Stores the arguments under the keys "eodrdata", "type", "location", "pname" and "copyflag";
     * init reads type, pname and location from secure preferences rather than from this bundle.
     */
    public static BasicInformationFragment newInstance(EODRData eodrData12, String type, String pname, String location, Boolean flagcopy) {
        BasicInformationFragment fragment = new BasicInformationFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("eodrdata", eodrData12);
        bundle.putString("type", type);
        bundle.putString("location", location);
        bundle.putString("pname", pname);

        bundle.putBoolean("copyflag", flagcopy);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_basic_information;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    /**
     * Runs once per view creation. Everything is in one try, so an exception stops the rest of the
     * setup at that point.
     */
    public void init() {
        try {
            mylist = new ArrayList<>();
            etOTHourse.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(4, 2)});
            context = getActivity();
            new GetEODRequest();
            securePreferences = Common_Utils.getSecurePreferences();
            swipeRefreshLayout.setColorSchemeColors(getActivity().getResources().getColor(R.color.white));
            swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.accent);
            swipeRefreshLayout.setOnRefreshListener(this);
            // These ids are the shared state between pages and saves; getEODRDetailsResult and
            // showSuccess write them back after server replies.
            shiftID = securePreferences.getString("shift_id");
            eodrId = securePreferences.getString("eodr_id");
            projectId = securePreferences.getString("project_id");
            Common_Utils.isNotNullOrEmpty(eodrId);
            // The presenter is kept across view re-creation, so it is built only the first time.
            if (eodrPresenter == null) {
                eodrPresenter = new EODRPresenterImpl(this);
            }
            new EODRData();

            GetEODRequest getParamEODRequset = new GetEODRequest();
            // Lookup priority is EODR id, then project id, then shift id; if all three are empty,
            // no details request is sent and the fields keep their layout defaults.
            if (Common_Utils.isNotNullOrEmpty(eodrId)) {
                getParamEODRequset.setEodrID(eodrId);
                eodrPresenter.getEODRDetails("onCreate", getParamEODRequset);
            } else if (Common_Utils.isNotNullOrEmpty(projectId)) {
                // Marks the load as project-based so the result fills the task list instead of the
                // input fields.
                projectFlag = true;
                getParamEODRequset.setProjectID(projectId);
                eodrPresenter.getEODRDetails("onCreate", getParamEODRequset);
            } else if (Common_Utils.isNotNullOrEmpty(shiftID)) {
                getParamEODRequset.setShiftId(shiftID);
                eodrPresenter.getEODRDetails("onCreate", getParamEODRequset);
            }
            eodrRequest = new EODRDataRequest();

            type = securePreferences.getString("type");
            pname = securePreferences.getString("pname");
            location = securePreferences.getString("location");

            try {
                // Joins a multi-line location onto one line: two or three lines are joined with
                // two spaces, and with four lines the last is joined with one space, so "A\nB"
                // becomes "A  B". One line, or five or more, is left as is. A null location throws
                // here, is caught, and stays null.
                String str[] = location.split("\n");
                int count = str.length;

                if (count == 2) {
                    location = str[0] + "  " + str[1];
                } else if (str.length == 3) {
                    location = str[0] + "  " + str[1] + "  " + str[2];
                } else if (str.length == 4) {
                    location = str[0] + "  " + str[1] + "  " + str[2] + " " + str[3];
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            getArguments().getBoolean("copyflag");

            // Splits pname on "-" and keeps the spaces around each part. Example: "123-Main-TX"
            // with location "X" gives job number "123" and job name "Main - TX , X". With one
            // part, the number gets " - location" appended. With four parts, the fourth is dropped
            // and the name is set only when location is non-empty. With five or more parts,
            // neither field is set.
            if (Common_Utils.isNotNullOrEmpty(pname)) {

                try {
                    String[] name = pname.split("-");
                    int count = name.length;

                    if (count == 1) {

                        String jobNumberstr = name[0];

                        if (Common_Utils.isNotNullOrEmpty(jobNumberstr) && Common_Utils.isNotNullOrEmpty(location)) {
                            etJobNumber.setText(jobNumberstr + " - " + location);
                        } else {
                            etJobNumber.setText(jobNumberstr);
                        }

                    } else if (name.length == 2) {
                        String jobNumberstr = name[0];
                        String jobNamestr = name[1];
                        etJobNumber.setText(jobNumberstr);
                        if (Common_Utils.isNotNullOrEmpty(jobNamestr) && Common_Utils.isNotNullOrEmpty(location)) {
                            etJobName.setText(jobNamestr + " - " + location);
                        }
                    } else if (name.length == 3) {
                        String jobNumberstr = name[0];
                        String jobNamestr = name[1];
                        String statestr = name[2];
                        etJobNumber.setText(jobNumberstr);
                        if (Common_Utils.isNotNullOrEmpty(jobNamestr) && Common_Utils.isNotNullOrEmpty(statestr)) {
                            etJobName.setText(jobNamestr + " - " + statestr + (Common_Utils.isNotNullOrEmpty(location) ? " , " + location : ""));
                        }
                    } else if (name.length == 4) {
                        String jobNumberstr = name[0];
                        String jobNamestr = name[1];
                        String str3 = name[2];
                        etJobNumber.setText(jobNumberstr);
                        if (Common_Utils.isNotNullOrEmpty(jobNamestr) && Common_Utils.isNotNullOrEmpty(location)) {
                            etJobName.setText(jobNamestr + " - " + str3 + " , " + location);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Fallback when the parsing above throws: only the job number is filled, from
                    // the first part.
                    String str[] = pname.split("-");
                    if (str.length > 0) {
                        String jobNumberstr = str[0];
                        etJobNumber.setText(jobNumberstr);
                    }
                }
            }

            // Job number and name are derived from preferences and are never editable, in either
            // mode.
            etJobName.setEnabled(false);
            etJobNumber.setEnabled(false);
            linearLayoutBtn.setVisibility(View.GONE);
            // "view" (any case) is read-only mode: the save buttons are hidden, every input is
            // disabled and the ll_view_btn row is shown. Any other or empty type gives edit mode.
            if (Common_Utils.isNotNullOrEmpty(type) && type.equalsIgnoreCase("view")) {
                btnDarft.setVisibility(View.GONE);
                btnNext.setVisibility(View.GONE);
                etJobName.setEnabled(false);
                etJobNumber.setEnabled(false);
                etIssuesconcerns.setEnabled(false);
                etOTHourse.setEnabled(false);
                etNoOfTech.setEnabled(false);
                etAsset.setEnabled(false);
                linearLayoutBtn.setVisibility(View.VISIBLE);
            } else {
                btnDarft.setVisibility(View.VISIBLE);
                btnNext.setVisibility(View.VISIBLE);
                etJobName.setEnabled(false);
                etJobNumber.setEnabled(false);
                etIssuesconcerns.setEnabled(true);
                etOTHourse.setEnabled(true);
                etNoOfTech.setEnabled(true);
                etAsset.setEnabled(true);
                linearLayoutBtn.setVisibility(View.GONE);
            }

            // Keep the parent from stealing touches while the long text field scrolls
            etIssuesconcerns.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // The parent is held off only when the field has focus and more than 6 lines.
                    // An ACTION_SCROLL event releases the hold and is consumed; every other event
                    // returns false, so the EditText still handles it itself.
                    if (etIssuesconcerns.hasFocus()) {
                        if (etIssuesconcerns.getLineCount() > 6) {
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                                case MotionEvent.ACTION_SCROLL:
                                    v.getParent().requestDisallowInterceptTouchEvent(false);
                                    return true;
                            }
                        }
                    }
                    return false;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sendData(EODRData eodrData) {
        updateData(eodrData);
    }

    /**
     * Only non-empty values overwrite the fields; an empty or missing value leaves what is already
     * shown. A null argument throws inside the try and changes nothing.
     */
    public void updateData(EODRData eodrByID) {
        try {
            String apAssestOnsite = eodrByID.getApAssestOnsite();
            String otHours = eodrByID.getOtHours();
            String mIssue_and_concerns = eodrByID.getIssue_and_concerns();
            String otTechsOnsite = eodrByID.getOtTechsOnsite();
            if (Common_Utils.isNotNullOrEmpty(apAssestOnsite)) {
                etAsset.setText(apAssestOnsite);
            }
            if (Common_Utils.isNotNullOrEmpty(mIssue_and_concerns)) {
                etIssuesconcerns.setText(mIssue_and_concerns);
            }
            if (Common_Utils.isNotNullOrEmpty(otHours)) {
                etOTHourse.setText(otHours);
            }
            if (Common_Utils.isNotNullOrEmpty(otTechsOnsite)) {
                etNoOfTech.setText(otTechsOnsite);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Assets onsite is the one required field. If it is empty, the field shows an error and
     * nothing is saved and the page does not change.
     */
    @OnClick(R.id.btn_next)
    public void setBtnNext() {
        try {
            etJobName.getText().toString();
            etJobNumber.getText().toString();
            String asset = etAsset.getText().toString();
            String issueconcerns = etIssuesconcerns.getText().toString();
            String otHours = etOTHourse.getText().toString();
            String noofTechs = etNoOfTech.getText().toString();
            if (Common_Utils.isNotNullOrEmpty(asset)) {
                eodrRequest.setApAssestOnsite(asset);
            }
            if (Common_Utils.isNotNullOrEmpty(issueconcerns)) {
                eodrRequest.setIssue_and_concerns(issueconcerns);
            }
            if (Common_Utils.isNotNullOrEmpty(otHours)) {
                eodrRequest.setOtHours(otHours);
            }
            if (Common_Utils.isNotNullOrEmpty(noofTechs)) {
                eodrRequest.setOtTechsOnsite(noofTechs);
            }
            // Moves to page 1 right after starting the save, without waiting for the server reply.
            // The reply still arrives in showSuccess or showEODRDetaialError.
            if (Common_Utils.isNotNullOrEmpty(asset)) {
                if (eodrData12 != null && eodrData12.getTaskForTomorrow() != null)
                    eodrRequest.setTaskCompletedToday(eodrData12.getTaskForTomorrow());

                getEODRRequest(eodrRequest);
                ((EODRActivity) getActivity()).setPosition(1);
            } else {
                etAsset.setError("AP Assets Onsite should not be empty.");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same copy as setBtnNext, but with no required field and no page change. Status stays
     * "final", so a successful draft save still shows the server message.
     */
    @OnClick(R.id.btn_draft)
    public void setBtnDraft() {
        try {
            etJobName.getText().toString();
            etJobNumber.getText().toString();
            String asset = etAsset.getText().toString();
            String issueconcerns = etIssuesconcerns.getText().toString();
            String otHours = etOTHourse.getText().toString();
            String noofTechs = etNoOfTech.getText().toString();
            if (Common_Utils.isNotNullOrEmpty(asset)) {
                eodrRequest.setApAssestOnsite(asset);
            }
            if (Common_Utils.isNotNullOrEmpty(issueconcerns)) {
                eodrRequest.setIssue_and_concerns(issueconcerns);
            }
            if (Common_Utils.isNotNullOrEmpty(otHours)) {
                eodrRequest.setOtHours(otHours);
            }
            if (Common_Utils.isNotNullOrEmpty(noofTechs)) {
                eodrRequest.setOtTechsOnsite(noofTechs);
            }
            if (eodrData12 != null && eodrData12.getTaskForTomorrow() != null)
                eodrRequest.setTaskCompletedToday(eodrData12.getTaskForTomorrow());

            getEODRRequest(eodrRequest);


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Used in view mode: moves to the next page without saving anything.
     */
    @OnClick(R.id.btn_next1)
    public void setBtnNext1() {
        ((EODRActivity) getActivity()).setPosition(1);
    }

    /**
     * Follows the same priority as init, but reuses the shiftID field instead of re-reading it.
     * The last branch sends a request even when that shift id is empty.
     */
    @Override
    public void onRefresh() {
        try {
            eodrId = securePreferences.getString("eodr_id");
            projectId = securePreferences.getString("project_id");
            if (Common_Utils.isNotNullOrEmpty(eodrId)) {
                GetEODRequest getParamEODRequset = new GetEODRequest();
                getParamEODRequset.setEodrID(eodrId);
                eodrPresenter.getEODRDetails("onCreate", getParamEODRequset);
            } else if (Common_Utils.isNotNullOrEmpty(projectId)) {
                projectFlag = true;
                GetEODRequest getParamEODRequset = new GetEODRequest();
                getParamEODRequset.setProjectID(projectId);
                eodrPresenter.getEODRDetails("onCreate", getParamEODRequset);
            } else {
                GetEODRequest getParamEODRequset = new GetEODRequest();
                getParamEODRequset.setShiftId(shiftID);
                eodrPresenter.getEODRDetails("onCreate", getParamEODRequset);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delivered on the main thread, and only while the fragment is between onStart and onStop.
     * Status must be "draft" before the save starts so that showSuccess skips its toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AutosaveEvent event) {
        if (event.isFlagAutoSave()) {
            status = "draft";
            autoSavedata();
        }
    }

    /**
     * Reloads preferences and the EODR id, since autosave can fire at times other than a button
     * press.
     */
    public final void autoSavedata() {
        try {
            securePreferences = Common_Utils.getSecurePreferences();

            eodrId = securePreferences.getString("eodr_id");
            // Set before any request so that a failure reported to showEODRDetaialError stays
            // silent.
            flagAutoSave = true;
            etJobName.getText().toString();
            etJobNumber.getText().toString();
            String asset = etAsset.getText().toString();
            String issueconcerns = etIssuesconcerns.getText().toString();
            String otHours = etOTHourse.getText().toString();
            String noofTechs = etNoOfTech.getText().toString();
            if (Common_Utils.isNotNullOrEmpty(asset)) {
                eodrRequest.setApAssestOnsite(asset);
            }
            if (Common_Utils.isNotNullOrEmpty(issueconcerns)) {
                eodrRequest.setIssue_and_concerns(issueconcerns);
            }
            if (Common_Utils.isNotNullOrEmpty(otHours)) {
                eodrRequest.setOtHours(otHours);
            }
            if (Common_Utils.isNotNullOrEmpty(noofTechs)) {
                eodrRequest.setOtTechsOnsite(noofTechs);
            }
            if (eodrData12 != null && eodrData12.getTaskForTomorrow() != null) {
                eodrRequest.setTaskCompletedToday(eodrData12.getTaskForTomorrow());
            }

            // Sends only when at least one input or the task list has something to save. Otherwise
            // no callback will come, so the flags are reset here.
            if (Common_Utils.isNotNullOrEmpty(asset) || Common_Utils.isNotNullOrEmpty(issueconcerns) || Common_Utils.isNotNullOrEmpty(otHours) || Common_Utils.isNotNullOrEmpty(noofTechs) || (eodrData12 != null && eodrData12.getTaskForTomorrow() != null)) {
                getEODRRequest(eodrRequest);
            } else {
                flagAutoSave = false;
                status = "final";
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-reads both ids because a previous create may have stored a new EODR id. Nothing is sent
     * unless a shift id is stored. With an EODR id the report is updated; otherwise a new one is
     * created for the shift, with the shift id set on the request.
     */
    public void getEODRRequest(EODRDataRequest eodrRequest) {
        eodrId = securePreferences.getString("eodr_id");
        shiftID = securePreferences.getString("shift_id");
        if (eodrRequest != null && Common_Utils.isNotNullOrEmpty(shiftID)) {
            if (Common_Utils.isNotNullOrEmpty(eodrId)) {
                eodrPresenter.updateEODR(eodrId, eodrRequest);
            } else {
                eodrRequest.setShiftID(shiftID);
                eodrPresenter.createEODR(shiftID, eodrRequest);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so autosave events reach this fragment only while
        // it is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void showEODRProgress() {
        Common_Utils.showProgress(context);
    }

    /**
     * A project-based result only refreshes eodrData12 and mylist, and leaves the inputs
     * untouched. Any other result fills the inputs and stores the shift and EODR ids, so the next
     * save updates that report. Example: a shift-id load that returns id "E1" makes getEODRRequest
     * call updateEODR("E1", ...).
     */
    @Override
    public void getEODRDetailsResult(EODRData eodrByID) {
        if (projectFlag) {
            if (!mylist.isEmpty()) {
                mylist.clear();
            }

            this.eodrData12 = eodrByID;
            if (eodrData12 != null && eodrData12.getTaskForTomorrow() != null) {
                mylist.addAll(eodrData12.getTaskForTomorrow());

            }
        } else {
            updateData(eodrByID);
            if (eodrByID != null && !projectFlag) {
                if (Common_Utils.isNotNullOrEmpty(eodrByID.getShiftID())) {
                    securePreferences.put("shift_id", eodrByID.getShiftID());
                }
                if (Common_Utils.isNotNullOrEmpty(eodrByID.getId())) {
                    securePreferences.put("eodr_id", eodrByID.getId());
                }
            }
        }

        // Reset after every result, so a later refresh or save is not treated as a project load
        // unless a project id is chosen again.
        projectFlag = false;
        if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Ends any refresh and progress indicator. Errors are shown to the user only for manual
     * actions; an autosave failure just clears the autosave state.
     */
    @Override
    public void showEODRDetaialError(String errorStr) {
        if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
        Common_Utils.hideProgress();
        if (!flagAutoSave) {
            if (Common_Utils.isNotNullOrEmpty(errorStr)) {
                Common_Utils.showToast(errorStr);
            }
        }else {
            flagAutoSave = false;
            status = "final";
        }
    }

    /**
     * Shows the server message only for manual saves, when status is "final". Ids returned by a
     * create are stored so that later saves update that report. The flags are reset for every
     * success.
     */
    @Override
    public void showSuccess(EODRResponseData message) {
        if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
        Common_Utils.hideProgress();
        projectFlag = false;
        if (Common_Utils.isNotNullOrEmpty(status)) {
            if (status.equalsIgnoreCase("final")) {
                if (message != null && message.getStatus() != null) {
                    if (Common_Utils.isNotNullOrEmpty(message.getStatus().getMessage())) {
                        Common_Utils.showToast(message.getStatus().getMessage());
                    }
                }
            }
        }
        if (message != null && message.getData() != null) {
            EODRData data = message.getData();
            if (Common_Utils.isNotNullOrEmpty(data.getShiftID())) {
                securePreferences.put("shift_id", data.getShiftID());
            }
            if (Common_Utils.isNotNullOrEmpty(data.getId())) {
                securePreferences.put("eodr_id", data.getId());
            }
        }
        status = "final";
        flagAutoSave = false;
    }

    @Override
    public void showCopyList(List<EODRData> eodrDataList) {
        Common_Utils.hideProgress();
    }

    @Override
    public void showCopyError(String errorStr) {
        Common_Utils.hideProgress();
        Common_Utils.showToast(errorStr);
    }

    @Override
    public void showProgress() {
        Common_Utils.showProgress(context);
    }

    @Override
    public void hideProgress() {
        Common_Utils.hideProgress();
    }
}

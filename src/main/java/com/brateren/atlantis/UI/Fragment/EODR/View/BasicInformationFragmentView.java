/*
 * Shows and edits the basic fields of an EODR record: job number and job name parsed from the
 * pname argument, AP assets, issues and concerns, OT hours and tech count. On view creation, init
 * loads the record through the presenter, keyed by the eodr_id, project_id or shift_id stored in
 * SecurePreferences. Results come back through the EODRView callbacks, which fill the fields and
 * store any returned ids. Draft and next copy the fields into eodrRequest, and getEODRRequest then
 * updates the record if an eodr_id is stored or creates one if not. A "view" type in preferences
 * locks every field.
 */
package com.brateren.atlantis.UI.Fragment.EODR.View;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.brateren.atlantis.UI.Activity.EODR.View.EODRActivityView;
import com.brateren.atlantis.UI.Custom_Widget.CustomEditText;
import com.brateren.atlantis.UI.Fragment.BaseFragment;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.DecimalDigitsInputFilter;
import com.brateren.atlantis.Utils.SecurePreferences;

import java.util.List;

/**
 * Implements the activity's data push, pull-to-refresh and the presenter's result callbacks, so
 * fields are filled through the one updateData path whether data comes from the activity or from
 * the presenter.
 */
public class BasicInformationFragmentView extends BaseFragment implements EODRActivity.DataFromActivityToFragment
        , SwipeRefreshLayout.OnRefreshListener
        , EODRView {
    @BindView(R.id.btn_next)
    public Button btnNext;
    @BindView(R.id.btn_draft)
    public Button btnDarft;
    @BindView(R.id.btn_next1)
    public Button getBtnNext1;

    @BindView(R.id.ll_view_btn)
    public LinearLayout linearLayoutBtn;
    @BindView(R.id.et_job_name)
    public CustomEditText etJobName;
    @BindView(R.id.et_job_number)
    public CustomEditText etJobNumber;
    @BindView(R.id.et_assets)
    public CustomEditText etAsset;
    @BindView(R.id.txt_issues_concerns)
    public EditText etIssuesconcerns;
    @BindView(R.id.et__ot_hours)
    public CustomEditText etOTHourse;
    @BindView(R.id.et_no_of_tech)
    public CustomEditText etNoOfTech;

    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Reused across draft and next clicks; its setters run only for non-empty fields, so a field
     * blanked after an earlier click keeps its previous value here.
     */
    public EODRDataRequest eodrRequest;


    /**
     * Ids cached from SecurePreferences in init; eodrId and projectId are reread on refresh, and
     * eodrId again before each save.
     */
    public String shiftID, eodrId, type;
    public String location, pname, projectId;

    public SecurePreferences securePreferences;
    public Context context;      // For Progressbar
    /**
     * True while a lookup by project id is pending; getEODRDetailsResult then skips storing the
     * returned ids and resets the flag.
     */
    public boolean projectFlag = false;
    public EODRPresenter eodrPresenter;

    public static BasicInformationFragmentView newInstance() {
        BasicInformationFragmentView basicInformationFragment = new BasicInformationFragmentView();
        return basicInformationFragment;
    }

    /**
     * Only this factory sets the arguments init reads (pname, location, copyflag); with the
     * no-argument factory getArguments() is null, and init stops in its outer catch after
     * requesting the lookup but before filling or configuring any field.
     */
    public static BasicInformationFragmentView newInstance(EODRData eodrDataRequest, String type, String pname, String location, Boolean copyFlag) {

        BasicInformationFragmentView basicInformationFragment = new BasicInformationFragmentView();
        Bundle bdl = new Bundle();
        bdl.putParcelable("eodrdata", eodrDataRequest);
        bdl.putString("type", type);
        bdl.putString("location", location);
        bdl.putString("pname", pname);
        bdl.putBoolean("copyflag", copyFlag);

        basicInformationFragment.setArguments(bdl);
        return basicInformationFragment;

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_basic_information;

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    /**
     * Order matters here: the presenter must exist before the lookup request, and location is
     * reformatted before the job name is built from it. Any exception ends init early through the
     * outer catch.
     */
    public void init() {

        try {

            etOTHourse.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(4, 2)});
            context = getActivity();
            GetEODRequest getEODRequest = new GetEODRequest();
            securePreferences = Common_Utils.getSecurePreferences();
            swipeRefreshLayout.setColorSchemeColors(getActivity().getResources().getColor(R.color.white));
            swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.accent);
            swipeRefreshLayout.setOnRefreshListener(this);
            shiftID = securePreferences.getString("shift_id");
            eodrId = securePreferences.getString("eodr_id");
            projectId = securePreferences.getString("project_id");
            // Reuses the presenter if this fragment instance already built one.
            if (eodrPresenter == null) {
                eodrPresenter = new EODRPresenterImpl(this);
            }
            EODRData eodrData = new EODRData();
            GetEODRequest request = new GetEODRequest();
            // Lookup key priority: a stored eodr_id wins, then project_id, then shift_id; if none
            // is stored, no request is made.
            if (Common_Utils.isNotNullOrEmpty(eodrId)) {
                request.setEodrID(eodrId);
                eodrPresenter.getEODRDetails("onCreate", request);

            } else if (Common_Utils.isNotNullOrEmpty(projectId)) {
                // Marks this as a project lookup so the result's ids are not written back to
                // preferences.
                projectFlag = true;
                request.setProjectID(projectId);
                eodrPresenter.getEODRDetails("onCreate", request);

            } else if (Common_Utils.isNotNullOrEmpty(shiftID)) {
                request.setShiftId(shiftID);
                eodrPresenter.getEODRDetails("onCreate", request);
            }
            eodrRequest = new EODRDataRequest();
            type = securePreferences.getString("type");
            pname = getArguments().getString("pname");
            boolean copyflag = getArguments().getBoolean("copyflag");
            location = getArguments().getString("location");

            try {
                // Joins multi-line location text onto one line, e.g. "A\nB" becomes "A  B" with
                // two spaces. A fourth part is joined with a single space, and text of one line or
                // more than four lines stays as it is. A null location throws here and is caught,
                // leaving location null.
                String[] getcodes = location.split("\n");
                if (getcodes.length == 2) {
                    location = getcodes[0] + "  " + getcodes[1];
                } else if (getcodes.length == 3) {
                    location = getcodes[0] + "  " + getcodes[1] + "  " + getcodes[2];
                } else if (getcodes.length == 4) {
                    location = getcodes[0] + "  " + getcodes[1] + "  " + getcodes[2] +" "+getcodes[3];
                } else {
                    location = location;
                }

            } catch (Exception e1) {
                e1.printStackTrace();
            }

            if (Common_Utils.isNotNullOrEmpty(pname)) {


                try {
                    // Splits pname on hyphens, and the first part is always the job number. For
                    // example, "P100-Tower-North" with location "A  B" gives number "P100" and
                    // name "Tower - North , A  B". Two or four parts give "name - location". The
                    // name stays blank when a part it needs is empty, and five or more parts set
                    // nothing.
                    String[] getcode = pname.split("-");

                    if (getcode.length == 1) {
                        String getPno = getcode[0];
                        etJobNumber.setText(getPno);

                    } else if (getcode.length == 2) {
                        String getPno = getcode[0];
                        String getPname = getcode[1];
                        etJobNumber.setText(getPno);
                        if (Common_Utils.isNotNullOrEmpty(getPname) && Common_Utils.isNotNullOrEmpty(location)) {
                            etJobName.setText(getPname + " - " + location);

                        }

                    } else if (getcode.length == 3) {
                        String getPno = getcode[0];
                        String getPname = getcode[1];
                        String getSite = getcode[2];
                        etJobNumber.setText(getPno);
                        if (Common_Utils.isNotNullOrEmpty(getPname) && Common_Utils.isNotNullOrEmpty(getSite)) {
                            etJobName.setText(getPname + " - " + getSite + (Common_Utils.isNotNullOrEmpty(location) ? " , " + location : ""));

                        }
                    } else if (getcode.length == 4) {
                        String getPno = getcode[0];
                        String getPname = getcode[1];
                        String getSite = getcode[2];
                        etJobNumber.setText(getPno);
                        if (Common_Utils.isNotNullOrEmpty(getPname) && Common_Utils.isNotNullOrEmpty(location)) {
                            etJobName.setText(getPname + " - " + location);

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
            // Job number and job name come only from the arguments and stay read-only in both
            // modes.
            etJobName.setEnabled(false);
            etJobNumber.setEnabled(false);

            linearLayoutBtn.setVisibility(View.GONE);


            // The type is read from preferences, not from the type argument. "view" (in any case)
            // makes every field read-only, hides draft and next, and shows the view-mode button
            // row.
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

            // When the issues box has focus and holds more than six lines, the parent is asked not
            // to intercept touches, so drags scroll the text instead of the page. Returning false
            // lets the EditText still handle the event.
            etIssuesconcerns.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {


                    if (etIssuesconcerns.hasFocus()) {
                        if (etIssuesconcerns.getLineCount() > 6) {
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                                // A scroll action hands interception back to the parent and
                                // consumes the event.
                                case MotionEvent.ACTION_SCROLL:
                                    v.getParent().requestDisallowInterceptTouchEvent(false);
                                    return true;
                            }
                        }
                    }
                    return false;
                }
            });


        } catch (
                Exception e) {
            e.printStackTrace();
            return;
        }

    }


    /**
     * Only non-empty values are written, so a blank value leaves the field's current text. A null
     * record throws on the first getter and is caught here.
     */
    public void updateData(EODRData locationlist1) {

        try {

            String apassest = locationlist1.getApAssestOnsite();
            String ohours = locationlist1.getOtHours();
            String concern = locationlist1.getIssue_and_concerns();
            String otech = locationlist1.getOtTechsOnsite();

            if (Common_Utils.isNotNullOrEmpty(apassest)) {
                etAsset.setText(apassest);
            }
            if (Common_Utils.isNotNullOrEmpty(concern)) {
                etIssuesconcerns.setText(concern);
            }
            if (Common_Utils.isNotNullOrEmpty(ohours)) {
                etOTHourse.setText(ohours);
            }

            if (Common_Utils.isNotNullOrEmpty(otech)) {
                etNoOfTech.setText(otech);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves without moving on: copies the non-empty fields into eodrRequest and passes it to
     * getEODRRequest, with no validation.
     */
    @OnClick(R.id.btn_draft)
    public void setBtnDraft() {


        try {
            String getjn = etJobName.getText().toString();
            String getjno = etJobNumber.getText().toString();
            String apAsset = etAsset.getText().toString();
            String inssuesAncd = etIssuesconcerns.getText().toString();
            String otHours = etOTHourse.getText().toString();
            String noOfTech = etNoOfTech.getText().toString();
            if (Common_Utils.isNotNullOrEmpty(apAsset)) {
                eodrRequest.setApAssestOnsite(apAsset);
            }
            if (Common_Utils.isNotNullOrEmpty(inssuesAncd)) {
                eodrRequest.setIssue_and_concerns(inssuesAncd);
            }
            if (Common_Utils.isNotNullOrEmpty(otHours)) {
                eodrRequest.setOtHours(otHours);
            }
            if (Common_Utils.isNotNullOrEmpty(noOfTech)) {
                eodrRequest.setOtTechsOnsite(noOfTech);
            }
            getEODRRequest(eodrRequest);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Collects the fields as draft does, but saves and moves the host activity to position 1 only
     * when the assets field is non-empty; otherwise it puts an error on that field. The save is
     * requested before the cast, so a host of another type still gets the save, and the
     * ClassCastException is caught below.
     */
    @OnClick(R.id.btn_next)
    public void setBtnNext() {


        try {
            String getjn = etJobName.getText().toString();
            String getjno = etJobNumber.getText().toString();
            String apAsset = etAsset.getText().toString();
            String inssuesAncd = etIssuesconcerns.getText().toString();
            String otHours = etOTHourse.getText().toString();
            String noOfTech = etNoOfTech.getText().toString();
            if (Common_Utils.isNotNullOrEmpty(apAsset)) {
                eodrRequest.setApAssestOnsite(apAsset);
            }
            if (Common_Utils.isNotNullOrEmpty(inssuesAncd)) {
                eodrRequest.setIssue_and_concerns(inssuesAncd);
            }
            if (Common_Utils.isNotNullOrEmpty(otHours)) {
                eodrRequest.setOtHours(otHours);
            }
            if (Common_Utils.isNotNullOrEmpty(noOfTech)) {
                eodrRequest.setOtTechsOnsite(noOfTech);
            }

            if (Common_Utils.isNotNullOrEmpty(apAsset)) {

                getEODRRequest(eodrRequest);
                ((EODRActivity) getActivity()).setPosition(1);
            } else {
                etAsset.setError("AP Assets Onsite must be at least 5 characters.");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * View-mode navigation moves to position 1 without saving; the cast is outside any try, so a
     * host of another type throws.
     */
    @OnClick(R.id.btn_next1)
    public void setBtnNext1() {

        ((EODRActivityView) getActivity()).setPosition(1);
    }

    @Override
    public void sendData(EODRData eodrDataRequest) {
        updateData(eodrDataRequest);
    }

    /**
     * Rereads eodr_id and project_id, because a save may have stored a new id since init, then
     * repeats the init lookup with the same priority, falling back to the cached shiftID.
     */
    @Override
    public void onRefresh() {

        try {

            projectId = securePreferences.getString("project_id");
            eodrId = securePreferences.getString("eodr_id");
            if (Common_Utils.isNotNullOrEmpty(eodrId)) {
                GetEODRequest request = new GetEODRequest();
                request.setEodrID(eodrId);
                eodrPresenter.getEODRDetails("onCreate", request);

            } else if (Common_Utils.isNotNullOrEmpty(projectId)) {
                projectFlag = true;
                GetEODRequest request = new GetEODRequest();
                request.setProjectID(projectId);
                eodrPresenter.getEODRDetails("onCreate", request);

            } else {
                GetEODRequest request = new GetEODRequest();
                request.setShiftId(shiftID);
                eodrPresenter.getEODRDetails("onCreate", request);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showEODRProgress() {
        Common_Utils.showProgress(context);
    }

    /**
     * Fills the fields, then, unless the lookup was by project, stores the returned shift and eodr
     * ids so later saves update that record. projectFlag is reset on every result.
     */
    @Override
    public void getEODRDetailsResult(EODRData eodrDataRequest) {
        updateData(eodrDataRequest);
        if (eodrDataRequest != null) {
            if (!projectFlag) {
                if (Common_Utils.isNotNullOrEmpty(eodrDataRequest.getShiftID())) {
                    securePreferences.put("shift_id", eodrDataRequest.getShiftID());
                }
                if (Common_Utils.isNotNullOrEmpty(eodrDataRequest.getId())) {
                    securePreferences.put("eodr_id", eodrDataRequest.getId());
                }
            }
        }
        projectFlag = false;
        // The layout is null once the bindings are cleared, so a result arriving after teardown
        // must not touch it.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showEODRDetaialError(String errorMessage) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        Common_Utils.hideProgress();
        if (Common_Utils.isNotNullOrEmpty(errorMessage)) {
            Common_Utils.showToast(errorMessage);
        }
    }

    @Override
    public void showSuccess(EODRResponseData saveEODRResponseData) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        Common_Utils.hideProgress();
        if (saveEODRResponseData != null) {
            if (saveEODRResponseData.getStatus() != null && Common_Utils.isNotNullOrEmpty(saveEODRResponseData.getStatus().getMessage())) {
                Common_Utils.showToast(saveEODRResponseData.getStatus().getMessage());
            }
            if (saveEODRResponseData.getData() != null) {
                EODRData eodrDataRequest = saveEODRResponseData.getData();
                if (Common_Utils.isNotNullOrEmpty(eodrDataRequest.getShiftID())) {
                    securePreferences.put("shift_id", eodrDataRequest.getShiftID());
                }
                if (Common_Utils.isNotNullOrEmpty(eodrDataRequest.getId())) {
                    securePreferences.put("eodr_id", eodrDataRequest.getId());
                }
            }
        }


    }

    @Override
    public void showCopyList(List<EODRData> saveEODRResponseData) {
        Common_Utils.hideProgress();

    }

    @Override
    public void showCopyError(String errorMessage) {
        Common_Utils.hideProgress();
        Common_Utils.showToast(errorMessage);
    }

    @Override
    public void showProgress() {
        Common_Utils.showProgress(context);
    }

    @Override
    public void hideProgress() {
        Common_Utils.hideProgress();
    }

    /**
     * Nothing is sent unless shiftID is non-empty. eodr_id is reread first because showSuccess or
     * a load may have stored it since init. With an id the record is updated; otherwise the shift
     * id is set on the request and a new record is created. For example, a first draft creates the
     * record, and once its id is stored a second draft updates it.
     */
    public void getEODRRequest(EODRDataRequest eodrDataRequest2) {


        eodrId = securePreferences.getString("eodr_id");
        if (eodrDataRequest2 != null && Common_Utils.isNotNullOrEmpty(shiftID)) {
            if (Common_Utils.isNotNullOrEmpty(eodrId)) {
                eodrPresenter.updateEODR(eodrId, eodrDataRequest2);
            } else {
                eodrDataRequest2.setShiftID(shiftID);
                eodrPresenter.createEODR(shiftID, eodrDataRequest2);
            }
        }

    }
}

/*
 * Shows and edits the list of tasks planned for the next day in one step of the EODR flow, backed
 * by a list of strings shown in a RecyclerView. init builds that list and its adapter; later,
 * updateData replaces the contents, either when the host calls sendData or when the presenter
 * answers a swipe refresh through getEODRDetailsResult. Tasks are added through a dialog and
 * removed after a confirm dialog, and the draft and next buttons pass the list to getEODRRequest.
 * getEODRRequest creates or updates the report depending on whether an eodr_id is stored in
 * SecurePreferences. A single "." entry marks a list with no real tasks.
 */
package com.brateren.atlantis.UI.Fragment.EODR.View.TaskForTomorrow;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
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
import com.brateren.atlantis.UI.Fragment.BaseFragment;
import com.brateren.atlantis.UI.Fragment.EODR.Edit.TaskForTomorrow.Interface.RemoveClickListner;
import com.brateren.atlantis.UI.Fragment.EODR.Edit.TaskForTomorrow.TaskForTomorrowAdapter;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.SecurePreferences;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is its own remove/modify listener for the adapter, cancel listener for both
 * dialogs, refresh listener and presenter view, so every presenter result arrives in the callbacks
 * below.
 */
public class TaskForTomorrowFragmentView extends BaseFragment implements RemoveClickListner, DialogInterface.OnCancelListener, SwipeRefreshLayout.OnRefreshListener, EODRView {

    @BindView(R.id.recycler_view1)
    public RecyclerView recyclerView1;
    @BindView(R.id.btn_draft)
    public Button btnDraft;
    @BindView(R.id.btn_next)
    public Button btnNext;
    @BindView(R.id.btn_back)
    public Button btnBack;

    @BindView(R.id.btn_next1)
    public Button getBtnNext1;

    @BindView(R.id.ll_view_btn)
    public LinearLayout linearLayoutBtn;

    @BindView(R.id.fab_add)
    public FloatingActionButton btnAdd;

    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Passed to the adapter and changed in place by this class, so each change is followed by
     * notifyDataSetChanged.
     */
    public List<String> myList;
    public RecyclerView.LayoutManager mLayoutManager;
    public TaskForTomorrowAdapter mRecyclerAdapter;

    /**
     * Static, so it is shared by every instance of this fragment and reassigned by each dialog
     * method.
     */
    public static AlertDialog.Builder builder;
    public Context context;
    public String shiftID, eodrId;

    public String type;
    /**
     * Assigned only in updateData; init checks it to decide whether to seed the placeholder.
     */
    public EODRData eodrData;
    public SecurePreferences securePreferences;
    public EODRPresenter eodrPresenter;

    public static TaskForTomorrowFragmentView newInstance() {
        return new TaskForTomorrowFragmentView();
    }

    /**
     * init reads only copyflag back from these arguments; the type it uses comes from
     * SecurePreferences.
     */
    public static TaskForTomorrowFragmentView newInstance(EODRData eodrData, final String type, Boolean copyFlag) {
        TaskForTomorrowFragmentView fragment = new TaskForTomorrowFragmentView();
        Bundle args = new Bundle();
        args.putParcelable("eodrdata", eodrData);
        args.putString("type", type);
        args.putBoolean("copyflag", copyFlag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init touches the bound view fields, so it has to run once the view exists.
        init();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_task_for_tomorrow_view;
    }

    public final void init() {
        context = getActivity();
        securePreferences = Common_Utils.getSecurePreferences();
        GetEODRequest getEODRequest = new GetEODRequest();

        type = securePreferences.getString("type");
        // Requires fragment arguments to be set; getArguments() returns null otherwise.
        boolean eodrFlag = getArguments().getBoolean("copyflag");
        swipeRefreshLayout.setColorSchemeColors(getActivity().getResources().getColor(R.color.white));
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.accent);
        swipeRefreshLayout.setOnRefreshListener(this);

        shiftID = securePreferences.getString("shift_id");
        eodrId = securePreferences.getString("eodr_id");

        // A type of "view", in any letter case, hides the edit controls and shows the read-only
        // button row; a null, empty or other type gives edit mode.
        linearLayoutBtn.setVisibility(View.GONE);
        if (Common_Utils.isNotNullOrEmpty(type) && type.equalsIgnoreCase("view")) {
            btnDraft.setVisibility(View.GONE);
            btnNext.setVisibility(View.GONE);
            btnAdd.setVisibility(View.GONE);
            linearLayoutBtn.setVisibility(View.VISIBLE);
        } else {
            btnDraft.setVisibility(View.VISIBLE);
            btnNext.setVisibility(View.VISIBLE);
            btnAdd.setVisibility(View.VISIBLE);
            linearLayoutBtn.setVisibility(View.GONE);
        }

        // Reused if already created, so running init again keeps the same presenter.
        if (eodrPresenter == null)
            eodrPresenter = new EODRPresenterImpl(this);

        // A new list each time init runs, so entries loaded before then are gone until updateData
        // runs again.
        myList = new ArrayList<>();
        List<String> backlogList = new ArrayList<>();
        List<String> debottlenecklist = new ArrayList<>();

        // "." stands for an empty task placeholder
        if (eodrData == null) {
            myList.add(".");
        }


        // create the adapter with the task list and this fragment as listener
        mRecyclerAdapter = new TaskForTomorrowAdapter(myList, this, type);
        mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView1.setLayoutManager(mLayoutManager);
        recyclerView1.setAdapter(mRecyclerAdapter);
        mRecyclerAdapter.notifyDataSetChanged();

        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dailog(getActivity(), "msg");
            }
        });

    }

    /**
     * Only a list that is exactly ["."] is rejected; a "." mixed with other tasks is sent as is.
     * The host must be an EODRActivity for the page change, and any ClassCastException is caught
     * below, so no page change happens.
     */
    @OnClick(R.id.btn_next)
    public void setBtnNext() {
        try {
            EODRDataRequest eodrDataRequest = new EODRDataRequest();
            if (myList != null) {
                if (myList.size() == 1 && Common_Utils.isNotNullOrEmpty(myList.get(0)) && myList.get(0).equals(".")) {
                    Toast.makeText(context, "Task should not be empty.", Toast.LENGTH_SHORT).show();
                } else {
                    eodrDataRequest.setTaskForTomorrow(myList);

                    eodrDataRequest.setStatus("draft");

                    getEODRRequest(eodrDataRequest);
                    ((EODRActivity) getActivity()).setPosition(3);
                }
            } else {
                Toast.makeText(context, "Please add Task", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves without the empty check, so a placeholder-only list is sent as ["."] with status
     * "draft".
     */
    @OnClick(R.id.btn_draft)
    public void setBtnDraft() {
        try {

            EODRDataRequest eodrDataRequest = new EODRDataRequest();
            if (myList != null) {
                eodrDataRequest.setTaskForTomorrow(myList);

                eodrDataRequest.setStatus("draft");
                getEODRRequest(eodrDataRequest);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Navigation only; nothing is saved. The host must implement EODRActivityView.
     */
    @OnClick(R.id.btn_next1)
    public void setBtnNext1() {
        ((EODRActivityView) getActivity()).setPosition(3);
    }

    @OnClick(R.id.btn_back)
    public void setBtnBack() {
        ((EODRActivityView) getActivity()).setPosition(1);
    }

    /**
     * Uses a case-sensitive contains("view") instead of init's equalsIgnoreCase. Taps are ignored
     * when type is null or empty.
     */
    @Override
    public void OnRemoveClick(final int position) {
        if (Common_Utils.isNotNullOrEmpty(type) && !type.contains("view")) {
            removeItemDialog(position);
        }
    }

    /**
     * position must be valid in myList, or get throws.
     */
    @Override
    public void OnModify(final int position) {
        String text = myList.get(position);
        dailogModify(position, getActivity(), text);
    }

    /**
     * Removal happens only after the user confirms with "Yes".
     */
    public void removeItemDialog(final int index) {

        // ask before removing the task
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity())
                .setTitle("Trident")
                .setMessage("Are you sure you want to delete the task?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        try {
                            // The last entry can't be removed, so this path never leaves the list
                            // empty.
                            if (myList.size() == 1) {
                                Toast.makeText(getActivity(), "You can't delete the task only modify", Toast.LENGTH_LONG).show();
                            } else {
                                // index is an int, so List.remove(int) removes by position, not by
                                // value.
                                myList.remove(index);
                                mRecyclerAdapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        dialog.dismiss();
                    }

                })

                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        dialog.show();
    }

    /**
     * The cancel button is hidden, so the dialog closes only by OK with text, or by back or an
     * outside tap, which goes to onCancel.
     */
    public void dailog(final Activity context, String message) {

        final AlertDialog dialog;

        final LayoutInflater inflater = getLayoutInflater();
        final View convertView = inflater.inflate(R.layout.eodr_dailog1, null);


        final Button yesBtn = convertView.findViewById(R.id.btn_ok);
        final Button noBtn = convertView.findViewById(R.id.btn_cancel);
        final EditText title = convertView.findViewById(R.id.title);

        title.requestFocus();
        // Asks the input method to show the keyboard for the title field.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.showSoftInput(title, InputMethodManager.SHOW_IMPLICIT);

        builder = new AlertDialog.Builder(getActivity())
                .setView(convertView)
                .setTitle("Add Task");
        builder.setOnCancelListener(this);
        dialog = builder.create();
        dialog.show();

        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input keeps the dialog open and puts an error on the field.
                if (Common_Utils.isNotNullOrEmpty(title.getText().toString())) {
                    {
                        try {
                            // A lone "." placeholder is dropped first, then inserting at size()
                            // appends. For example, ["."] plus "Call vendor" gives ["Call vendor"].
                            if (myList.size() == 1 && ".".equals(myList.get(0)))
                                myList.clear();
                            int position = myList.size();
                            myList.add(position, title.getText().toString());
                            mRecyclerAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        dialog.dismiss();
                        dialog.dismiss();
                        dialog.cancel();
                    }
                } else {
                    title.setError("Please Add Task");
                }
            }
        });

        noBtn.setVisibility(View.GONE);
        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                dialog.cancel();
            }
        });
    }


    /**
     * Reuses the add-task layout with an OK button; a "." entry is shown as an empty field.
     */
    public void dailogModify(final int position, final Activity context, String message) {

        final AlertDialog dialog;

        final LayoutInflater inflater = context.getLayoutInflater();
        final View convertView = inflater.inflate(R.layout.eodr_dailog1, null);

        final Button yesBtn = convertView.findViewById(R.id.btn_ok);
        yesBtn.setText("OK");

        final Button noBtn = convertView.findViewById(R.id.btn_cancel);
        final EditText title = convertView.findViewById(R.id.title);

        if (Common_Utils.isNotNullOrEmpty(message) && !message.equals(".")) {
            title.setText(message);
        }
        title.requestFocus();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.showSoftInput(title, InputMethodManager.SHOW_IMPLICIT);

        builder = new AlertDialog.Builder(context)
                .setView(convertView)
                .setTitle("Task");
        builder.setOnCancelListener(this);
        dialog = builder.create();
        dialog.show();

        // After this, touching the field doesn't give it focus, and its current focus is removed.
        title.setFocusableInTouchMode(false);
        title.clearFocus();

        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                dialog.cancel();
                String value = title.getText().toString();

            }
        });

        noBtn.setVisibility(View.GONE);
        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                dialog.cancel();
            }
        });
    }

    /**
     * Empty, so cancelling either dialog leaves myList unchanged.
     */
    @Override
    public void onCancel(DialogInterface dialogInterface) {

    }

    /**
     * Entry point for the host to push loaded report data.
     */
    public void sendData(EODRData eodrData) {
        updateData(eodrData);
    }

    /**
     * Needs init to have run, since every branch uses myList and mRecyclerAdapter. Tasks ["A","B"]
     * give ["A","B"], and a null task list gives ["."]. When eodrData itself is null, the list is
     * not cleared first, so "." is appended to what is already there.
     */
    public void updateData(EODRData eodrData) {
        this.eodrData = eodrData;
        if (eodrData != null) {
            if (myList != null)
                myList.clear();

            if (eodrData.getTaskForTomorrow() != null) {
                myList.addAll(eodrData.getTaskForTomorrow());
                mRecyclerAdapter.notifyDataSetChanged();
            } else {
                myList.add(".");
                mRecyclerAdapter.notifyDataSetChanged();
            }
        } else {
            myList.add(".");
            mRecyclerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Uses the eodrId captured in init or in the last getEODRRequest, not a fresh read from
     * preferences. With no id, nothing is requested.
     */
    @Override
    public void onRefresh() {
        try {
            if (Common_Utils.isNotNullOrEmpty(eodrId)) {
                GetEODRequest request = new GetEODRequest();
                request.setEodrID(eodrId);

                eodrPresenter.getEODRDetails("oncreate", request);
            } else if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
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
     * Storing the returned shift and report ids makes later saves in getEODRRequest update this
     * report. The spinner and progress are then stopped.
     */
    @Override
    public void getEODRDetailsResult(EODRData response) {
        updateData(response);

        if (response != null) {
            if (Common_Utils.isNotNullOrEmpty(response.getShiftID()))
                securePreferences.put("shift_id", response.getShiftID());

            if (Common_Utils.isNotNullOrEmpty(response.getId())) {

                String message = "onRefreshEODRSave:3 " + response.getId();

                securePreferences.put("eodr_id", response.getId());
            }
        }

        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(false);

        Common_Utils.hideProgress();
    }

    /**
     * Stops both spinners before anything else. The toast appears only for a non-empty message.
     */
    @Override
    public void showEODRDetaialError(String error) {
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(false);

        Common_Utils.hideProgress();

        if (Common_Utils.isNotNullOrEmpty(error))
            Common_Utils.showToast(error);
    }

    /**
     * After a create, storing the returned id sends the next save to updateEODR. The server's
     * status message is then shown.
     */
    @Override
    public void showSuccess(EODRResponseData response) {

        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(false);

        Common_Utils.hideProgress();

        if (response != null && response.getData() != null) {
            EODRData data = response.getData();

            if (Common_Utils.isNotNullOrEmpty(data.getShiftID()))
                securePreferences.put("shift_id", data.getShiftID());

            if (Common_Utils.isNotNullOrEmpty(data.getId())) {
                String message = "onRefreshEODRSave:7 " + data.getId();
                securePreferences.put("eodr_id", data.getId());
            }
            Common_Utils.showToast(response.getStatus().getMessage());
        }
    }

    /**
     * Copy results are not used in this step; only the progress is hidden.
     */
    @Override
    public void showCopyList(List<EODRData> eodrDataList) {
        Common_Utils.hideProgress();
    }

    @Override
    public void showCopyError(String error) {
        Common_Utils.hideProgress();
        Toast.makeText(context, "" + error, Toast.LENGTH_SHORT).show();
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
     * Re-reads both ids so that ids stored by showSuccess or getEODRDetailsResult are picked up.
     * With no shift_id, nothing is sent. For example, shift "S1" and no eodr_id call
     * createEODR("S1", request); once showSuccess stores "E9", the next call goes to
     * updateEODR("E9", request).
     */
    public void getEODRRequest(EODRDataRequest getEODRRequest) {

        eodrId = securePreferences.getString("eodr_id");
        shiftID = securePreferences.getString("shift_id");

        String message = "shiftId: 0011" + shiftID + "     " + getEODRRequest.toString();

        if (getEODRRequest != null && Common_Utils.isNotNullOrEmpty(shiftID)) {
            if (Common_Utils.isNotNullOrEmpty(eodrId)) {
                eodrPresenter.updateEODR(eodrId, getEODRRequest);
            } else {
                getEODRRequest.setShiftID(shiftID);
                eodrPresenter.createEODR(shiftID, getEODRRequest);
            }
        }
    }
}

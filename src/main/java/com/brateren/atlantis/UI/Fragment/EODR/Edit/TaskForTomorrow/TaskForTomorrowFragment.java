/*
 * Lets the user edit the list of tasks for the next day in the EODR flow and saves each change
 * through EODRPresenter. init builds the rows from the fragment's eodrdata argument. Each dialog
 * edit changes myList in place, redraws the rows and saves them. The presenter's replies return
 * through the EODRView callbacks, which store the returned shift and report ids in
 * SecurePreferences and reload the rows. The status field is set before each save and read in
 * showSuccess, and it is reset to "final" after every successful reply. Moving between steps goes
 * through EODRActivity.setPosition.
 */
package com.brateren.atlantis.UI.Fragment.EODR.Edit.TaskForTomorrow;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brateren.atlantis.Pojo.EODR.EODRData;
import com.brateren.atlantis.Pojo.EODR.EODRDataRequest;
import com.brateren.atlantis.Pojo.EODR.EODRResponseData;
import com.brateren.atlantis.Pojo.EODR.GetEODRequest;
import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Activity.EODR.EODRActivity;
import com.brateren.atlantis.UI.Activity.EODR.Edit.EODRPresenter;
import com.brateren.atlantis.UI.Activity.EODR.Edit.EODRPresenterImpl;
import com.brateren.atlantis.UI.Activity.EODR.Edit.EODRView;
import com.brateren.atlantis.UI.Fragment.BaseFragment;
import com.brateren.atlantis.UI.Fragment.EODR.Edit.TaskForTomorrow.Interface.RemoveClickListner;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.SecurePreferences;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Third step of the EODR edit flow: the tasks planned for the next day. Like the completed-tasks
 * step, every add, change or removal is saved at once as a draft (create while no eodr_id is
 * stored, update after); "." stands for the empty placeholder row. In "view" mode only the
 * back/next row is shown.
 */
public class TaskForTomorrowFragment extends BaseFragment
        implements RemoveClickListner, SwipeRefreshLayout.OnRefreshListener, EODRView {

    public RecyclerView recyclerView1;
    public Button btnDraft, btnNext, btnBack, btnNext1;
    public LinearLayout linearLayoutBtn;
    public FloatingActionButton btnAdd;
    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * updateData clears and refills this same list object instead of assigning a new one. After
     * init it holds at least one row.
     */
    public List<String> myList;
    public TaskForTomorrowAdapter mRecyclerAdapter;
    public EODRPresenter eodrPresenter;
    public SecurePreferences securePreferences;
    public Context context;
    /**
     * init fills type from the value stored under "type" in the preferences; "view" there makes
     * the screen read-only.
     */
    public String type, shiftID, eodrId;
    /**
     * "draft" for the saves made by the task dialogs and the draft button, whose server message
     * is not shown.
     */
    public String status = "final";

    /**
     * Packs the report, the mode and the copy flag into the arguments bundle, which is kept when
     * the system recreates the fragment. EODRData must be Parcelable for this.
     */
    public static TaskForTomorrowFragment newInstance(EODRData eodrData, String type, boolean copyFlag) {
        TaskForTomorrowFragment fragment = new TaskForTomorrowFragment();
        Bundle args = new Bundle();
        args.putParcelable("eodrdata", eodrData);
        args.putString("type", type);
        args.putBoolean("copyflag", copyFlag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_task_for_tomorrow_view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView1 = view.findViewById(R.id.recycler_view1);
        btnDraft = view.findViewById(R.id.btn_draft);
        btnNext = view.findViewById(R.id.btn_next);
        btnBack = view.findViewById(R.id.btn_back);
        btnNext1 = view.findViewById(R.id.btn_next1);
        linearLayoutBtn = view.findViewById(R.id.ll_view_btn);
        btnAdd = view.findViewById(R.id.fab_add);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        // init must run after every findViewById above, because it sets listeners and visibility
        // on these views.
        init();
    }

    public final void init() {
        context = getActivity();
        securePreferences = Common_Utils.getSecurePreferences();
        type = securePreferences.getString("type");
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.white));
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.accent);
        swipeRefreshLayout.setOnRefreshListener(this);
        // The pull gesture is turned off, so a refresh happens only when onRefresh is called
        // directly.
        swipeRefreshLayout.setEnabled(false);
        // A presenter that already exists is kept, so a second init call reuses it.
        if (eodrPresenter == null) {
            eodrPresenter = new EODRPresenterImpl(this);
        }

        // Only a non-blank type equal to "view", in any case, hides the edit controls. Null or any
        // other value leaves them shown.
        boolean viewMode = Common_Utils.isNotNullOrEmpty(type) && type.equalsIgnoreCase("view");
        btnDraft.setVisibility(viewMode ? View.GONE : View.VISIBLE);
        btnNext.setVisibility(viewMode ? View.GONE : View.VISIBLE);
        btnAdd.setVisibility(viewMode ? View.GONE : View.VISIBLE);
        linearLayoutBtn.setVisibility(viewMode ? View.VISIBLE : View.GONE);

        myList = new ArrayList<>();
        EODRData eodrData = getArguments() != null ? (EODRData) getArguments().getParcelable("eodrdata") : null;
        // A report whose task list is null or empty still gets one "." row, so there is a row to
        // tap and modify.
        if (eodrData != null && eodrData.getTaskForTomorrow() != null && !eodrData.getTaskForTomorrow().isEmpty()) {
            myList.addAll(eodrData.getTaskForTomorrow());
        } else {
            myList.add(".");
        }
        mRecyclerAdapter = new TaskForTomorrowAdapter(myList, this, type);
        recyclerView1.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView1.setAdapter(mRecyclerAdapter);

        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap within a second of the last accepted one is ignored, so the add
                // dialog does not open twice.
                if (Common_Utils.handleMultipleClick()) {
                    // Position -1 tells taskDialog to add a new task rather than edit one.
                    taskDialog(-1);
                }
            }
        });
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBtnNext();
            }
        });
        btnDraft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveDraft();
            }
        });
        btnNext1.setOnClickListener(new View.OnClickListener() {
            // Index 3 is the same step that setBtnNext moves to, and index 1 is the step before
            // this one.
            @Override
            public void onClick(View v) {
                ((EODRActivity) getActivity()).setPosition(3);
            }
        });
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((EODRActivity) getActivity()).setPosition(1);
            }
        });
    }

    /**
     * A list holding only the placeholder is refused; otherwise it is saved and the images step
     * opens.
     */
    public void setBtnNext() {
        // The placeholder is refused only when it is the sole row. For example, ["."] is refused,
        // while ["a"] is sent.
        if (myList.size() == 1 && ".".equals(myList.get(0))) {
            Toast.makeText(context, "Task should not be empty.", Toast.LENGTH_SHORT).show();
            return;
        }
        // Status "final" makes showSuccess show the server's message, even though the request
        // itself is marked draft.
        status = "final";
        EODRDataRequest request = new EODRDataRequest();
        request.setTaskForTomorrow(myList);
        request.setStatus("draft");
        // The step changes at once, without waiting for the reply, and the reply still reaches
        // showSuccess.
        getEODRRequest(request);
        ((EODRActivity) getActivity()).setPosition(3);
    }

    public void saveDraft() {
        // Set before the request, so showSuccess, which resets it, knows not to show the message.
        status = "draft";
        EODRDataRequest request = new EODRDataRequest();
        request.setTaskForTomorrow(myList);
        request.setStatus("draft");
        getEODRRequest(request);
    }

    @Override
    public void OnRemoveClick(final int position) {
        // A position outside the list is ignored before any dialog appears.
        if (position < 0 || position >= myList.size()) {
            return;
        }
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.app_name)
                .setMessage("Are you sure you want to delete the task?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The last row can be changed but not removed, so the list never empties.
                        if (myList.size() == 1) {
                            Toast.makeText(context, "You can't delete the task only modify", Toast.LENGTH_LONG).show();
                        } else {
                            // The row is removed, every row is redrawn, and the shorter list is
                            // saved.
                            myList.remove(position);
                            mRecyclerAdapter.notifyDataSetChanged();
                            saveDraft();
                        }
                    }
                })
                .setNegativeButton("No", null)
                .show();
    }

    @Override
    public void OnModify(int position) {
        // Positions outside the list are ignored here, as in OnRemoveClick.
        if (position >= 0 && position < myList.size()) {
            taskDialog(position);
        }
    }

    /**
     * Adds a task (position -1) or changes the one at position; the placeholder row is filled in
     * place. Empty input keeps the dialog open.
     */
    public void taskDialog(final int position) {
        View view = getLayoutInflater().inflate(R.layout.eodr_dailog1, null);
        Button btnOk = view.findViewById(R.id.btn_ok);
        Button btnCancel = view.findViewById(R.id.btn_cancel);
        final EditText title = view.findViewById(R.id.title);
        // A row holding "." counts as new: the field starts empty and the button says Add, but the
        // text is still written back to that same position.
        final boolean isNew = position < 0 || ".".equals(myList.get(position));
        if (!isNew) {
            title.setText(myList.get(position));
        }
        btnOk.setText(isNew ? "Add" : "OK");
        final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setView(view)
                .setTitle(isNew ? "Add Task" : "Update Task")
                .create();
        dialog.show();
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed, so input of only spaces fails the check below and sets the
                // field error instead of closing the dialog.
                String text = title.getText().toString().trim();
                if (!Common_Utils.isNotNullOrEmpty(text)) {
                    title.setError("Please Add Task");
                    return;
                }
                // There are three cases. An existing position, including a "." row, is replaced.
                // Position -1 with only the placeholder left replaces it, so ["."] becomes ["Fix
                // pump"]. Position -1 otherwise appends the text.
                if (position >= 0) {
                    myList.set(position, text);
                } else if (myList.size() == 1 && ".".equals(myList.get(0))) {
                    myList.set(0, text);
                } else {
                    myList.add(text);
                }
                mRecyclerAdapter.notifyDataSetChanged();
                // Every accepted entry is saved at once, and the dialog closes only after valid
                // text.
                saveDraft();
                dialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Updates the stored report, or creates one for the stored shift; nothing is sent without a
     * shift id.
     */
    public void getEODRRequest(EODRDataRequest request) {
        // Both ids are read again on every save, because storeIds may have written them after the
        // previous reply.
        eodrId = securePreferences.getString("eodr_id");
        shiftID = securePreferences.getString("shift_id");
        if (!Common_Utils.isNotNullOrEmpty(shiftID)) {
            return;
        }
        // Once a successful create has stored eodr_id, every later save takes the update branch.
        if (Common_Utils.isNotNullOrEmpty(eodrId)) {
            eodrPresenter.updateEODR(eodrId, request);
        } else {
            // For a create, the shift id goes into the body as well as into the call.
            request.setShiftID(shiftID);
            eodrPresenter.createEODR(shiftID, request);
        }
    }

    /**
     * Called by EODRActivity when this tab is shown: reloads the report by its id, or by the
     * shift when none is stored yet.
     */
    @Override
    public void onRefresh() {
        // onRefresh can be called before init has run, while these are still null. In that case
        // nothing is loaded.
        if (securePreferences == null || eodrPresenter == null) {
            return;
        }
        GetEODRequest request = new GetEODRequest();
        eodrId = securePreferences.getString("eodr_id");
        shiftID = securePreferences.getString("shift_id");
        // The report id takes precedence over the shift id. With neither stored, there is nothing
        // to ask for.
        if (Common_Utils.isNotNullOrEmpty(eodrId)) {
            request.setEodrID(eodrId);
        } else if (Common_Utils.isNotNullOrEmpty(shiftID)) {
            request.setShiftId(shiftID);
        } else {
            return;
        }
        // The reply comes back in getEODRDetailsResult.
        eodrPresenter.getEODRDetails("onCreate", request);
    }

    /**
     * Replaces the rows with the report's tasks for tomorrow, or the placeholder when it has none.
     */
    public void updateData(EODRData eodrData) {
        // Also skipped when init has not yet created the list.
        if (eodrData == null || myList == null) {
            return;
        }
        myList.clear();
        if (eodrData.getTaskForTomorrow() != null && !eodrData.getTaskForTomorrow().isEmpty()) {
            myList.addAll(eodrData.getTaskForTomorrow());
        } else {
            myList.add(".");
        }
        mRecyclerAdapter.notifyDataSetChanged();
    }

    /**
     * Keeping the returned ids makes the next save an update of this report.
     */
    public void storeIds(EODRData eodrData) {
        // Blank ids in a reply do not overwrite the stored ones.
        if (Common_Utils.isNotNullOrEmpty(eodrData.getShiftID())) {
            securePreferences.put("shift_id", eodrData.getShiftID());
        }
        if (Common_Utils.isNotNullOrEmpty(eodrData.getId())) {
            securePreferences.put("eodr_id", eodrData.getId());
        }
    }

    /**
     * Ends both the pull indicator and the shared progress dialog, whichever one is showing.
     */
    public void stopProgress() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        Common_Utils.hideProgress();
    }

    @Override
    public void getEODRDetailsResult(EODRData eodrData) {
        // updateData ignores null by itself, but storeIds does not, so the check below is needed.
        updateData(eodrData);
        if (eodrData != null) {
            storeIds(eodrData);
        }
        stopProgress();
    }

    @Override
    public void showSuccess(EODRResponseData response) {
        stopProgress();
        // A reply without data leaves the rows and the stored ids as they are.
        if (response != null && response.getData() != null) {
            storeIds(response.getData());
            // The rows are replaced only when the reply carries a task list, so a reply without
            // one keeps the user's edits.
            if (response.getData().getTaskForTomorrow() != null) {
                updateData(response.getData());
            }
            // The message is shown only for saves that set status to "final". For example, Next
            // shows it and a dialog save does not.
            if (!status.equalsIgnoreCase("draft")) {
                Common_Utils.showToast(response.getStatus().getMessage());
            }
        }
        // Reset on every successful reply, so the next save must set "draft" again to keep the
        // message hidden.
        status = "final";
    }

    @Override
    public void showEODRDetaialError(String error) {
        stopProgress();
        Common_Utils.showToast(error);
    }

    @Override
    public void showCopyList(List<EODRData> eodrDataList) {
        // This step shows no copy list, so only the dialog is closed.
        Common_Utils.hideProgress();
    }

    @Override
    public void showCopyError(String error) {
        Common_Utils.hideProgress();
        Common_Utils.showToast(error);
    }

    /**
     * Both progress callbacks show the same shared dialog on this fragment's activity.
     */
    @Override
    public void showEODRProgress() {
        Common_Utils.showProgress(context);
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

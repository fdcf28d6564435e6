/*
 * Shows and edits the list of tasks completed today in an end-of-day report, and sends the list to
 * a presenter as a draft. The tasks live in myList as plain strings, and that same list instance
 * is shown through TaskCompletedAdapter. A single "." entry is a placeholder that stands for an
 * empty list. A swipe refresh asks the presenter for the report by stored eodr id, project id or
 * shift id, and getEODRDetailsResult refills the list and stores any returned ids in secure
 * preferences. Saves go through getEODRRequest, which updates when an eodr id is stored and
 * otherwise creates a report under the shift id.
 */
package com.brateren.atlantis.UI.Fragment.EODR.View.TaskCompletedToday;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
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
import com.brateren.atlantis.UI.Fragment.EODR.Edit.TaskCompletedToday.Interface.RemoveClickListner1;
import com.brateren.atlantis.UI.Fragment.EODR.Edit.TaskCompletedToday.TaskCompletedAdapter;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.SecurePreferences;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * Receives row callbacks from the adapter (remove, modify), dialog cancels, swipe refreshes and
 * presenter results. All of them work on the shared myList.
 */
public class TaskCompletedTodayFragmentView extends BaseFragment implements RemoveClickListner1, DialogInterface.OnCancelListener, SwipeRefreshLayout.OnRefreshListener, EODRView {

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.lv_nestedScrollView)
    public NestedScrollView lvNestedScrollView;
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
    public RecyclerView.LayoutManager mLayoutManager;

    public TaskCompletedAdapter mRecyclerAdapter;
    /**
     * Static, so one builder is shared by every instance. It is rebuilt each time an add or modify
     * dialog opens.
     */
    public static AlertDialog.Builder builder;
    public EODRPresenter eodrPresenter;
    public String shiftID;
    public String eodrId;

    public String type;
    public Context context;
    public SecurePreferences securePreferences;
    /**
     * Backing list shared with mRecyclerAdapter. Every change must be followed by
     * notifyDataSetChanged or the rows fall out of sync. The list is cleared and refilled in place
     * rather than replaced, so the adapter keeps its reference.
     */
    public List<String> myList;
    /**
     * Last data loaded from the presenter. On a fresh instance it is null, which makes init seed
     * the "." placeholder.
     */
    public EODRData eodrData;
    /**
     * Set only by onRefresh when it loads by project id. The result and error callbacks read it
     * and reset it to false.
     */
    public boolean projectFlag = false;
    public String projectId;

    public TaskCompletedTodayFragmentView() {
        new Timer();
    }

    public static TaskCompletedTodayFragmentView newInstance() {
        return new TaskCompletedTodayFragmentView();
    }

    /**
     * Packs the data, type and copy flag into the fragment arguments under the keys "eodrdata",
     * "type" and "copyflag".
     */
    public static TaskCompletedTodayFragmentView newInstance(EODRData eodrData, String type, Boolean copyFlag) {

        TaskCompletedTodayFragmentView newFragment = new TaskCompletedTodayFragmentView();
        Bundle bundle = new Bundle();
        bundle.putParcelable("eodrdata", eodrData);
        bundle.putString("type", type);
        bundle.putBoolean("copyflag", copyFlag);
        newFragment.setArguments(bundle);
        return newFragment;
    }


    @Override
    public int getLayout() {
        return R.layout.fragment_task_completed_today_view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init uses the bound views, so it runs only once the view exists.
        init();
    }

    public final void init() {

        // The activity is cached as context for toasts and the progress indicator.
        context = getActivity();
        GetEODRequest getEodrRequest = new GetEODRequest();
        securePreferences = Common_Utils.getSecurePreferences();


        /*Swipe to refresh*/
        swipeRefreshLayout.setColorSchemeColors(getActivity().getResources().getColor(R.color.white));
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.accent);
        swipeRefreshLayout.setOnRefreshListener(this);

        // Both ids are read again before every save, because the presenter callbacks can overwrite
        // them in preferences.
        shiftID = securePreferences.getString("shift_id");
        eodrId = securePreferences.getString("eodr_id");


        // The presenter is created once, so calling init again keeps the existing presenter.
        if (eodrPresenter == null)
            eodrPresenter = new EODRPresenterImpl(this);

        type = securePreferences.getString("type");

        List<String> arrayList = new ArrayList<>();
        myList = new ArrayList<>();
        new EODRData();
        linearLayoutBtn.setVisibility(View.GONE);

        // Type "view" hides the editing controls and shows the back/next button row. Any other
        // value, including null or empty, leaves the list editable.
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
        // A new fragment starts with myList = ["."], so the adapter shows one placeholder row
        // until data is loaded or a task is added.
        if (eodrData == null) {
            myList.add(".");
        }

        // The adapter is given the same myList instance, so later edits show after
        // notifyDataSetChanged.
        mRecyclerAdapter = new TaskCompletedAdapter(myList, this, getActivity(), type);
        mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mRecyclerAdapter);
        mRecyclerAdapter.notifyDataSetChanged();

        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dailog(getActivity(), "msg");
            }
        });

    }

    /**
     * Saves the list as a draft and moves the host activity to position 2. A single entry
     * equal to "." counts as empty and blocks the save. A list of several tasks is saved even if
     * one of them is still ".".
     */
    @OnClick(R.id.btn_next)
    public void setBtnNext() {
        try {
            eodrId = securePreferences.getString("eodr_id");
            shiftID = securePreferences.getString("shift_id");

            // This local request object shadows the eodrData field of type EODRData.
            EODRDataRequest eodrData = new EODRDataRequest();

            if (myList != null) {
                // Only the exact "." placeholder counts as empty; a lone task with a dot in it,
                // such as "v1.2 release", is saved.
                if (myList.size() == 1 && Common_Utils.isNotNullOrEmpty(myList.get(0)) && myList.get(0).equals(".")) {
                    // The adapter marks the placeholder row, and nothing is sent.
                    mRecyclerAdapter.setError();
                    Common_Utils.showToast("Task should not be empty");
                } else {
                    eodrData.setTaskCompletedToday(myList);
                    eodrData.setStatus("draft");

                    // The save is only started here, and the position change does not wait for its
                    // result.
                    getEODRRequest(eodrData);
                    ((EODRActivity) getActivity()).setPosition(2);
                }
            } else {
                // myList is only null before init has run.
                Toast.makeText(context, "Please add Task", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves without the placeholder check, so a list of ["."] is sent as it is. The position does
     * not change.
     */
    @OnClick(R.id.btn_draft)
    public void setBtnDraft() {
        try {
            eodrId = securePreferences.getString("eodr_id");
            shiftID = securePreferences.getString("shift_id");

            EODRDataRequest eodrData = new EODRDataRequest();
            eodrData.setTaskCompletedToday(myList);
            eodrData.setStatus("draft");
            getEODRRequest(eodrData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Used in view mode: moves the host to position 2 without saving. The host is cast to
     * EODRActivityView here, while setBtnNext casts to EODRActivity.
     */
    @OnClick(R.id.btn_next1)
    public void setBtnNext1() {
        ((EODRActivityView) getActivity()).setPosition(2);
    }

    /**
     * Returns the host to position 0 without saving.
     */
    @OnClick(R.id.btn_back)
    public void setBtnBack() {

        ((EODRActivityView) getActivity()).setPosition(0);
    }

    public void sendData(EODRData eodrdata) {

    }

    /**
     * The position is the adapter row, which is the same index in myList.
     */
    @Override
    public void OnRemoveClick(int position) {
        removeItemDialog(position);
    }

    @Override
    public void OnModify(int position) {
        // The modify dialog receives the current text. A "." placeholder is not copied into the
        // field.
        dailogModify(position, getActivity(), myList.get(position));
    }

    public void removeItemDialog(final int index) {
        new AlertDialog.Builder(getActivity()).setTitle("Trident").setMessage("Are you sure you want to delete the task?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        try {
                            // The last remaining row can only be modified, never deleted, so
                            // deleting never leaves the list empty. For example, ["a"] shows a
                            // toast, while ["a","b"] with index 0 becomes ["b"].
                            if (myList.size() == 1) {
                                Toast.makeText(context, "You can't delete the task only modify", Toast.LENGTH_LONG).show();
                            } else {
                                myList.remove(index);
                                mRecyclerAdapter.notifyDataSetChanged();

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }


    /**
     * Appends whatever is typed, even an empty string, and does not drop a "." placeholder. The
     * dialog is not cancelable, so only its button closes it.
     */
    public void showDialog(final Activity activity, String msg2) {
        final EditText title;
        Button btn;
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.eodr_dailog1);
        btn = (Button) dialog.findViewById(R.id.btn_dialog);
        title = (EditText) dialog.findViewById(R.id.title);

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    int lastIndex = myList.size();
                    myList.add(lastIndex, title.getText().toString());
                    mRecyclerAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Add-task dialog. The field is focused and the soft keyboard is requested before the dialog
     * is shown.
     */
    public void dailog(Activity activity, String msg2) {

        View view = getLayoutInflater().inflate(R.layout.eodr_dailog1, null);
        Button btnOk = (Button) view.findViewById(R.id.btn_ok);
        Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        final EditText title = (EditText) view.findViewById(R.id.title);
        title.requestFocus();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(title, InputMethodManager.SHOW_IMPLICIT);

        builder = new AlertDialog.Builder(getActivity())
                .setView(view)
                .setTitle("Add Task");
        // Back or outside touch cancels the dialog through this fragment's onCancel, which changes
        // nothing.
        builder.setOnCancelListener(this);
        final AlertDialog dialog = builder.create();
        dialog.show();

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input sets an error and keeps the dialog open.
                if (Common_Utils.isNotNullOrEmpty(title.getText().toString())) {
                    try {
                        // A lone "." placeholder is dropped before the first task is appended.
                        if (myList.size() == 1 && ".".equals(myList.get(0)))
                            myList.clear();
                        // For example, ["."] plus "Fix login" gives ["Fix login"], but ["a","."]
                        // plus "b" gives ["a",".","b"].
                        int lastIndex = myList.size();
                        myList.add(lastIndex, title.getText().toString());
                        mRecyclerAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dialog.dismiss();
                    dialog.cancel();
                } else {
                    title.setError("Please Add Task");
                }
            }
        });

        // The cancel button is hidden. Leaving without adding goes through back or outside touch.
        btnCancel.setVisibility(View.GONE);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                dialog.cancel();
            }
        });
    }

    /**
     * Edit dialog for the entry at pos. A placeholder entry opens with an empty field.
     */
    public void dailogModify(final int pos, Activity activity, String msg2) {
        View view = activity.getLayoutInflater().inflate(R.layout.eodr_dailog1, null);
        Button btnOk = (Button) view.findViewById(R.id.btn_ok);
        btnOk.setText("OK");
        Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        final EditText title = (EditText) view.findViewById(R.id.title);
        if (Common_Utils.isNotNullOrEmpty(msg2) && !msg2.equals(".")) {
            title.setText(msg2);
        }
        title.requestFocus();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        builder = new AlertDialog.Builder(activity)
                .setView(view)
                .setTitle("Task");
        builder.setOnCancelListener(this);
        final AlertDialog dialog = builder.create();
        // Clearing these window flags lets the EditText in the dialog take focus and the soft
        // keyboard. SOFT_INPUT_STATE_VISIBLE asks for the keyboard when the window opens.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        dialog.show();
        // After showing, focus is taken back so the keyboard does not open on its own.
        // Focusable-in-touch-mode stays true, so a later tap still focuses the field.
        title.setFocusableInTouchMode(true);
        title.clearFocus();

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Common_Utils.isNotNullOrEmpty(title.getText().toString())) {
                    // Replaces the entry in place. Editing the placeholder in ["."] to "Review"
                    // gives ["Review"]. Empty input sets an error and keeps the dialog open.
                    myList.set(pos, title.getText().toString());
                    mRecyclerAdapter.notifyDataSetChanged();
                    dialog.dismiss();
                    dialog.cancel();
                } else {
                    title.setError("Please Add Task");
                }
            }
        });
        btnCancel.setVisibility(View.GONE);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                dialog.cancel();
            }
        });
    }

    /**
     * Cancelling either dialog leaves myList as it was.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
    }

    /**
     * Replaces the list with today's completed tasks. A null argument still clears eodrData but
     * leaves myList unchanged. A null task list becomes ["."], but an empty task list leaves
     * myList empty, unlike updateData1.
     */
    public void updateData(EODRData arrayList) {
        eodrData = arrayList;
        if (arrayList != null) {
            if (myList != null) {
                myList.clear();
            }
            if (arrayList.getTaskCompletedToday() != null) {

                myList.addAll(arrayList.getTaskCompletedToday());
                mRecyclerAdapter.notifyDataSetChanged();
            } else {
                myList.add(".");
                mRecyclerAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Fills today's list from the tasks planned for tomorrow, used when the load was by project
     * id. If every entry is blank, the "." placeholder is added so the list is never left empty.
     */
    public void updateData1(EODRData arrayList) {
        eodrData = arrayList;
        if (arrayList != null) {
            if (myList != null) {
                myList.clear();
            }
            if (arrayList.getTaskForTomorrow() != null) {

                // Copy only the non-empty tasks planned for tomorrow
                for (int i = 0; i < arrayList.getTaskForTomorrow().size(); i++) {
                    // For example, ["a","","b"] becomes ["a","b"], and ["",""] becomes ["."].
                    if (Common_Utils.isNotNullOrEmpty(arrayList.getTaskForTomorrow().get(i))) {
                        myList.add(arrayList.getTaskForTomorrow().get(i));
                    }
                }
                if (myList.isEmpty()) {
                    myList.add(".");
                }
                mRecyclerAdapter.notifyDataSetChanged();
            } else {
                myList.add(".");
                mRecyclerAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Picks one lookup key by priority: stored eodr id first, then project id, then shift id. Only
     * the project branch sets projectFlag, so only that result is read as tomorrow's tasks. Every
     * branch passes the tag "onCreate".
     */
    @Override
    public void onRefresh() {
        try {

            projectId = securePreferences.getString("project_id");
            eodrId = securePreferences.getString("eodr_id");
            if (Common_Utils.isNotNullOrEmpty(eodrId)) {
                GetEODRequest getEodrRequest = new GetEODRequest();
                getEodrRequest.setEodrID(eodrId);
                eodrPresenter.getEODRDetails("onCreate", getEodrRequest);
            } else if (Common_Utils.isNotNullOrEmpty(projectId)) {
                GetEODRequest getEodrRequest = new GetEODRequest();
                projectFlag = true;
                getEodrRequest.setProjectID(projectId);
                eodrPresenter.getEODRDetails("onCreate", getEodrRequest);
            } else {
                GetEODRequest getEodrRequest = new GetEODRequest();
                getEodrRequest.setShiftId(shiftID);
                eodrPresenter.getEODRDetails("onCreate", getEodrRequest);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showEODRProgress() {
        Common_Utils.showProgress(context);
    }

    @Override
    public void getEODRDetailsResult(EODRData eodrData1) {
        // A project load copies tomorrow's tasks into today's list, and any other load uses
        // today's tasks.
        if (projectFlag) {

            try {
                updateData1(eodrData1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            updateData(eodrData1);
        }

        if (eodrData1 != null) {
            // Ids are stored only for non-project loads. A project load therefore leaves eodr_id
            // as it was, and the next save follows whatever id is already stored.
            if (!projectFlag) {
                if (Common_Utils.isNotNullOrEmpty(eodrData1.getShiftID())) {
                    securePreferences.put("shift_id", eodrData1.getShiftID());
                }
                if (Common_Utils.isNotNullOrEmpty(eodrData1.getId())) {
                    securePreferences.put("eodr_id", eodrData1.getId());
                }
            }
        }
        // Reset so that the next load is read as a normal load unless onRefresh sets the flag
        // again.
        projectFlag = false;

        // The bound view is null after unbind, so a late callback must not touch it.
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(false);

        Common_Utils.hideProgress();

    }

    @Override
    public void showEODRDetaialError(String message) {
        // Resets the flag here too, so a failed project load does not affect the next result.
        projectFlag = false;
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(false);

        Common_Utils.hideProgress();
        Common_Utils.showToast(message);

    }


    @Override
    public void showSuccess(EODRResponseData eodrResponseData) {
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(false);

        Common_Utils.hideProgress();

        // After a create or update, the returned shift and eodr ids are stored. A first save with
        // no eodr_id calls createEODR, the returned id is stored here, and the next save calls
        // updateEODR.
        if (eodrResponseData != null) {
            if (eodrResponseData.getData() != null) {
                EODRData eodrData = eodrResponseData.getData();
                if (Common_Utils.isNotNullOrEmpty(eodrData.getShiftID())) {
                    securePreferences.put("shift_id", eodrData.getShiftID());
                }

                if (Common_Utils.isNotNullOrEmpty(eodrData.getId())) {
                    securePreferences.put("eodr_id", eodrData.getId());
                }
                Common_Utils.showToast(eodrResponseData.getStatus().getMessage());
            }
        }
    }

    @Override
    public void showCopyList(List<EODRData> eodrDataList) {
        // Only hides the progress indicator. The list is left unchanged.
        Common_Utils.hideProgress();


    }

    @Override
    public void showCopyError(String message) {
        Common_Utils.hideProgress();
        Common_Utils.showToast(message);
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
     * Nothing is sent when the stored shift id is empty. The local eodrId shadows the field, and
     * only the create path copies the shift id into the request.
     */
    public void getEODRRequest(EODRDataRequest eodrData) {

        String eodrId = securePreferences.getString("eodr_id");
        shiftID = securePreferences.getString("shift_id");
        if (eodrData != null && Common_Utils.isNotNullOrEmpty(shiftID)) {

            if (Common_Utils.isNotNullOrEmpty(eodrId)) {
                eodrPresenter.updateEODR(eodrId, eodrData);
            } else {
                eodrData.setShiftID(shiftID);
                eodrPresenter.createEODR(shiftID, eodrData);
            }

        }
    }
}

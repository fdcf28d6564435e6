/*
 * Edits the list of tasks completed today for a daily report inside a paged activity. The list is
 * shown in a RecyclerView and changed through add, modify and remove dialogs. Each dialog edit
 * writes to taskCompletedList, refreshes the adapter and sends the whole list to the presenter as
 * a draft through getEODRRequest. getEODRRequest updates the stored report id, or creates a report
 * for the stored shift id when no report id is stored. Results come back through the EODRView
 * callbacks, which refill the same list and save the returned shift and report ids in secure
 * preferences. projectFlag decides whether loaded data is the report itself or project data, and
 * status decides whether a save shows the server's message.
 */
package com.brateren.atlantis.UI.Fragment.EODR.Edit.TaskCompletedToday;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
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
import com.brateren.atlantis.UI.Fragment.BaseFragment;
import com.brateren.atlantis.UI.Fragment.EODR.Edit.TaskCompletedToday.Interface.RemoveClickListner1;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.SecurePreferences;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * Serves as the adapter's remove and modify listener and as the presenter's view, so both call
 * back into this fragment, which owns the task list they share.
 */
public class TaskCompletedTodayFragment extends BaseFragment
        implements RemoveClickListner1, DialogInterface.OnCancelListener, SwipeRefreshLayout.OnRefreshListener, EODRView {

    @BindView(R.id.btn_next1)
    public Button getBtnNext1;
    @BindView(R.id.btn_draft)
    public Button btnDraft;
    @BindView(R.id.ll_view_btn)
    public LinearLayout linearLayoutBtn;

    @BindView(R.id.btn_next)
    public Button btnNext;
    @BindView(R.id.fab_add)
    public FloatingActionButton btnAdd;
    @BindView(R.id.btn_back)
    public Button btnBack;
    /**
     * True only while a project-based load is pending: onRefresh sets it in its project branch,
     * getEODRDetailsResult reads it to route the result, and init, getEODRRequest, onPause and
     * onResume reset it to false.
     */
    public boolean projectFlag = false;
    /**
     * eodrData holds the last report passed to updateData; eodrDataNew holds the last
     * project-based data passed to updateData1, whose four extra fields the next and draft buttons
     * copy into their requests.
     */
    public EODRData eodrData, eodrDataNew;

    /**
     * Task strings handed to TaskCompletedAdapter in init; later code clears and refills this list
     * in place and then calls notifyDataSetChanged, rather than building a new adapter.
     */
    public List<String> taskCompletedList;
    public EODRPresenter eodrPresenter;
    public String type;

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    @BindView(R.id.lv_nestedScrollView)
    public NestedScrollView lvNestedScrollView;

    public TaskCompletedAdapter mRecyclerAdapter;
    public RecyclerView.LayoutManager mLayoutManager;
    /**
     * Static holder for the dialog builder being set up; addTaskDialog and modifyTaskDialog assign
     * it, create the dialog from it and set it back to null straight after.
     */
    public static AlertDialog.Builder builder;

    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;

    public Context context;
    public SecurePreferences securePreferences;
    public String shiftID;
    public String eodrId;
    /**
     * Set to true by getEODRRequest on every call, even when nothing is sent; clearFlag reads it.
     */
    public boolean apiHit = false;
    public String projectId;
    /**
     * Holds "final" or "draft". Dialog auto-saves set "draft" so that showSuccess skips its toast,
     * and showSuccess and showEODRDetaialError reset it to "final". The next and draft buttons
     * leave it unchanged, so their saves normally show the server message.
     */
    public String status = "final";

    public TaskCompletedTodayFragment() {
        new Timer();
    }

    /**
     * Builds the fragment with no arguments; init takes everything it needs from secure
     * preferences.
     */
    public static TaskCompletedTodayFragment newInstance() {
        return new TaskCompletedTodayFragment();
    }

    /**
     * Packs the report, the mode and the copy flag into the fragment arguments under "eodrdata",
     * "type" and "copyflag"; the code here reads the mode from secure preferences in init.
     */
    public static TaskCompletedTodayFragment newInstance(EODRData eodrdata, String type, Boolean copyFlag) {

        TaskCompletedTodayFragment fragment = new TaskCompletedTodayFragment();
        Bundle args = new Bundle();
        args.putParcelable("eodrdata", eodrdata);
        args.putString("type", type);
        args.putBoolean("copyflag", copyFlag);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * init runs here, after the view exists, because it works on the bound views straight away.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    /**
     * Prepares the fragment each time its view is created. It reads the shift id, report id and
     * mode from secure preferences, creates the presenter once, chooses which buttons show, seeds
     * the list and attaches a fresh adapter.
     */
    public final void init() {

        context = getActivity();
        new GetEODRequest();
        securePreferences = Common_Utils.getSecurePreferences();
        swipeRefreshLayout.setColorSchemeColors(getActivity().getResources().getColor(R.color.white));
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.accent);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Pull-to-refresh is switched off, so a swipe on this layout does not start onRefresh, but
        // the colours and listener are still set.
        swipeRefreshLayout.setEnabled(false);
        shiftID = securePreferences.getString("shift_id");
        eodrId = securePreferences.getString("eodr_id");

        // Clears projectFlag only if a save has already been attempted; the unconditional reset
        // after the placeholder check clears it in every case anyway.
        clearFlag();
        // Created only once per fragment instance, so a re-created view reuses the same presenter.
        if (eodrPresenter == null) {
            eodrPresenter = new EODRPresenterImpl(this);
        }
        type = securePreferences.getString("type");

        List<String> myList = new ArrayList<>();

        taskCompletedList = new ArrayList<>();
        new EODRData();
        // Hidden by default and shown again only in "view" mode below.
        linearLayoutBtn.setVisibility(View.GONE);
        // "view" mode hides the draft, next and add controls and shows the ll_view_btn row
        // instead. Any other or empty type leaves the list editable.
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

        // "." marks an empty placeholder task
        if (projectFlag) {
            // Placeholder seeding follows the data the current mode uses. With projectFlag set it
            // checks eodrDataNew, otherwise eodrData, and adds "." only while that data is still
            // null. On a first open this gives one empty row; if the data is already set, the new
            // list starts empty.
            if (eodrDataNew == null) {
                taskCompletedList.add(".");
            }
        } else {
            if (eodrData == null) {
                taskCompletedList.add(".");
            }
        }
        // Cleared here so that an earlier project load does not send the next result to
        // updateData1.
        projectFlag = false;

        // The adapter gets the list, this fragment as its remove and modify listener, and the mode
        // string.
        mRecyclerAdapter = new TaskCompletedAdapter(taskCompletedList, this, getActivity(), type);
        mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mRecyclerAdapter);
        mRecyclerAdapter.notifyDataSetChanged();
        // Opens the add dialog only when Common_Utils.handleMultipleClick returns true.
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Common_Utils.handleMultipleClick()) {
                    addTaskDialog(getActivity(), "msg");
                }
            }
        });
    }

    /**
     * Validates and saves the list, then moves the activity to page 2.
     */
    @OnClick(R.id.btn_next)
    public void setBtnNext() {
        eodrId = securePreferences.getString("eodr_id");
        shiftID = securePreferences.getString("shift_id");
        EODRDataRequest request = new EODRDataRequest();
        if (taskCompletedList != null) {
            // Rejects an empty list or a list holding just the "." placeholder: the adapter marks
            // the error, a toast shows, and nothing is saved or navigated. Example: ["."] fails,
            // but [".", "Fixed door"] passes, because the placeholder is checked only when the
            // list has one item.
            if (taskCompletedList.isEmpty() || (taskCompletedList.size() == 1 && Common_Utils.isNotNullOrEmpty(taskCompletedList.get(0)) && (taskCompletedList.get(0).equals(".")))) {
                mRecyclerAdapter.setError();
                Toast.makeText(context, "Task should not be empty", Toast.LENGTH_LONG).show();
            } else {
                try {
                    request.setTaskCompletedToday(taskCompletedList);
                    // The request is saved as "draft" here too; status stays as it is, so
                    // showSuccess will show the server message.
                    request.setStatus("draft");

                    // Carries over the four extra fields from the last project-based load, each
                    // only when it is non-empty.
                    if (eodrDataNew != null) {
                        if (Common_Utils.isNotNullOrEmpty(eodrDataNew.getApAssestOnsite())) {
                            request.setApAssestOnsite(eodrDataNew.getApAssestOnsite());
                        }
                        if (Common_Utils.isNotNullOrEmpty(eodrDataNew.getIssue_and_concerns())) {
                            request.setIssue_and_concerns(eodrDataNew.getIssue_and_concerns());
                        }
                        if (Common_Utils.isNotNullOrEmpty(eodrDataNew.getOtHours())) {
                            request.setOtHours(eodrDataNew.getOtHours());
                        }
                        if (Common_Utils.isNotNullOrEmpty(eodrDataNew.getOtTechsOnsite())) {
                            request.setOtTechsOnsite(eodrDataNew.getOtTechsOnsite());
                        }
                    }

                    // Page 2 is selected right after the request is handed to getEODRRequest,
                    // without waiting for the result.
                    getEODRRequest(request);
                    ((EODRActivity) getActivity()).setPosition(2);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            Toast.makeText(context, "Please add Task", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Saves the current list as a draft without the emptiness check that setBtnNext makes, copying
     * the same optional fields from eodrDataNew.
     */
    @OnClick(R.id.btn_draft)
    public void setBtnDraft() {
        try {
            eodrId = securePreferences.getString("eodr_id");
            shiftID = securePreferences.getString("shift_id");
            EODRDataRequest request = new EODRDataRequest();

            request.setTaskCompletedToday(taskCompletedList);
            if (eodrDataNew != null) {
                if (Common_Utils.isNotNullOrEmpty(eodrDataNew.getApAssestOnsite())) {
                    request.setApAssestOnsite(eodrDataNew.getApAssestOnsite());
                }
                if (Common_Utils.isNotNullOrEmpty(eodrDataNew.getIssue_and_concerns())) {
                    request.setIssue_and_concerns(eodrDataNew.getIssue_and_concerns());
                }
                if (Common_Utils.isNotNullOrEmpty(eodrDataNew.getOtHours())) {
                    request.setOtHours(eodrDataNew.getOtHours());
                }
                if (Common_Utils.isNotNullOrEmpty(eodrDataNew.getOtTechsOnsite())) {
                    request.setOtTechsOnsite(eodrDataNew.getOtTechsOnsite());
                }
            }
            request.setStatus("draft");
            getEODRRequest(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves to page 2 without saving anything.
     */
    @OnClick(R.id.btn_next1)
    public void setBtnNext1() {
        ((EODRActivity) getActivity()).setPosition(2);
    }

    /**
     * Returns to page 0 without saving; dialog edits have already been sent, because each one
     * saves at once.
     */
    @OnClick(R.id.btn_back)
    public void setBtnBack() {
        ((EODRActivity) getActivity()).setPosition(0);
    }

    public void sendData(EODRData eodrData) {
    }

    /**
     * Asks for confirmation before removing the task at position.
     */
    @Override
    public void OnRemoveClick(final int position) {
        removeItemDialog(position);
    }

    /**
     * Opens the edit dialog for the task at position. A "." placeholder gives an empty field and
     * an Add button instead of OK.
     */
    @Override
    public void OnModify(final int position) {
        modifyTaskDialog(position, getActivity(), taskCompletedList.get(position));
    }


    /**
     * Confirms and removes one task, then saves the shortened list as a draft.
     */
    public void removeItemDialog(final int index) {
        new AlertDialog.Builder(getActivity())
                .setTitle("Trident")
                .setMessage("Are you sure you want to delete the task?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                        try {

                            // A single remaining task can only be modified, so this dialog never
                            // takes the list down to zero rows.
                            if (taskCompletedList.size() == 1) {
                                Toast.makeText(context, "You can't delete the task only modify", Toast.LENGTH_LONG).show();
                            } else {
                                // index was captured when the dialog opened and must still be
                                // valid when Yes is tapped.
                                taskCompletedList.remove(index);
                                try {
                                    EODRDataRequest request = new EODRDataRequest();
                                    if (taskCompletedList != null) {
                                        request.setTaskCompletedToday(taskCompletedList);
                                        // Marks the save as an auto-save so that showSuccess does
                                        // not show a toast.
                                        status = "draft";
                                        request.setStatus("draft");
                                        getEODRRequest(request);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // The adapter is refreshed after the request is built, whether or
                                // not sending it threw.
                                mRecyclerAdapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                })
                .show();

    }

    /**
     * Add dialog built on a plain Dialog. It appends whatever text is entered to the end of the
     * list and refreshes the adapter. It does not send the list to the presenter.
     */
    public void showDialog(Activity activity, String msg) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.eodr_dailog1);

        Button button = (Button) dialog.findViewById(R.id.btn_dialog);
        final EditText title = (EditText) dialog.findViewById(R.id.title);

        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    String editTitle = title.getText().toString();
                    // Adding at index size is the same as appending at the end.
                    int poss = taskCompletedList.size();
                    taskCompletedList.add(poss, editTitle);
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
     * Shows the Add Task dialog. Its OK handler checks the text, appends it, saves a draft and
     * refreshes the list, and keeps the dialog open when the input is empty.
     */
    public void addTaskDialog(final Activity activity, String msg) {
        LayoutInflater li = getLayoutInflater();
        View view = li.inflate(R.layout.eodr_dailog1, null);
        Button button = (Button) view.findViewById(R.id.btn_ok);
        Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        final EditText title = (EditText) view.findViewById(R.id.title);

        // Focus and an implicit soft-keyboard request are made before the dialog is built and
        // shown.
        title.requestFocus();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(title, InputMethodManager.SHOW_IMPLICIT);
        builder =
                new AlertDialog.Builder(getActivity())
                        .setView(view)
                        .setTitle("Add Task");
        // Cancel events go to onCancel, which does nothing.
        builder.setOnCancelListener(this);

        final AlertDialog dialog = builder.create();
        builder = null;
        dialog.show();


        // Handlers are set on the inflated layout's own buttons, not on AlertDialog buttons, so
        // only the code below decides when the dialog closes.
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String editTitle = title.getText().toString();
                // Empty text puts an error on the field and returns before the dismiss, so the
                // dialog stays open for another try.
                if (Common_Utils.isNotNullOrEmpty(editTitle)) {
                    try {
                        // New tasks go to the end of the list and are saved as a draft right away;
                        // a lone "." placeholder is dropped first.
                        if (taskCompletedList.size() == 1 && ".".equals(taskCompletedList.get(0)))
                            taskCompletedList.clear();
                        // Example: with the list ["."], adding "Checked panels" clears the
                        // placeholder first, so poss is 0 and the list becomes ["Checked panels"];
                        // with two real tasks, poss would be 2.
                        int poss = taskCompletedList.size();
                        taskCompletedList.add(poss, title.getText().toString());

                        try {
                            EODRDataRequest request = new EODRDataRequest();
                            String postData = "setBtnDraft: poss " + poss + "   " + taskCompletedList.toString();
                            if (taskCompletedList != null) {
                                request.setTaskCompletedToday(taskCompletedList);
                                status = "draft";
                                request.setStatus("draft");
                                getEODRRequest(request);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        mRecyclerAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    title.setError("Please Add Task");
                    return;
                }
                // dismiss and then cancel are both called; cancel also sends the event to the
                // onCancel listener set above.
                dialog.dismiss();
                dialog.cancel();
            }
        });
        // Closing without adding leaves the list and the server untouched.
        btn_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                dialog.cancel();

            }
        });

    }

    /**
     * Edit dialog for the task at pos, where str is its current text. A str that fails
     * isNotNullOrEmpty, or equals ".", switches the dialog to add mode: Add button label, Add Task
     * title and an empty field.
     */
    public void modifyTaskDialog(final int pos, final Activity activity, String str) {
        String postData = "dailog: " + str;
        LayoutInflater li = activity.getLayoutInflater();
        View view = li.inflate(R.layout.eodr_dailog1, null);
        Button button = (Button) view.findViewById(R.id.btn_ok);

        // The same placeholder test is repeated for the label, the field text and the title, so
        // all three always agree.
        if (Common_Utils.isNotNullOrEmpty(str) && !str.equals(".")) {
            button.setText("OK");
        } else {
            button.setText("Add");
        }
        final Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        final EditText title = (EditText) view.findViewById(R.id.title);
        if (Common_Utils.isNotNullOrEmpty(str) && !str.equals(".")) {
            title.setText(str);
        }

        title.requestFocus();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        if (Common_Utils.isNotNullOrEmpty(str) && !str.equals(".")){
            builder=
                    new AlertDialog.Builder(activity)
                            .setView(view)
                            .setTitle("Update Task");
        }else {
            builder=
                    new AlertDialog.Builder(activity)
                            .setView(view)
                            .setTitle("Add Task");
        }

        builder.setOnCancelListener(this);
        final AlertDialog dialog = builder.create();
        // The builder is released once the dialog has been created from it.
        builder = null;
        // let the dialog take focus and show the soft keyboard
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.show();

        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String editTitle = title.getText().toString();
                if (Common_Utils.isNotNullOrEmpty(editTitle)) {

                    // Replaces the entry in place, so a placeholder at pos becomes the real task
                    // and the list size stays the same; pos must still be valid.
                    taskCompletedList.set(pos, title.getText().toString());

                    try {
                        EODRDataRequest request = new EODRDataRequest();
                        if (taskCompletedList != null) {
                            request.setTaskCompletedToday(taskCompletedList);
                            status = "draft";
                            request.setStatus("draft");
                            getEODRRequest(request);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    mRecyclerAdapter.notifyDataSetChanged();
                    String str = "MyList Modify: " + taskCompletedList.toString();
                } else {
                    // Empty input keeps the dialog open with an error, exactly as in
                    // addTaskDialog.
                    title.setError("Please Add Task");
                    return;
                }
                dialog.dismiss();
                dialog.cancel();


            }


        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                dialog.cancel();

            }
        });

    }


    /**
     * Layout resource this fragment returns to BaseFragment.
     */
    @Override
    public int getLayout() {
        return R.layout.fragment_task_completed_today;
    }

    /**
     * Shared cancel listener for both edit dialogs; it does nothing, so cancelling leaves the list
     * unchanged.
     */
    @Override
    public void onCancel(DialogInterface dialog) {

    }

    /**
     * Resets projectFlag only after a save has been attempted at some point in this fragment's
     * lifetime.
     */
    public void clearFlag() {
        if (apiHit) {
            projectFlag = false;
        }
    }

    /**
     * Loads a report's own completed tasks into the list. A null report changes only the eodrData
     * field; a report without a task list shows the "." placeholder.
     */
    public void updateData(EODRData eodrData) {

        String str = "++++++++++++++++++MyList update:11 " + (eodrData != null ? eodrData.getTaskCompletedToday() : null);
        this.eodrData = eodrData;
        if (eodrData != null) {
            if (taskCompletedList != null) {
                str = "++++++++++++++++++MyList update: 22 " + eodrData.getTaskCompletedToday();
                taskCompletedList.clear();
            }

            if (eodrData.getTaskCompletedToday() != null) {
                str = "++++++++++++++++++MyList update:33 " + eodrData.getTaskCompletedToday();
                taskCompletedList.addAll(eodrData.getTaskCompletedToday());
                mRecyclerAdapter.notifyDataSetChanged();

            } else {
                taskCompletedList.add(".");
                mRecyclerAdapter.notifyDataSetChanged();
            }

        }

    }

    /**
     * Loads project-based data: its tasks-for-tomorrow become today's list, skipping entries that
     * fail isNotNullOrEmpty, and without such a list the placeholder is shown. If every entry is
     * skipped, the list ends up empty with no placeholder.
     */
    public void updateData1(EODRData eodrDataNew) {
        this.eodrDataNew = eodrDataNew;
        if (eodrDataNew != null) {
            if (taskCompletedList != null) {
                taskCompletedList.clear();
            }

            if (eodrDataNew.getTaskForTomorrow() != null) {

                for (int i = 0; i < eodrDataNew.getTaskForTomorrow().size(); i++) {
                    if (Common_Utils.isNotNullOrEmpty(eodrDataNew.getTaskForTomorrow().get(i))) {
                        taskCompletedList.add(eodrDataNew.getTaskForTomorrow().get(i));
                    }
                }
                mRecyclerAdapter.notifyDataSetChanged();

            } else {
                taskCompletedList.add(".");
                mRecyclerAdapter.notifyDataSetChanged();
            }
        }


    }

    /**
     * The single save path for the fragment. It sends an update when a report id is stored, and
     * otherwise a create keyed by the stored shift id. It sends nothing for a null request or an
     * empty shift id, though apiHit and projectFlag are set either way.
     */
    public void getEODRRequest(EODRDataRequest getEODRDataRequest) {


        // Read fresh on each call, because an earlier result may have stored a new report id; this
        // local shadows the eodrId field.
        String eodrId = securePreferences.getString("eodr_id");
        shiftID = securePreferences.getString("shift_id");

        apiHit = true;
        projectFlag = false;

        String str = "shiftId: 001 " + shiftID + "     " + eodrId;

        if (getEODRDataRequest != null && Common_Utils.isNotNullOrEmpty(shiftID)) {
            if (Common_Utils.isNotNullOrEmpty(eodrId)) {
                str = "shiftId: 11" + getEODRDataRequest.toString();
                eodrPresenter.updateEODR(eodrId, getEODRDataRequest);
            } else {
                // Create requests carry the shift id in the request body as well as in the call
                // argument.
                getEODRDataRequest.setShiftID(shiftID);
                eodrPresenter.createEODR(shiftID, getEODRDataRequest);
            }

        }
    }

    /**
     * Clearing projectFlag on pause means that a project load still pending at that point is
     * routed to updateData.
     */
    @Override
    public void onPause() {
        super.onPause();
        projectFlag = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared again on resume for the same reason as in onPause.
        projectFlag = false;
    }

    /**
     * Loads report data, choosing the lookup in this order: stored report id, then stored project
     * id, then shift id. Only the project branch sets projectFlag, so only that result is treated
     * as project data. Example: an empty eodr_id with project_id "42" gives a project request with
     * projectFlag true.
     */
    @Override
    public void onRefresh() {
        projectFlag = false;
        String postData = "onRefresh:0101 eodr " + projectFlag;
        try {

            projectId = securePreferences.getString("project_id");
            eodrId = securePreferences.getString("eodr_id");
            postData = "onRefresh:+++++ eodr " + eodrId + "   " + projectFlag;
            if (Common_Utils.isNotNullOrEmpty(eodrId)) {
                GetEODRequest getEODRRequest = new GetEODRequest();
                postData = "onRefresh:0000eodr " + eodrId;
                projectFlag = false;
                getEODRRequest.setEodrID(eodrId);
                eodrPresenter.getEODRDetails("onCreate", getEODRRequest);


            } else if (Common_Utils.isNotNullOrEmpty(projectId)) {
                GetEODRequest getEODRRequest = new GetEODRequest();
                postData = "onRefresh:1111project " + projectId;
                projectFlag = true;
                getEODRRequest.setProjectID(projectId);
                eodrPresenter.getEODRDetails("onCreate", getEODRRequest);

            } else {
                // Falls back to the shiftID field, last read from preferences by init or by a
                // save.
                GetEODRequest getEODRRequest = new GetEODRequest();
                getEODRRequest.setShiftId(shiftID);
                postData = "onRefresh:2222project " + projectId;
                projectFlag = false;
                eodrPresenter.getEODRDetails("onCreate", getEODRRequest);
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
     * Routes a loaded result by projectFlag, then saves the ids only for a report's own data, so
     * project data never overwrites shift_id or eodr_id. Finally it stops the refresh spinner and
     * hides the progress.
     */
    @Override
    public void getEODRDetailsResult(EODRData eodrData) {
        String str = "++++++++getEODRDetailsResult: " + taskCompletedList.toString();
        if (projectFlag) {
            try {
                updateData1(eodrData);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            updateData(eodrData);
        }
        str = "onRefreshgetEODRDetailsResult: " + projectFlag;
        if (eodrData != null && !projectFlag) {
            if (Common_Utils.isNotNullOrEmpty(eodrData.getShiftID())) {
                securePreferences.put("shift_id", eodrData.getShiftID());
            }
            if (Common_Utils.isNotNullOrEmpty(eodrData.getId())) {
                str = "onRefreshEODRSave: 5" + eodrData.getId();
                securePreferences.put("eodr_id", eodrData.getId());
            }
        }
        // Null-checked because this callback may arrive when the view is not bound.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        Common_Utils.hideProgress();
    }

    @Override
    public void showEODRDetaialError(String msg) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        Common_Utils.hideProgress();
        // Reset so that the next successful save that is not an auto-save shows its message.
        status = "final";

        Common_Utils.showToast(msg);
    }

    /**
     * Handles a save result. It stores the returned shift and report ids, so later saves update
     * instead of create. It replaces the list with the server's tasks when the response has them,
     * and shows the server message unless the save was an auto-save.
     */
    @Override
    public void showSuccess(EODRResponseData getEODRResponseData) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        Common_Utils.hideProgress();
        if (getEODRResponseData != null && getEODRResponseData.getData() != null) {
            EODRData eodrData = getEODRResponseData.getData();

            if (Common_Utils.isNotNullOrEmpty(eodrData.getShiftID())) {
                securePreferences.put("shift_id", eodrData.getShiftID());
            }
            if (Common_Utils.isNotNullOrEmpty(eodrData.getId())) {
                String str = "onRefreshEODRSave: 6" + eodrData.getId();
                securePreferences.put("eodr_id", eodrData.getId());
            }

            // Without a task list in the response, the local list is kept as it is.
            if (eodrData.getTaskCompletedToday() != null) {
                if (!taskCompletedList.isEmpty()) {
                    taskCompletedList.clear();
                }
                String str = "updateData Check:completed 1 " + eodrData.getTaskCompletedToday();
                taskCompletedList.addAll(eodrData.getTaskCompletedToday());
                mRecyclerAdapter.notifyDataSetChanged();

            }
            if (!status.equalsIgnoreCase("draft"))
                Common_Utils.showToast(getEODRResponseData.getStatus().getMessage());

        }
        status = "final"; // reset to final

    }

    /**
     * The copy list is not applied in this fragment; only the progress indicator is hidden.
     */
    @Override
    public void showCopyList(List<EODRData> eodrDataList) {
        Common_Utils.hideProgress();
    }

    /**
     * Copy failures just hide the progress indicator and show the message.
     */
    @Override
    public void showCopyError(String msg) {
        Common_Utils.hideProgress();
        Common_Utils.showToast(msg);
    }

    /**
     * Progress calls go to the shared Common_Utils indicator, using the activity context kept by
     * init.
     */
    @Override
    public void showProgress() {
        Common_Utils.showProgress(context);
    }

    @Override
    public void hideProgress() {
        Common_Utils.hideProgress();
    }
}

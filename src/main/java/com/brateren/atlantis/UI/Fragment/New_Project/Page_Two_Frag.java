/*
 * Collects scope-of-work entries for a crew inquiry and submits them. The add button appends the
 * text of etTitle as a RecyclerData row to myList, which the RecyclerAdapter displays; the remove
 * callback asks for confirmation before deleting a row. On next, storeData copies the row titles
 * into the shared ClientProjectDataParam item as its sow list and asks the user to confirm. After
 * that the BuildACrew presenter sends the data and reports back through showProgress, showError or
 * showSuccess. The success dialog resets the shared item and address and opens DashboardActivity,
 * and onResume refills myList from the shared data while it is empty.
 */
package com.brateren.atlantis.UI.Fragment.New_Project;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brateren.atlantis.AppConstant.AppConstant;
import com.brateren.atlantis.Pojo.ClientProject_Item.ClientProjectDataParam;
import com.brateren.atlantis.Pojo.ClientProject_Item.ClientProjectItemParam;
import com.brateren.atlantis.Pojo.RecyclerData;
import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.API.BuildACrew.BuildACrewPresenter;
import com.brateren.atlantis.UI.API.BuildACrew.BuildACrewPresenterImpl;
import com.brateren.atlantis.UI.API.BuildACrew.BuildACrewView;
import com.brateren.atlantis.UI.Activity.Dashboard.DashboardActivity;
import com.brateren.atlantis.UI.Custom_Widget.CustomEditText;
import com.brateren.atlantis.UI.Fragment.BaseFragment;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.SecurePreferences;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import java.util.ArrayList;
import java.util.List;

public class Page_Two_Frag extends BaseFragment implements Validator.ValidationListener, RemoveClickListner, BuildACrewView {
    @BindView(R.id.btn)
    public Button btn;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.et_title)
    public CustomEditText etTitle;

    @BindView(R.id.btn_next)
    public Button btnNext;

    public ClientProjectDataParam projectDataParam;

    public ClientProjectItemParam clientProjectItemParam;
    public SecurePreferences securePreferences;
    public RecyclerAdapter mRecyclerAdapter;
    /**
     * Both stay "0" and are only printed in storeData.
     */
    public String strUnion="0";
    public String strOsha="0";
    /**
     * From init onward this is the same list object the adapter displays, so edits here followed
     * by a notify show on screen.
     */
    public ArrayList<RecyclerData> myList = new ArrayList<>();
    public BuildACrewPresenter buildACrewPresenter;
    public String title = "";
    public Validator validator;
    public Context context;


    public static Page_Two_Frag newInstance() {
        Page_Two_Frag fragment = new Page_Two_Frag();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.frag_project_page2;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host activity, used for the layout manager and all dialogs; it is null until the
        // view is created.
        context = getActivity();
        init();
    }

    public final void init() {
        projectDataParam = ClientProjectDataParam.getInstance();

        // The validator reports to this fragment's onValidationSucceeded and onValidationFailed.
        validator = new Validator(this);
        validator.setValidationListener(this);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(mLayoutManager);
         // getData assigns a fresh list to myList and hands the same object to the adapter, so any
         // rows added before init are dropped.
         mRecyclerAdapter = new RecyclerAdapter(getData(), this);
        recyclerView.setAdapter(mRecyclerAdapter);

        // The presenter is created once per fragment instance and reports results to this fragment
        // as its view.
        if (buildACrewPresenter == null) {
            buildACrewPresenter = new BuildACrewPresenterImpl(this);
        }

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                title = etTitle.getText().toString();
                // matches("") is true only for an empty string, so a title of spaces is still
                // added.
                if (title.matches("")) {
                    Toast.makeText(v.getContext(), "You did not enter a scope of work", Toast.LENGTH_SHORT).show();
                    return;
                }
                RecyclerData item = new RecyclerData();
                item.setTitle(title);
                myList.add(item);
                // Refreshes the whole list after the append.
                mRecyclerAdapter.notifyDataSetChanged();
                // Clears the input for the next entry.
                etTitle.setText("");
            }
        });

    }


    /**
     * Replaces myList with a new empty list and returns it; init depends on this to share one list
     * with the adapter.
     */
    public ArrayList<RecyclerData> getData() {
         myList = new ArrayList<>();
        myList.clear();
        return myList;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onViewCreated, so the adapter and list exist when saved entries are loaded.
        showPreviousData();
    }

    /**
     * The binding attaches this through a debouncing listener.
     */
    @OnClick(R.id.btn_next)
    public void onClickSubmit() {
        storeData();


    }

    public final void storeData() {
        // Assumes the shared data already holds an item; setSow is called on it without a null
        // check.
        clientProjectItemParam = projectDataParam.getProjectItemParam();
        System.out.println("union : " + strUnion + " " + strOsha);
        List<String> list = new ArrayList<>();
        if (list.size() > 0) {
            list.clear();
        }
        // Example: rows titled "Paint" and "Tile" give a sow of ["Paint", "Tile"], in display
        // order.
        for (int i = 0; i < myList.size(); i++) {
            list.add(myList.get(i).getTitle());
        }
        clientProjectItemParam.setSow(list);
        projectDataParam.setProjectItemParam(clientProjectItemParam);

        securePreferences = Common_Utils.getSecurePreferences();
        securePreferences.getBoolean("isloggedin", false);
        securePreferences.getString("token");
            // The confirmation is shown whatever the stored login state is.
            dialog();
    }

    public void dialog() {
        new AlertDialog.Builder(context)
                .setTitle("Build a Crew Inquiry")
                .setMessage("Are you sure you want to submit the inquiry?")

                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The submission happens only on Yes; the presenter then calls this
                        // fragment's showProgress and showSuccess or showError.
                        buildACrewPresenter.addBuildACew("1", projectDataParam);
                    }
                })

                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })

                .show();
    }

    @Override
    public void onValidationSucceeded() {

    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        Common_Utils.showError(getActivity(), errors);
    }


    public void setBtnNext() {

    }

    /**
     * Shown on success with the message passed to showSuccess.
     */
    public void showDialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Inquiry submitted");
        builder.setIcon(R.drawable.verified);
        builder.setMessage(msg);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Resets the shared data before leaving, so the next project starts empty; this
                // fragment's myList is not cleared.
                clearFields();
                Intent intent = new Intent(context, DashboardActivity.class);
                startActivity(intent);
            }
        });
        builder.create().show();
    }

    /*
    clear all the clientItem and Address fields
     */
    public final void clearFields() {
        // Replaces the item and the address with fresh objects instead of clearing their fields.
        projectDataParam.setProjectItemParam(new ClientProjectItemParam());
        Address1 address = new Address1();
        projectDataParam.setAddress(address);
    }

    public final void showPreviousData() {
        if (projectDataParam == null) {
            projectDataParam = ClientProjectDataParam.getInstance();
        }
        // Saved scope entries are loaded only while myList is empty, so a later resume does not
        // add them again. The adapter is not notified here.
        if (projectDataParam.dataIsExits() && myList.isEmpty()) {
            System.out.println("show Previous data");
            clientProjectItemParam = projectDataParam.getProjectItemParam();
            // A null sow leaves myList empty.
            if (clientProjectItemParam.getSow() != null) {

                // Example: a saved sow of ["Paint", "Tile"] adds two rows in that order.
                for (int i = 0; i < clientProjectItemParam.getSow().size(); i++) {
                    RecyclerData recyclerData = new RecyclerData();
                    recyclerData.setTitle(clientProjectItemParam.getSow().get(i));
                    myList.add(recyclerData);

                }
            }
        }
    }

    @Override
    public void showProgress() {
        Common_Utils.showProgress(context);
    }

    @Override
    public void showError(String error) {
        // Progress is hidden on failure as well as on success.
        Common_Utils.hideProgress();
        Common_Utils.showToast(error);
    }

    @Override
    public void showSuccess(String data) {
        Common_Utils.hideProgress();
        showDialog(data);
    }

    @Override
    public int getTitle() {
        return R.string.basic_needs;
    }

    @Override
    public void OnRemoveClick(int index) {
        // Called by the adapter with the row's position; the row is deleted only after
        // confirmation.
        onDeleteAlert(index);
    }

    public final void onDeleteAlert(final int index) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context, R.style.MyAlertDialogStyle);

        // The row text comes from RecyclerData's toString via String.valueOf, not from getTitle.
        final String msg = "Do you want to delete " + String.valueOf(myList.get(index)) + " Scope of work(SOW)? ";

        alertDialogBuilder.setTitle(AppConstant.App_Name);

        alertDialogBuilder.setMessage(msg);
        // Not cancelable, so the user must choose Yes or No.
        alertDialogBuilder.setCancelable(false);

        alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
                // Removes at the index captured when the dialog opened, then refreshes the whole
                // list.
                myList.remove(index);
                mRecyclerAdapter.notifyDataSetChanged();
            }
        });


        alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });

        alertDialogBuilder.create().show();
    }
}

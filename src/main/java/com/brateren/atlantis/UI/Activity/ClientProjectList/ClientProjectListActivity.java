/*
 * Lists the client's projects and lets the user refresh them, sort them, open one, or start a new
 * one. The activity creates a ClientProjectListPresenterImpl, which calls the interactor, and
 * results come back through the ClientProjectView methods. setProjectList refills the one list
 * that the adapter also holds. The list reloads on every onResume, on swipe-to-refresh and on
 * every sort choice, and getProjectList turns sortBy into the query it sends. Before the
 * new-project button opens its screen, it checks the shared ClientProjectDataParam instance and
 * may ask whether to keep stored project data.
 */
package com.brateren.atlantis.UI.Activity.ClientProjectList;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.brateren.atlantis.Pojo.ClientProject_Item.ClientProjectDataParam;
import com.brateren.atlantis.Pojo.ClientProject_Item.ClientProjectItem;
import com.brateren.atlantis.Pojo.ClientProject_Item.ClientProjectItemParam;
import com.brateren.atlantis.Pojo.ClientProject_Item.ProjectListParam;
import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Activity.BaseActivity;
import com.brateren.atlantis.UI.Activity.ClientNewProject.NewProjectActivity;
import com.brateren.atlantis.UI.Activity.ClientProjectDetail.ClientProjectDetailActivity;
import com.brateren.atlantis.UI.Adapter.ProjectListAdapter;
import com.brateren.atlantis.UI.Custom_Widget.RecyclerView.EmptyRecyclerView;
import com.brateren.atlantis.Utils.Common_Utils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

public class ClientProjectListActivity extends BaseActivity implements ClientProjectView,
        SwipeRefreshLayout.OnRefreshListener,
        ProjectListAdapter.OnItemClickListener{

    @BindView(R.id.recycleview)
    public EmptyRecyclerView recycleview;

    @BindView(R.id.fab_new_project)
    public FloatingActionButton fabNewProject;

    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.empty_view)
    public ViewStub emptyView;

    /**
     * Created in init. getProjectList does nothing while this is still null.
     */
    public ClientProjectListPresenter clientProjectListPresenter;
    public Context context;
    public ProjectListAdapter projectListAdapter;
    /**
     * The adapter holds this same list object. It is cleared and refilled in place and never
     * reassigned, so notifyDataSetChanged shows the new rows.
     */
    public ArrayList<ClientProjectItem> clientProjectItemArrayList;
    public ClientProjectDataParam projectDataParam;
    public Toolbar toolbar;
    /**
     * Only "name" in any letter case selects name ascending. Every other value, including this
     * default, sorts by date descending.
     */
    public String sortBy = "date";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before init, because init passes context to the LinearLayoutManager.
        context = this;
        init();

    }

    public final void init() {
        clientProjectListPresenter = new ClientProjectListPresenterImpl(this);
        clientProjectItemArrayList = new ArrayList<>();
        toolbar = getToolbar();
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            System.out.println("toolbar");
        }

        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.white));
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.accent);

        swipeRefreshLayout.setOnRefreshListener(this);
        // Obtained through getInstance, so the check in onclickNewProject and the reset in
        // onProjectAlert act on state that other screens can also reach.
        projectDataParam = ClientProjectDataParam.getInstance();
        projectListAdapter = new ProjectListAdapter(clientProjectItemArrayList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recycleview.setLayoutManager(layoutManager);
        recycleview.setItemAnimator(new DefaultItemAnimator());
        // A ViewStub can be inflated only once, so this relies on init running a single time from
        // onCreate.
        recycleview.setEmptyView(emptyView.inflate());
        recycleview.setAdapter(projectListAdapter);
        // The listener is set after the adapter is attached. Clicks then arrive at onItemClick
        // with an index into clientProjectItemArrayList.
        projectListAdapter.setOnItemClickListener(this);
    }





    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.project_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onItemClick(View view, int position) {
        switchtoDetailView(clientProjectItemArrayList.get(position));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in onCreate reloads the list each time the screen comes back,
        // for example after returning from the new-project or detail screen.
        getProjectList();
    }



    @Override
    public void onRefresh() {
        getProjectList();
    }

    /**
     * Builds a new parameter object each time with only one field set. For sortBy "name" the query
     * becomes name=asc. Otherwise it becomes date=desc.
     */
    public final void getProjectList() {
        ProjectListParam projectListParam = new ProjectListParam();
        if (sortBy.equalsIgnoreCase("name"))
            projectListParam.setName("asc");
        else
            projectListParam.setDate("desc");
        if (clientProjectListPresenter != null)
            clientProjectListPresenter.getProjectList(projectListParam);

    }

    public final void switchtoDetailView(ClientProjectItem clientProjectItem) {

        Bundle bundle = new Bundle();
        // The key "project" must match the key that ClientProjectDetailActivity.init reads.
        // Without it, that screen returns early and shows nothing.
        bundle.putParcelable("project", clientProjectItem);
        Intent intent = new Intent(this, ClientProjectDetailActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);

    }

    @OnClick(R.id.fab_new_project)
    public void onclickNewProject() {
        // If dataIsExits reports true, the user is asked first. Otherwise the new-project screen
        // opens directly.
        if (projectDataParam.dataIsExits())
            onProjectAlert();
        else
            switchToNewProject();
    }

    @Override
    public void setProjectList(ArrayList<ClientProjectItem> data) {
        if (clientProjectItemArrayList != null)
            if (!clientProjectItemArrayList.isEmpty())
                clientProjectItemArrayList.clear();

        // Rows replace the previous contents rather than adding to them, so repeated refreshes do
        // not duplicate projects.
        clientProjectItemArrayList.addAll(data);
        projectListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onShowProgress() {
        // The swipe spinner also serves as the loading indicator for loads started from onResume
        // and from sorting, not only for pull-to-refresh.
        swipeRefreshLayout.setRefreshing(true);

    }

    @Override
    public void onSuccess() {
        Common_Utils.hideProgress();
        // Both the spinner and any Common_Utils progress indicator are cleared on success. onError
        // clears them the same way, so neither stays visible after a request ends.
        swipeRefreshLayout.setRefreshing(false);

    }

    @Override
    public void onError(String error) {
        Common_Utils.hideProgress();
        swipeRefreshLayout.setRefreshing(false);
            // The text comes straight from the interactor: a parsed server error, a fixed
            // unreachable-server message, or the server's message when the status check fails.
            Common_Utils.showToast(error);
    }


    public final void onProjectAlert() {


        // Both buttons lead to the new-project screen. Yes first replaces the stored item with a
        // new ClientProjectItemParam. No keeps whatever is stored.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);
        builder.setTitle(getResources().getString(R.string.app_name));
        builder.setMessage(getResources().getString(R.string.project_error));
        builder.setCancelable(true);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                projectDataParam.setProjectItemParam(new ClientProjectItemParam());
                switchToNewProject();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                switchToNewProject();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }


    public final void switchToNewProject() {
        Intent intent = new Intent(this, NewProjectActivity.class);
        startActivity(intent);

    }





    @Override
    public int getLayout() {
        return R.layout.activity_client_project;
    }

    @Override
    public int getActivityTitle() {
        return R.string.my_project;
    }




    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_date:
                applySort("date", item);
                break;
            case R.id.menu_name:
                applySort("name", item);
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        // Returning true marks the sort items as handled. Other items go to the superclass in the
        // default branch.
        return true;
    }

    public final void applySort(String sort, MenuItem item) {
        sortBy = sort;
        // The item is marked checked on each tap, while sortBy is always set to the
        // chosen value and the list is reloaded.
        item.setChecked(true);
        getProjectList();
    }

}

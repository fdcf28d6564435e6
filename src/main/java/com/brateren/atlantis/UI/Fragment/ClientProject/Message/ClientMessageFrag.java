/*
 * Shows a project's tickets in a pull-to-refresh list and opens either a ticket screen or the
 * new-ticket screen. The fragment owns a ClientMessagePresenterImpl and asks it for the list by
 * project id. Results come back through the ClientMessageView callbacks: onShowProgress, then
 * setTicketList, then onSuccess or onError. ticketItemArrayList is the single list object shared
 * with the adapter, so each reply refills it in place. A load starts when the view is created, on
 * each swipe, and on the first resume after a pause.
 */
package com.brateren.atlantis.UI.Fragment.ClientProject.Message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.brateren.atlantis.Pojo.ClientTicket_Item.TicketItem;
import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Activity.ClientProjectDetail.ClientProjectDetailActivity;
import com.brateren.atlantis.UI.Activity.ClientTicket.TicketActivity;
import com.brateren.atlantis.UI.Activity.ClientTicketNew.NewTicketActivity;
import com.brateren.atlantis.UI.Adapter.TicketListAdapter;
import com.brateren.atlantis.UI.Custom_Widget.DividerDecoration.DividerItemDecoration;
import com.brateren.atlantis.UI.Custom_Widget.RecyclerView.EmptyRecyclerView;
import com.brateren.atlantis.UI.Fragment.BaseFragmentTwo;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.SecurePreferences;

import java.util.ArrayList;

public class ClientMessageFrag extends BaseFragmentTwo implements ClientMessageView,
        SwipeRefreshLayout.OnRefreshListener, TicketListAdapter.OnItemClickListener {

    @BindView(R.id.recycleview)
    public EmptyRecyclerView recycleview;

    @BindView(R.id.btn_create)
    public Button btnCreate;

    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.empty_view)
    public ViewStub emptyView;

    /**
     * This is the same instance handed to the adapter in init, so setTicketList only clears and
     * adds to it; assigning a new list here would leave the adapter showing the old one.
     */
    public ArrayList<TicketItem> ticketItemArrayList;
    public ClientMessagePresenter projectMessagePresenter;
    public SecurePreferences securePreferences;
    /**
     * Read from the "projectid" argument set by newInstance; it is used for every load and passed
     * on to the new-ticket screen.
     */
    public String projectID;
    public TicketListAdapter ticketListAdapter;
    public Context context;
    /**
     * Set by onPause and consumed by onResume; it starts false, so the first resume does not
     * repeat the load that init already started.
     */
    public boolean flagVisible;

    public ClientMessageFrag()
    {

    }

    /**
     * The id travels in the fragment arguments under "projectid", which init reads back through
     * getArguments, so the fragment still has it after it is recreated.
     */
    public static ClientMessageFrag newInstance(String projectID)
    {
        ClientMessageFrag clientMessagePartTwoFrag = new ClientMessageFrag();
        Bundle args = new Bundle();
        args.putString("projectid", projectID);
        clientMessagePartTwoFrag.setArguments(args);
        return clientMessagePartTwoFrag;
    }

    @Override
    public int getLayout() {
        return R.layout.frag_client_project_message;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getActivity();
        // init needs the bound view fields and is given the fragment arguments rather than saved
        // state, so projectID is found even on first creation.
        init(getArguments());
    }

    /**
     * Sub-initiation methods
     * @param savedInstanceState
     */
    public final void init(Bundle savedInstanceState) {
        securePreferences = Common_Utils.getSecurePreferences();
        securePreferences.getString("token");
        projectID = savedInstanceState.getString("projectid");
        ticketItemArrayList = new ArrayList<>();

        projectMessagePresenter = new ClientMessagePresenterImpl(this);
        // The request goes out before the adapter exists; this works because the interactor uses
        // enqueue, so the reply arrives after init has finished rather than inside this call.
        projectMessagePresenter.getTicketList(projectID);
        // White spinner drawn on the accent-coloured background.
        swipeRefreshLayout.setColorSchemeColors(getActivity().getResources().getColor(R.color.white));
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.accent);
        swipeRefreshLayout.setOnRefreshListener(this);
        ticketListAdapter = new TicketListAdapter(ticketItemArrayList, 0);
        RecyclerView.LayoutManager layoutManger = new LinearLayoutManager(context);
        recycleview.setLayoutManager(layoutManger);
        recycleview.addItemDecoration(new DividerItemDecoration(context, 1));
        recycleview.setItemAnimator(new DefaultItemAnimator());
        // A ViewStub can be inflated only once, so init must run only once for each view.
        recycleview.setEmptyView(emptyView.inflate());
        recycleview.setAdapter(ticketListAdapter);
        ticketListAdapter.setOnItemClickListener(this);
    }


    @Override
    public void onItemClick(View view, int position) {
        // position comes from the adapter, which displays this same list, so it indexes the tapped
        // ticket directly.
        TicketItem item = ticketItemArrayList.get(position);
        switchtoMessageView(item);
    }

    @Override
    public void onRefresh() {
        projectMessagePresenter.getTicketList(projectID);
    }

    /**
     * Switch to tickets page
     * @param ticketItem
     */

    public final void switchtoMessageView(TicketItem ticketItem)
    {
        Bundle bundle = new Bundle();
        // The id is sent as a string under "ticket"; a numeric id of 42, for example, becomes
        // "42".
        bundle.putString("ticket", String.valueOf(ticketItem.getId()));
        Intent intent = new Intent(getActivity(), TicketActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    @Override
    public void onShowProgress() {
        // Also shows the spinner for loads the user did not start by swiping, such as the first
        // load and reloads on resume.
        swipeRefreshLayout.setRefreshing(true);
    }


    /**
     * Populate ticket list view
     * @param ticketItems
     */
    @Override
    public void setTicketList(ArrayList<TicketItem> ticketItems) {
        Common_Utils.hideProgress();

        // Replies can arrive after unbind has nulled the bound fields, which is why this check is
        // needed.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }

        if (ticketItemArrayList != null && !ticketItemArrayList.isEmpty()) {
            ticketItemArrayList.clear();
        }
        // ticketItems must not be null, since addAll throws on null; an empty reply leaves the
        // list empty.
        ticketItemArrayList.addAll(ticketItems);
        ticketListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccess() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        Common_Utils.hideProgress();
    }

    @Override
    public void onError(String error) {
        Common_Utils.hideProgress();
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }


    @OnClick(R.id.btn_create)
    public void onClickCreate()
    {
        switchtoNewMessageView();
    }

    /**
     * Ticket create page title and projectid
     */
    public final void switchtoNewMessageView() {
        Bundle bundle = new Bundle();
        Activity activity = getActivity();
        // The cast requires this fragment to be hosted by ClientProjectDetailActivity; any other
        // host throws ClassCastException here.
        ClientProjectDetailActivity clientProjectDetailActivity = (ClientProjectDetailActivity) activity;
        String title = clientProjectDetailActivity.getProjectName();
        bundle.putString("projectname", title);
        bundle.putString("projectid", projectID);
        // NewTicketActivity receives the title under "projectname" and the id under "projectid".
        Intent intent = new Intent(getActivity(), NewTicketActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Reload the tickets when coming back after a pause
     */
    @Override
    public void onResume() {
        super.onResume();
        // For example, opening a ticket pauses the fragment and sets the flag; coming back reloads
        // once and clears it, so a later resume without a pause does nothing.
        if (flagVisible) {
            projectMessagePresenter.getTicketList(projectID);
            flagVisible = false;
        }
    }

    /**
     * Mark the tickets for reload on the next resume
     */
    @Override
    public void onPause() {
        super.onPause();
        flagVisible = true;
    }
}

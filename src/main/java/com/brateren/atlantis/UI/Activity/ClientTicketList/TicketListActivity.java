/*
 * Shows the client's tickets in a pull-to-refresh list and sends taps on to other screens. init
 * wires the swipe layout, the adapter and the recycler view around one ArrayList that this
 * activity keeps. Every fetch goes through the presenter, both on resume and on swipe. The
 * presenter answers through the ClientMessageView callbacks: setTicketList refills the list and
 * onSuccess stops the spinner. Tapping a row opens TicketActivity with that ticket's id, and the
 * floating button opens NewTicketActivity.
 */
package com.brateren.atlantis.UI.Activity.ClientTicketList;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.brateren.atlantis.R;
import com.brateren.atlantis.Pojo.ClientTicket_Item.TicketItem;
import com.brateren.atlantis.UI.Activity.BaseActivity;
import com.brateren.atlantis.UI.Activity.ClientTicket.TicketActivity;
import com.brateren.atlantis.UI.Activity.ClientTicketNew.NewTicketActivity;
import com.brateren.atlantis.UI.Adapter.TicketListAdapter;
import com.brateren.atlantis.UI.Custom_Widget.DividerDecoration.DividerItemDecoration;
import com.brateren.atlantis.UI.Custom_Widget.RecyclerView.EmptyRecyclerView;
import com.brateren.atlantis.UI.Fragment.ClientProject.Message.ClientMessagePresenter;
import com.brateren.atlantis.UI.Fragment.ClientProject.Message.ClientMessagePresenterImpl;
import com.brateren.atlantis.UI.Fragment.ClientProject.Message.ClientMessageView;
import com.brateren.atlantis.Utils.Common_Utils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

public class TicketListActivity extends BaseActivity implements ClientMessageView,TicketListAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recycleview)
    public EmptyRecyclerView recycleview;

    @BindView(R.id.fab_new_message)
    public FloatingActionButton fabNewMessage;

    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.empty_view)
    public ViewStub emptyView;

    public TicketListAdapter ticketListAdapter;
    /**
     * Handed to the adapter in init; setTicketList refills it and onItemClick indexes into it, so
     * adapter positions and list indexes must stay aligned.
     */
    public ArrayList<TicketItem> ticketItemArrayList ;
    public Context context;
    public ClientMessagePresenter projectMessagePresenter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init dereferences the bound views, so it needs super.onCreate to have set the layout
        // from getLayout and filled the @BindView fields first.
        super.onCreate(savedInstanceState);
        context = TicketListActivity.this;
        init();
    }

    public final void init() {
        ticketItemArrayList = new ArrayList<>();
        projectMessagePresenter = new ClientMessagePresenterImpl(this);

        // Scheme colors for animation
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.white));
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.accent);
        swipeRefreshLayout.setOnRefreshListener(this);

        ticketListAdapter = new TicketListAdapter(ticketItemArrayList,1);
        // use a linear layout manager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        recycleview.setLayoutManager(mLayoutManager);
        recycleview.addItemDecoration(new DividerItemDecoration(context, 1));
        recycleview.setItemAnimator(new DefaultItemAnimator());
        // A ViewStub can be inflated only once, so the empty view is inflated here a single time
        // and init must not run again on the same views.
        recycleview.setEmptyView(emptyView.inflate());
        recycleview.setAdapter(ticketListAdapter);
        ticketListAdapter.setOnItemClickListener(this);

    }

    @Override
    public void onItemClick(View view, int pos) {
        switchtoMessageView(ticketItemArrayList.get(pos));
    }

    @Override
    public void onResume() {
        // Fetching on every resume, not only at creation, reloads the list when the user comes
        // back, for example after NewTicketActivity finishes following a successful post.
        super.onResume();
        if (projectMessagePresenter!=null){
            projectMessagePresenter.getTicketList();
        }
    }
    @Override
    public void onRefresh() {
        if (projectMessagePresenter!=null){
            projectMessagePresenter.getTicketList();
        }
    }

    @OnClick(R.id.fab_new_message)
    public void onClickNewMessage() {
        switchtoNewMessageView();
    }

    public final void switchtoMessageView(TicketItem ticketItem) {
        Bundle args = new Bundle();
        // The id travels as a String under the key "ticket", so TicketActivity has to read it with
        // that key and type.
        args.putString("ticket",String.valueOf(ticketItem.getId()));
        Intent intent = new Intent(this,TicketActivity.class);
        intent.putExtras(args);
        startActivity(intent);
    }

    public final void switchtoNewMessageView() {
        Intent intent = new Intent(this,NewTicketActivity.class);
        startActivity(intent);
    }

    @Override
    public int getActivityTitle() {
        return R.string.message;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_ticket_list;
    }

    @Override
    public void onShowProgress() {
        // The swipe spinner is shown for every fetch, including the one started from onResume that
        // no swipe triggered.
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void setTicketList(ArrayList<TicketItem> ticketList) {
        // The list is emptied and refilled rather than replaced, so the instance given to the
        // adapter in init is the one that changes, and notifyDataSetChanged then redraws every
        // row.
        if (ticketItemArrayList!=null&&!ticketItemArrayList.isEmpty()){
            ticketItemArrayList.clear();
        }
        ticketItemArrayList.addAll(ticketList);
        ticketListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccess() {
        // Stops both the shared progress helper and the swipe spinner, because a fetch may have
        // shown either one.
        Common_Utils.hideProgress();
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onError(String error) {
        Common_Utils.hideProgress();
        swipeRefreshLayout.setRefreshing(false);
        Common_Utils.showToast(error);
    }

}

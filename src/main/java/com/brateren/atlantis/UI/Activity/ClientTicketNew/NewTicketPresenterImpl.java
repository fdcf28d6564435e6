/*
 * Sits between the new-ticket view and the interactor. It shows progress, starts interactor calls
 * with itself as the listener, and forwards each callback to the matching view method. Each
 * forward is skipped when the view reference is null.
 */
package com.brateren.atlantis.UI.Activity.ClientTicketNew;

import com.brateren.atlantis.Pojo.ClientProject_Item.ClientProjectItem;
import com.brateren.atlantis.Pojo.ClientTicket_Item.Data;
import com.brateren.atlantis.Pojo.ClientTicket_Item.NewTicketItemParam;
import com.brateren.atlantis.Utils.Common_Utils;

import java.util.List;

public class NewTicketPresenterImpl implements NewTicketPresenter, NewTicketInteractor.NewTicketChangeListener {

    public NewTicketView ticketView;
    public NewTicketInteractor ticketInteractor;

    public NewTicketPresenterImpl(NewTicketView ticketView){
        this.ticketView = ticketView;
        // Builds its own interactor, so each presenter gets a fresh instance, though that
        // interactor's project list is static and shared.
        this.ticketInteractor = new NewTicketInteractorImpl();
    }

    @Override
    public void getDropDownList() {
        if (ticketView!= null){
            ticketView.showProgress();
        }
        // There is no connectivity check here, unlike posting, so an offline load reports its
        // error through the interactor's onFailure.
        ticketInteractor.getDropDownList(this);
    }

    @Override
    public void postNewTicket(NewTicketItemParam newTicketItemParam) {
        if (ticketView!= null){
            ticketView.showProgress();
        }
        // When offline the request is skipped and the error callback is raised instead.
        if (Common_Utils.isNetworkAvailable()) {
            ticketInteractor.postNewTicket(newTicketItemParam,this);
        } else {
            onError("No internet connection");
        }
    }

    @Override
    public void onShowDropDown(Data dropDownList) {
        if (ticketView!= null){
            ticketView.showDropDown(dropDownList);
        }
    }

    @Override
    public void onShowProjectList(List<ClientProjectItem> projectList) {
        if (ticketView!= null){
            ticketView.showProjectList(projectList);
        }
    }

    /**
     * Reached after the project list loads and after a ticket post succeeds, so the view's
     * onSuccess must handle both.
     */
    @Override
    public void onSuccess() {
        if (ticketView!= null){
            ticketView.onSuccess();
        }
    }

    @Override
    public void onError(String message) {
        if (ticketView!= null){
            ticketView.onError(message);
        }
    }

    /**
     * Reached only on the post path, right after onSuccess.
     */
    @Override
    public void onPostComment() {
        if (ticketView!= null){
            ticketView.onCommentSuccess();
        }
    }
}

/*
 * Sits between ClientMessageView and ClientMessageInteractorImpl, creating the interactor itself
 * and passing itself as the listener. Each load first asks the view to show progress and then
 * starts the request. The interactor's callbacks are forwarded to the view unchanged.
 */
package com.brateren.atlantis.UI.Fragment.ClientProject.Message;

import com.brateren.atlantis.Pojo.ClientTicket_Item.TicketItem;

import java.util.ArrayList;

public class ClientMessagePresenterImpl implements ClientMessagePresenter, ClientMessageInteractor.MessageChangeListener {
    /**
     * Every forward to the view checks it for null first, so with a null view, loads still run but
     * nothing on screen changes.
     */
    public ClientMessageView projectMessageView;
    public ClientMessageInteractor projectMessageIntractor;

    public ClientMessagePresenterImpl(ClientMessageView projectMessageView) {
        this.projectMessageView = projectMessageView;
        this.projectMessageIntractor = new ClientMessageInteractorImpl();
    }

    @Override
    public void getTicketList(String query) {
        if (projectMessageView != null) {
            projectMessageView.onShowProgress();
        }
        // query is the project id; the fragment's first load, refreshes and reloads on resume all
        // come through here.
        projectMessageIntractor.getTicketList(query, this);
    }

    @Override
    public void getTicketList() {
        if (projectMessageView != null) {
            projectMessageView.onShowProgress();
        }
        projectMessageIntractor.getTicketList(this);
    }



    @Override
    public void setTicketList(ArrayList<TicketItem> ticketList) {
        if (projectMessageView != null) {
            projectMessageView.setTicketList(ticketList);
        }
    }

    @Override
    public void onSuccess() {
        if (projectMessageView != null) {
            projectMessageView.onSuccess();
        }
    }

    @Override
    public void onError(String error) {
        if (projectMessageView != null) {
            projectMessageView.onError(error);
        }
    }

}

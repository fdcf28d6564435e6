/*
 * Sits between the ticket screen and TicketInteractorImpl. It forwards requests to the interactor
 * and receives the results as the change listener, then relays each one to the view. postComment
 * checks connectivity and shows progress before calling out. Every callback is guarded on
 * ticketView being non-null.
 */
package com.brateren.atlantis.UI.Activity.ClientTicket;

import com.brateren.atlantis.Pojo.ClientTicket_Item.TicketItem;
import com.brateren.atlantis.Pojo.ClientTicket_Item.TicketItemParam;
import com.brateren.atlantis.Utils.Common_Utils;

public class TicketPresenterImpl implements TicketPresenter, TicketInteractor.TicketChangeListener {
    public TicketView ticketView;
    public TicketInteractor ticketInteractor;

    public TicketPresenterImpl(TicketView ticketView) {
        this.ticketView = ticketView;
        this.ticketInteractor = new TicketInteractorImpl();
    }

    @Override
    public void postComment(TicketItemParam ticketItemParam) {
        // Progress is shown only when the network is available; with no connection the view gets
        // an error instead.
        if(Common_Utils.isNetworkAvailable()){
            if (ticketView != null){
                ticketView.onShowProgress();
            }
            ticketInteractor.postComment(ticketItemParam, this);
        } else {
            onError("No internet connection");
        }
    }

    /**
     * Goes straight to the interactor, without the connectivity check or progress display that
     * postComment uses. Results come back through the callbacks below.
     */
    @Override
    public void getComment(String id) {
        ticketInteractor.getCommentData(id, this);
    }

    @Override
    public void onShowCommentData(TicketItem item) {
        if (ticketView != null){
            ticketView.onShowTicketData(item);
        }
    }

    @Override
    public void onSuccess() {
        if (ticketView != null){
            ticketView.onSuccess();
        }
    }

    /**
     * onPostComment surfaces on the view as onCommentSuccess, and onShowCommentData surfaces as
     * onShowTicketData.
     */
    @Override
    public void onPostComment() {
        if (ticketView != null){
            ticketView.onCommentSuccess();
        }
    }

    @Override
    public void onError(String message) {
        if (ticketView != null){
            ticketView.onError(message);
        }
    }
}

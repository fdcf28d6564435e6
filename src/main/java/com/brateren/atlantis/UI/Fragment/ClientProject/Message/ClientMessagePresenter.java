/*
 * Starts a ticket load, either by query string or for everything.
 */
package com.brateren.atlantis.UI.Fragment.ClientProject.Message;

public interface ClientMessagePresenter {
    void getTicketList(String query);

    void getTicketList();
}

/*
 * Wraps a View given at construction. onViewClick returns that same View and handles no click
 * itself.
 */
package com.brateren.atlantis.UI.Event;

import android.view.View;

public class ViewClickEvent {


    public View view;

    public ViewClickEvent(View view ){
        this.view  = view;
    }

    public View onViewClick(){
        return view;
    }
}

/*
 * Assigns the fragment's view fields from the inflated layout and routes clicks on its four
 * buttons to the matching handler methods; unbind undoes all of this. The constructor runs on the
 * UI thread with the inflated root as source. unbind may run only once, since a second call finds
 * the target cleared and throws.
 */
package com.brateren.atlantis.UI.Fragment.EODR.View.TaskForTomorrow;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brateren.atlantis.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class TaskForTomorrowFragmentView_ViewBinding implements Unbinder {
    public TaskForTomorrowFragmentView target;

    /**
     * These keep the clicked views so unbind can remove their listeners after the target's fields
     * are nulled.
     */
    public View view7f0a00d8;
    public View view7f0a00e0;
    public View view7f0a00c8;
    public View view7f0a00e1;

    @UiThread
    public TaskForTomorrowFragmentView_ViewBinding(final TaskForTomorrowFragmentView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or of another type; the quoted text
        // names the field in that error.
        target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recycler_view1, "field 'recyclerView1'", RecyclerView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.btn_draft, "field 'btnDraft' and method 'setBtnDraft'");
        target.btnDraft = Utils.castView(view, R.id.btn_draft, "field 'btnDraft'", Button.class);
        view7f0a00d8 = view;
        // DebouncingOnClickListener drops rapid repeat clicks before forwarding to setBtnDraft;
        // the other three buttons are wired the same way.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setBtnDraft();            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'setBtnNext'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        view7f0a00e0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setBtnNext();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'setBtnBack'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
        view7f0a00c8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setBtnBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next1, "field 'getBtnNext1' and method 'setBtnNext1'");
        target.getBtnNext1 = Utils.castView(view, R.id.btn_next1, "field 'getBtnNext1'", Button.class);
        view7f0a00e1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setBtnNext1();
            }
        });
        // Non-clickable views are only assigned, so they need no stored reference for unbind.
        target.linearLayoutBtn = Utils.findRequiredViewAsType(source, R.id.ll_view_btn, "field 'linearLayoutBtn'", LinearLayout.class);
        target.btnAdd = Utils.findRequiredViewAsType(source, R.id.fab_add, "field 'btnAdd'", FloatingActionButton.class);

        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    /**
     * Clearing target first makes a repeat call fail fast. The fields are then nulled and the
     * listeners removed, so neither the views nor the bindings keep the fragment reachable.
     */
    @Override
    @CallSuper
    public void unbind() {
        TaskForTomorrowFragmentView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView1 = null;
        target.btnDraft = null;
        target.btnNext = null;
        target.btnBack = null;
        target.getBtnNext1 = null;
        target.linearLayoutBtn = null;
        target.btnAdd = null;
        target.swipeRefreshLayout = null;

        view7f0a00d8.setOnClickListener(null);
        view7f0a00d8 = null;
        view7f0a00e0.setOnClickListener(null);
        view7f0a00e0 = null;
        view7f0a00c8.setOnClickListener(null);
        view7f0a00c8 = null;
        view7f0a00e1.setOnClickListener(null);
        view7f0a00e1 = null;
    }
}

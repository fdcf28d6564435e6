/*
 * Binds the fragment's views and click handlers in the ButterKnife style, and releases them again.
 * The constructor looks up each required view in source, assigns it to the fragment's field, and
 * wires the four buttons to the fragment's click methods. The button views are kept so unbind can
 * detach their listeners. unbind nulls every bound field and may run only once.
 */
package com.brateren.atlantis.UI.Fragment.EODR.View.TaskCompletedToday;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brateren.atlantis.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class TaskCompletedTodayFragmentView_ViewBinding implements Unbinder {
    /**
     * The target is held until unbind. A null target means the bindings are cleared.
     */
    public TaskCompletedTodayFragmentView target;

    /**
     * These four fields hold the button views whose click listeners unbind must remove.
     */
    public View view7f0a00d8;

    public View view7f0a00e0;

    public View view7f0a00c8;

    public View view7f0a00e1;

    @UiThread
    public TaskCompletedTodayFragmentView_ViewBinding(final TaskCompletedTodayFragmentView target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the field, when the view is missing or has a
        // different type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.lvNestedScrollView = Utils.findRequiredViewAsType(source, R.id.lv_nestedScrollView, "field 'lvNestedScrollView'", NestedScrollView.class);
        view = Utils.findRequiredView(source, R.id.btn_draft, "field 'btnDraft' and method 'setBtnDraft'");
        target.btnDraft = Utils.castView(view, R.id.btn_draft, "field 'btnDraft'", Button.class);
        view7f0a00d8 = view;
        // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
        // double tap runs setBtnDraft once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setBtnDraft();
            }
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
        target.linearLayoutBtn = Utils.findRequiredViewAsType(source, R.id.ll_view_btn, "field 'linearLayoutBtn'", LinearLayout.class);
        target.btnAdd = Utils.findRequiredViewAsType(source, R.id.fab_add, "field 'btnAdd'", FloatingActionButton.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TaskCompletedTodayFragmentView target = this.target;
        // A second unbind throws instead of clearing the bindings again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the fragment's view fields are null, which is why its presenter callbacks
        // check swipeRefreshLayout for null.
        target.recyclerView = null;
        target.lvNestedScrollView = null;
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

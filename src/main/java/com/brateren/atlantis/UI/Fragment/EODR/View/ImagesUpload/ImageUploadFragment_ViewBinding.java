/*
 * Assigns ImageUploadFragment's bound fields from a layout root, reads strRetry from resources,
 * and routes clicks on img_delete to delImage. Construction has to happen before init runs,
 * because init dereferences these fields. unbind nulls the fields and the listener, and it throws
 * if called twice.
 */
package com.brateren.atlantis.UI.Fragment.EODR.View.ImagesUpload;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Custom_Widget.EmptyView.ProgressRelativeLayout;
import com.brateren.atlantis.UI.Custom_Widget.ExpandableHeightGridView;

public class ImageUploadFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is what makes a repeated unbind fail.
     */
    public ImageUploadFragment target;

    /**
     * Kept only so that unbind can detach the delete click listener.
     */
    public View imgDeleteView;

    @UiThread
    public ImageUploadFragment_ViewBinding(final ImageUploadFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws when the id is missing from the layout or has a different
        // view type.
        target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", ExpandableHeightGridView.class);
        target.btnAction = Utils.findRequiredViewAsType(source, R.id.btn_action, "field 'btnAction'", Button.class);
        target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.sCount = Utils.findRequiredViewAsType(source, R.id.s_count, "field 'sCount'", TextView.class);
        // img_delete is found once and used both for the imgDelete field and for the click
        // handler.
        view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'delImage'");
        target.imgDelete = Utils.castView(view, R.id.img_delete, "field 'imgDelete'", ImageView.class);
        imgDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.delImage();
            }
        });
        target.selectionItem = Utils.findRequiredViewAsType(source, R.id.selection_item, "field 'selectionItem'", LinearLayout.class);
        target.progressEmpty = Utils.findRequiredViewAsType(source, R.id.progress_empty, "field 'progressEmpty'", ProgressRelativeLayout.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageView'", ImageView.class);

        // The string is resolved through the layout root's context, so it follows that context's
        // resources.
        Context context = source.getContext();
        target.strRetry = context.getResources().getString(R.string.retry);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImageUploadFragment target = this.target;
        // Guards against a second unbind, since target is nulled just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gridView = null;
        target.btnAction = null;
        target.cardView = null;
        target.swipeRefreshLayout = null;
        target.sCount = null;
        target.imgDelete = null;
        target.selectionItem = null;
        target.progressEmpty = null;
        target.imageView = null;

        // Detaches the debounced listener so that the view no longer points back to the fragment.
        imgDeleteView.setOnClickListener(null);
        imgDeleteView = null;
    }
}

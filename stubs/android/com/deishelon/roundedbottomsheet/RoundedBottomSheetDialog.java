/*
 * Stand-in for RoundedBottomSheet (com.deishelon:roundedbottomsheet), which the registry here does not serve: only the members this app calls.
 * A material BottomSheetDialog whose sheet has rounded top corners.
 */
package com.deishelon.roundedbottomsheet;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class RoundedBottomSheetDialog extends BottomSheetDialog {

    public RoundedBottomSheetDialog(Context context) {
        super(context);
    }

    /**
     * BottomSheetDialog puts the view straight into its sheet. The sheet's behaviour gives it the
     * theme's background on its first layout, so the rounded one is set just after that.
     */
    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        ((View) view.getParent()).addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View sheet, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                sheet.removeOnLayoutChangeListener(this);
                float radius = 16 * sheet.getResources().getDisplayMetrics().density;
                GradientDrawable background = new GradientDrawable();
                background.setColor(Color.WHITE);
                background.setCornerRadii(new float[]{radius, radius, radius, radius, 0, 0, 0, 0});
                sheet.setBackground(background);
            }
        });
    }
}

package com.brateren.atlantis.UI.Custom_Widget.AutoFitView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Edit text whose text shrinks to fit its width, as AutofitTextView does.
 */
public class AutofitEditTextView extends AppCompatEditText {
    private float maxTextSize;

    public AutofitEditTextView(Context context) {
        super(context);
        maxTextSize = getTextSize();
    }

    public AutofitEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxTextSize = getTextSize();
    }

    public AutofitEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maxTextSize = getTextSize();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        AutofitTextView.fit(this, maxTextSize);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        AutofitTextView.fit(this, maxTextSize);
    }
}

/*
 * Edit text that clears its error indicator through Common_Utils.hideError whenever its text
 * changes, so a validation error disappears as soon as the field is edited.
 */
package com.brateren.atlantis.UI.Custom_Widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.brateren.atlantis.Utils.Common_Utils;

public class CustomEditText extends AppCompatEditText {
    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // The base class handles the change first; the error is cleared on every change, including
        // ones made from code.
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        Common_Utils.hideError(this);
    }
}

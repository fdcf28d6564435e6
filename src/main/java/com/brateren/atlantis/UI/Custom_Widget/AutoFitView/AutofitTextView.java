package com.brateren.atlantis.UI.Custom_Widget.AutoFitView;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view whose text shrinks, from the size the layout gives down to 8sp, until it fits its
 * width on the lines it may use.
 */
public class AutofitTextView extends AppCompatTextView {
    private float maxTextSize;

    public AutofitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxTextSize = getTextSize();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        fit(this, maxTextSize);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit(this, maxTextSize);
    }

    /**
     * Sets the largest size up to maxTextSize at which the text (the hint when empty) fits. Views
     * without a line limit, or not laid out yet, keep maxTextSize.
     */
    static void fit(TextView view, float maxTextSize) {
        if (maxTextSize <= 0) {
            return;
        }
        int lines = view.getMaxLines();
        float width = (float) (view.getWidth() - view.getCompoundPaddingLeft() - view.getCompoundPaddingRight()) * lines;
        CharSequence text = view.getText().length() > 0 ? view.getText() : view.getHint();
        float size = maxTextSize;
        if (width > 0 && lines < 100 && text != null) {
            float minSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8, view.getResources().getDisplayMetrics());
            TextPaint paint = new TextPaint(view.getPaint());
            paint.setTextSize(size);
            while (size > minSize && paint.measureText(text, 0, text.length()) > width) {
                size = Math.max(minSize, size - 1);
                paint.setTextSize(size);
            }
        }
        if (size != view.getTextSize()) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }
}

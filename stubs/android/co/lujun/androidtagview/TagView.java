/*
 * Stand-in for AndroidTagView (co.lujun:androidtagview), which the registry here does not serve: only the members this app calls.
 * One tag: a rounded, bordered TextView with an optional cross, which reports taps to the listener.
 */
package co.lujun.androidtagview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class TagView extends TextView {

    private static final String CROSS = "  \u2715";

    private final String text;
    private final GradientDrawable background = new GradientDrawable();
    private boolean enableCross = true;
    private OnTagClickListener listener;

    public TagView(Context context, String text) {
        super(context);
        this.text = text;
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (8 * density);
        setPadding(padding, padding / 2, padding, padding / 2);
        background.setCornerRadius(16 * density);
        background.setColor(Color.parseColor("#EEEEEE"));
        background.setStroke((int) density, Color.GRAY);
        setBackground(background);
        setTextColor(Color.DKGRAY);
        setOnClickListener(v -> {
            if (listener != null) {
                listener.onTagClick(position(), this.text);
            }
        });
        setOnLongClickListener(v -> {
            if (listener != null) {
                listener.onTagLongClick(position(), this.text);
            }
            return listener != null;
        });
        showText();
    }

    /** The tag's text, without the cross (the shown text while the constructor runs). */
    @Override
    public String getText() {
        return text != null ? text : String.valueOf(super.getText());
    }

    public void setTagBackgroundColor(int color) {
        background.setColor(color);
    }

    public void setTagTextColor(int color) {
        setTextColor(color);
    }

    public void setTagBorderColor(int color) {
        background.setStroke((int) getResources().getDisplayMetrics().density, color);
    }

    public void setEnableCross(boolean enableCross) {
        this.enableCross = enableCross;
        showText();
    }

    void setOnTagClickListener(OnTagClickListener listener) {
        this.listener = listener;
    }

    /** A tap that ends on the cross, at the tag's right end, removes instead of clicking. */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (enableCross && listener != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - getPaint().measureText(CROSS)) {
            cancelLongPress();
            setPressed(false);
            listener.onTagCrossClick(position());
            return true;
        }
        return super.onTouchEvent(event);
    }

    private void showText() {
        setText(enableCross ? text + CROSS : text);
    }

    private int position() {
        return getParent() instanceof ViewGroup ? ((ViewGroup) getParent()).indexOfChild(this) : -1;
    }

    public interface OnTagClickListener {

        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);

        /**
         * Nothing in this stub calls onSelectedTagDrag; the library calls it while a selected tag
         * is dragged.
         */
        void onSelectedTagDrag(int position, String text);

        void onTagCrossClick(int position);
    }
}

/*
 * The EditText made in the constructor stays the last child; addTag inserts each tag just before
 * it, and both removal paths and getTags rely on that order, treating every earlier child as a
 * TextView tag. onMeasure and onLayout run the same row-wrapping walk over the children, the first
 * to size the group and the second to place them, so a change to one must be mirrored in the
 * other.
 */
package com.brateren.atlantis.UI.Custom_Widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Editable group of tags laid out in wrapping rows, ending with an input. Done or Enter in the input
 * makes its text a tag; tapping a tag, or Delete in the empty input, removes one.
 */
public class TagGroup extends ViewGroup {
    private final EditText input;
    /**
     * Eight density-independent pixels: the gap between tags and rows, and the unit for tag
     * padding and corners.
     */
    private final int spacing;

    public TagGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        spacing = (int) (8 * density);
        input = new EditText(context);
        input.setHint("Add tag");
        input.setSingleLine(true);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        input.setImeOptions(EditorInfo.IME_ACTION_DONE);
        input.setMinWidth((int) (120 * density));
        // Any editor action, not only Done, turns the typed text into a tag; addTag ignores blank
        // text.
        input.setOnEditorActionListener((v, actionId, event) -> {
            addTag(input.getText().toString());
            return true;
        });
        input.setOnKeyListener((v, keyCode, event) -> {
            // Only key-down counts, so Enter or Delete acts once per press, not again on release.
            if (event.getAction() != KeyEvent.ACTION_DOWN) {
                return false;
            }
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                addTag(input.getText().toString());
                return true;
            }
            // With no tags only the input remains, so the key is left to the input.
            if (keyCode == KeyEvent.KEYCODE_DEL && input.length() == 0 && getChildCount() > 1) {
                removeViewAt(getChildCount() - 2);
                return true;
            }
            return false;
        });
        addView(input);
    }

    private void addTag(String text) {
        text = text.trim();
        if (text.isEmpty()) {
            return;
        }
        final TextView tag = new TextView(getContext());
        tag.setText(text);
        tag.setTextColor(Color.DKGRAY);
        // At density 2, spacing is 16 px: the tag gets 24 px padding at the sides and 8 px above
        // and below, a 32 px corner radius and a 2 px outline, which never drops below 1 px.
        tag.setPadding(spacing * 3 / 2, spacing / 2, spacing * 3 / 2, spacing / 2);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(spacing * 2);
        background.setStroke(Math.max(1, spacing / 8), Color.GRAY);
        tag.setBackground(background);
        tag.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                removeView(tag);
            }
        });
        // Index getChildCount() - 1 puts the tag before the input so the input stays last.
        addView(tag, getChildCount() - 1);
        input.setText("");
    }

    /**
     * The tags in order; text still typed in the input counts as the last one.
     */
    public String[] getTags() {
        List<String> tags = new ArrayList<>();
        for (int i = 0; i < getChildCount() - 1; i++) {
            tags.add(((TextView) getChildAt(i)).getText().toString());
        }
        String pending = input.getText().toString().trim();
        if (!pending.isEmpty()) {
            tags.add(pending);
        }
        return tags.toArray(new String[0]);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int available = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // A child wraps only if its row already holds something, so one wider than the space
            // sits alone on its row. With 300 px available, 16 px spacing and three 120 px
            // children, the second ends at 256 and the third would end at 392, so it starts a new
            // row.
            if (x > 0 && x + child.getMeasuredWidth() > available) {
                x = 0;
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth() + spacing;
            // x carries a trailing gap after each child, which is taken off here.
            widest = Math.max(widest, x - spacing);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(y + rowHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Same walk as onMeasure but on the width actually assigned, so rows break where measuring
        // expected when the two widths agree.
        int available = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > 0 && x + child.getMeasuredWidth() > available) {
                x = 0;
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            int left = getPaddingLeft() + x;
            int top = getPaddingTop() + y;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + spacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}

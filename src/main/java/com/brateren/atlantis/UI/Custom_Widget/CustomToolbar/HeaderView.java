package com.brateren.atlantis.UI.Custom_Widget.CustomToolbar;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brateren.atlantis.R;

/**
 * Title block of the collapsing profile and project toolbars (layout header_view): a name and, under
 * it, an optional second line such as the project status.
 */
public class HeaderView extends LinearLayout {
    private TextView title;
    private TextView subtitle;

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        title = findViewById(R.id.header_view_title);
        subtitle = findViewById(R.id.header_view_sub_title);
    }

    public void bindTo(String name) {
        bindTo(name, null);
    }

    public void bindTo(String name, String detail) {
        title.setText(name);
        subtitle.setText(detail);
        subtitle.setVisibility(TextUtils.isEmpty(detail) ? GONE : VISIBLE);
    }
}

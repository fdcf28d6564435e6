/*
 * Stand-in for html-textview (org.sufficientlysecure:html-textview), which the registry here does not serve: only the members this app calls.
 * A TextView that shows HTML through android.text.Html.
 */
package org.sufficientlysecure.htmltextview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class HtmlTextView extends TextView {

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A null text shows nothing. */
    @SuppressWarnings("deprecation")
    public void setHtml(String html) {
        setText(html == null ? "" : Html.fromHtml(html));
    }
}

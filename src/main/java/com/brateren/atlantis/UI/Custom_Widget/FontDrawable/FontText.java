package com.brateren.atlantis.UI.Custom_Widget.FontDrawable;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view that draws its text, icon glyphs such as an arrow or a send mark, with the icon font
 * in assets/fonts/fontawesome-webfont.ttf. Without that asset it keeps the normal font.
 */
public class FontText extends AppCompatTextView {
    private static final String FONT = "fonts/fontawesome-webfont.ttf";
    private static Typeface iconFont;

    public FontText(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }

    private void applyFont() {
        if (iconFont == null) {
            try {
                iconFont = Typeface.createFromAsset(getContext().getAssets(), FONT);
            } catch (RuntimeException e) {
                return;
            }
        }
        setTypeface(iconFont);
    }
}

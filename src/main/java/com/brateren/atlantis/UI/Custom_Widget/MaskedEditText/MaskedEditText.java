package com.brateren.atlantis.UI.Custom_Widget.MaskedEditText;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.brateren.atlantis.R;

/**
 * Edit text that lays typed digits into a mask set by the layout's mask attribute, where each '#'
 * takes one digit and every other character is written in for the user: "(###) ###-####" turns
 * 5551234567 into (555) 123-4567 while typing. Text set from code is laid in the same way, whether
 * it comes bare or already masked. Without a mask the text is left as typed.
 */
public class MaskedEditText extends AppCompatEditText {
    private String mask;
    private boolean formatting;

    public MaskedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaskedEditText);
        mask = a.getString(R.styleable.MaskedEditText_mask);
        a.recycle();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting || mask == null) {
                    return;
                }
                String masked = format(unmask(s));
                if (!masked.contentEquals(s)) {
                    formatting = true;
                    s.replace(0, s.length(), masked);
                    formatting = false;
                }
            }
        });
        setText(getText());
    }

    /**
     * The digits the user entered, without the mask's characters.
     */
    public String getUnMaskedString() {
        return mask == null ? String.valueOf(getText()) : unmask(getText());
    }

    /**
     * Reads the text against the mask: a character equal to the mask's own at that place is the
     * mask's, any other digit fills the next '#'.
     */
    private String unmask(CharSequence text) {
        StringBuilder digits = new StringBuilder();
        int m = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (m < mask.length() && mask.charAt(m) != '#' && mask.charAt(m) == c) {
                m++;
            } else if (Character.isDigit(c)) {
                while (m < mask.length() && mask.charAt(m) != '#') {
                    m++;
                }
                if (m < mask.length()) {
                    digits.append(c);
                    m++;
                }
            }
        }
        return digits.toString();
    }

    /**
     * Writes the digits into the mask; the mask's characters show only up to the last digit.
     */
    private String format(String digits) {
        StringBuilder out = new StringBuilder();
        int d = 0;
        for (int m = 0; m < mask.length() && d < digits.length(); m++) {
            out.append(mask.charAt(m) == '#' ? digits.charAt(d++) : mask.charAt(m));
        }
        return out.toString();
    }
}

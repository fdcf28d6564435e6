/*
 * Input filter that rejects an entire insertion if any character in it is a surrogate or falls in
 * the other-symbol category.
 */
package com.brateren.atlantis.UI.Custom_Widget;

import android.text.InputFilter;
import android.text.Spanned;

public class EmojiExcludeFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        for (int index = start; index < end; index++) {

            int type = Character.getType(source.charAt(index));

            // Characters outside the Basic Multilingual Plane arrive as surrogate pairs, so this
            // check catches them too.
            if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                // An empty result drops the whole inserted range, not just the offending
                // character; returning null at the end keeps the input unchanged.
                return "";
            }
        }

        return null;
    }
}

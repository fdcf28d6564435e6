package com.brateren.atlantis.UI.Custom_Widget.SeekBar;

/**
 * Told the seek bar's value each time it changes.
 */
public interface OnSeekbarChangeListener {
    void valueChanged(Number value);
}

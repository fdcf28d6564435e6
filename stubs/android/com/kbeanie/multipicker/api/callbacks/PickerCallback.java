/*
 * Stand-in for multipicker (com.kbeanie:multipicker), which the registry here serves only in a support-library build that cannot sit beside AndroidX: only the members this app calls.
 * What every picker callback is told when the chosen files can't be read.
 */
package com.kbeanie.multipicker.api.callbacks;

public interface PickerCallback {

    void onError(String message);
}

/*
 * Stand-in for multipicker (com.kbeanie:multipicker), which the registry here serves only in a support-library build that cannot sit beside AndroidX: only the members this app calls.
 * Receives the files a FilePicker copied to the cache dir.
 */
package com.kbeanie.multipicker.api.callbacks;

import com.kbeanie.multipicker.api.entity.ChosenFile;

import java.util.List;

public interface FilePickerCallback extends PickerCallback {

    void onFilesChosen(List<ChosenFile> files);
}

/*
 * Stand-in for multipicker (com.kbeanie:multipicker), which the registry here serves only in a support-library build that cannot sit beside AndroidX: only the members this app calls.
 * Lets the user choose files of any type (or of the type set) and hands copies to a FilePickerCallback.
 */
package com.kbeanie.multipicker.api;

import android.app.Activity;

import com.kbeanie.multipicker.api.callbacks.FilePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenFile;

import java.util.List;

public class FilePicker extends Picker<FilePickerCallback> {

    private String mimeType = "*/*";

    public FilePicker(Activity activity) {
        super(activity);
    }

    public void setFilePickerCallback(FilePickerCallback callback) {
        this.callback = callback;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    /** The result comes back under PICK_FILE. */
    public void pickFile() {
        pick(PICK_FILE, mimeType);
    }

    @Override
    ChosenFile entity(String path, String displayName, String mimeType) {
        return new ChosenFile(path, displayName, mimeType);
    }

    @Override
    void deliver(FilePickerCallback callback, List<ChosenFile> files) {
        callback.onFilesChosen(files);
    }
}

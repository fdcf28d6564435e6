/*
 * Stand-in for multipicker (com.kbeanie:multipicker), which the registry here serves only in a support-library build that cannot sit beside AndroidX: only the members this app calls.
 * Lets the user choose images and hands copies to an ImagePickerCallback.
 */
package com.kbeanie.multipicker.api;

import android.app.Activity;

import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenFile;
import com.kbeanie.multipicker.api.entity.ChosenImage;

import java.util.ArrayList;
import java.util.List;

public class ImagePicker extends Picker<ImagePickerCallback> {

    public ImagePicker(Activity activity) {
        super(activity);
    }

    public void setImagePickerCallback(ImagePickerCallback callback) {
        this.callback = callback;
    }

    /** No metadata is read: the callers use only path, name and type. */
    public void shouldGenerateMetadata(boolean generate) {
    }

    /** No thumbnails are made: the callers show the images themselves. */
    public void shouldGenerateThumbnails(boolean generate) {
    }

    /** The result comes back under PICK_IMAGE_DEVICE. */
    public void pickImage() {
        pick(PICK_IMAGE_DEVICE, "image/*");
    }

    @Override
    ChosenFile entity(String path, String displayName, String mimeType) {
        return new ChosenImage(path, displayName, mimeType);
    }

    @Override
    void deliver(ImagePickerCallback callback, List<ChosenFile> files) {
        List<ChosenImage> images = new ArrayList<>();
        for (ChosenFile file : files) {
            images.add((ChosenImage) file);
        }
        callback.onImagesChosen(images);
    }
}

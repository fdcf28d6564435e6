/*
 * Stand-in for multipicker (com.kbeanie:multipicker), which the registry here serves only in a support-library build that cannot sit beside AndroidX: only the members this app calls.
 * Lets the user choose images and videos and hands copies, sorted by kind, to a MediaPickerCallback.
 */
package com.kbeanie.multipicker.api;

import android.app.Activity;

import com.kbeanie.multipicker.api.callbacks.MediaPickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenFile;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.kbeanie.multipicker.api.entity.ChosenVideo;

import java.util.ArrayList;
import java.util.List;

public class MediaPicker extends Picker<MediaPickerCallback> {

    /** The request code pickMedia starts with. */
    private static final int PICK_MEDIA = 10888;

    public MediaPicker(Activity activity) {
        super(activity);
    }

    public void setMediaPickerCallback(MediaPickerCallback callback) {
        this.callback = callback;
    }

    public void pickMedia() {
        pick(PICK_MEDIA, "*/*", "image/*", "video/*");
    }

    /** A video/ type makes a ChosenVideo, anything else a ChosenImage. */
    @Override
    ChosenFile entity(String path, String displayName, String mimeType) {
        return mimeType != null && mimeType.startsWith("video/")
                ? new ChosenVideo(path, displayName, mimeType) : new ChosenImage(path, displayName, mimeType);
    }

    @Override
    void deliver(MediaPickerCallback callback, List<ChosenFile> files) {
        List<ChosenImage> images = new ArrayList<>();
        List<ChosenVideo> videos = new ArrayList<>();
        for (ChosenFile file : files) {
            if (file instanceof ChosenVideo) {
                videos.add((ChosenVideo) file);
            } else {
                images.add((ChosenImage) file);
            }
        }
        callback.onMediaChosen(images, videos);
    }
}

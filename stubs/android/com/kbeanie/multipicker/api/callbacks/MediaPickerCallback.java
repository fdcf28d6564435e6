/*
 * Stand-in for multipicker (com.kbeanie:multipicker), which the registry here serves only in a support-library build that cannot sit beside AndroidX: only the members this app calls.
 * Receives the images and videos a MediaPicker copied to the cache dir.
 */
package com.kbeanie.multipicker.api.callbacks;

import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.kbeanie.multipicker.api.entity.ChosenVideo;

import java.util.List;

public interface MediaPickerCallback extends PickerCallback {

    void onMediaChosen(List<ChosenImage> images, List<ChosenVideo> videos);
}

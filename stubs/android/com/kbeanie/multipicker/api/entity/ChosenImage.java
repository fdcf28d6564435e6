/*
 * Stand-in for multipicker (com.kbeanie:multipicker), which the registry here serves only in a support-library build that cannot sit beside AndroidX: only the members this app calls.
 * A chosen image, as copied into the app's cache dir.
 */
package com.kbeanie.multipicker.api.entity;

public class ChosenImage extends ChosenFile {

    public ChosenImage(String originalPath, String displayName, String mimeType) {
        super(originalPath, displayName, mimeType);
    }
}

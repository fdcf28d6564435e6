/*
 * Stand-in for multipicker (com.kbeanie:multipicker), which the registry here serves only in a support-library build that cannot sit beside AndroidX: only the members this app calls.
 * A chosen video, as copied into the app's cache dir.
 */
package com.kbeanie.multipicker.api.entity;

public class ChosenVideo extends ChosenFile {

    public ChosenVideo(String originalPath, String displayName, String mimeType) {
        super(originalPath, displayName, mimeType);
    }
}

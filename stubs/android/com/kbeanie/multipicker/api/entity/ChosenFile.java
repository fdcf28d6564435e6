/*
 * Stand-in for multipicker (com.kbeanie:multipicker), which the registry here serves only in a support-library build that cannot sit beside AndroidX: only the members this app calls.
 * A chosen file as copied into the app's cache dir: its path there, its shown name and its MIME type.
 */
package com.kbeanie.multipicker.api.entity;

import android.webkit.MimeTypeMap;

public class ChosenFile {

    private final String originalPath;
    private final String displayName;
    private final String mimeType;

    public ChosenFile(String originalPath, String displayName, String mimeType) {
        this.originalPath = originalPath;
        this.displayName = displayName;
        this.mimeType = mimeType;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getMimeType() {
        return mimeType;
    }

    /**
     * "pdf" for application/pdf; the name's extension when the type is unknown, and "" without
     * either.
     */
    public String getFileExtensionFromMimeTypeWithoutDot() {
        String extension = mimeType == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        if (extension == null) {
            int dot = displayName.lastIndexOf('.');
            extension = dot < 0 ? "" : displayName.substring(dot + 1);
        }
        return extension;
    }
}

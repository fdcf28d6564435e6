/*
 * Stand-in for multipicker (com.kbeanie:multipicker), which the registry here serves only in a support-library build that cannot sit beside AndroidX: only the members this app calls.
 * Starts the system's picker and copies what comes back into the app's cache dir for the callback.
 */
package com.kbeanie.multipicker.api;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import com.kbeanie.multipicker.api.callbacks.PickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public abstract class Picker<C extends PickerCallback> {

    /** The request code ImagePicker starts with. */
    public static final int PICK_IMAGE_DEVICE = 3111;
    /** The request code FilePicker starts with. */
    public static final int PICK_FILE = 7555;

    private final Activity activity;
    private boolean allowMultiple;
    C callback;

    Picker(Activity activity) {
        this.activity = activity;
    }

    public void allowMultiple() {
        allowMultiple = true;
    }

    /** Files always go to the app's cache dir, whatever location is asked for. */
    public void setCacheLocation(int cacheLocation) {
    }

    /**
     * Copies each returned uri (the clip data's, else the data uri) and hands the copies to the
     * callback; a uri that can't be read, or none at all, goes to onError instead.
     */
    public void submit(Intent data) {
        if (callback == null) {
            return;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data == null ? null : data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        if (uris.isEmpty()) {
            callback.onError("Nothing was chosen");
            return;
        }
        List<ChosenFile> files = new ArrayList<>();
        try {
            for (Uri uri : uris) {
                files.add(copy(uri));
            }
        } catch (IOException | SecurityException e) {
            callback.onError(e.getMessage());
            return;
        }
        deliver(callback, files);
    }

    void pick(int requestCode, String type, String... mimeTypes) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType(type);
        if (mimeTypes.length > 0) {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        }
        if (allowMultiple) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /** The entity for one copied file. */
    abstract ChosenFile entity(String path, String displayName, String mimeType);

    abstract void deliver(C callback, List<ChosenFile> files);

    /** Each copy goes to a folder of its own, so that it keeps its shown name. */
    private ChosenFile copy(Uri uri) throws IOException {
        ContentResolver resolver = activity.getContentResolver();
        String name = displayName(resolver, uri).replace('/', '_');
        String mimeType = resolver.getType(uri);
        if (mimeType == null && name.lastIndexOf('.') >= 0) {
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1).toLowerCase());
        }
        File dir = new File(activity.getCacheDir(), "picked/" + System.nanoTime());
        if (!dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        File file = new File(dir, name);
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("Cannot read " + uri);
            }
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
            }
        }
        return entity(file.getAbsolutePath(), name, mimeType);
    }

    private static String displayName(ContentResolver resolver, Uri uri) {
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                    return cursor.getString(0);
                }
            } catch (RuntimeException e) {
                // No name from the provider: the uri's last segment stands in.
            }
        }
        String segment = uri.getLastPathSegment();
        return segment == null || segment.isEmpty() ? "file" : segment;
    }
}

/*
 * Replacement for the image-chooser library's manager (no registry serves the library), written
 * from the app's callers. choose() starts the camera (type 291) or the gallery (type 294) for a
 * result with the type as request code; submit() hands the listener the image as a file in the
 * caller's folder under external storage.
 */
package com.kbeanie.imagechooser.api;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class ImageChooserManager {
    private static final int TYPE_CAPTURE = 291;
    private static final int TYPE_PICK = 294;

    private final Activity activity;
    private final Fragment fragment;
    private final int type;
    private final String folder;
    private ImageChooserListener listener;
    private String filePath;

    /**
     * Both constructors drop the thumbnails flag, so this stub never makes thumbnail files. The
     * image-chooser library's flag, by contrast, has it create thumbnails of the chosen image.
     */
    public ImageChooserManager(Activity activity, int type, String folder, boolean thumbnails) {
        this(activity, null, type, folder);
    }

    public ImageChooserManager(Fragment fragment, int type, String folder, boolean thumbnails) {
        this(fragment.getActivity(), fragment, type, folder);
    }

    private ImageChooserManager(Activity activity, Fragment fragment, int type, String folder) {
        this.activity = activity;
        this.fragment = fragment;
        this.type = type;
        this.folder = folder;
    }

    public void setImageChooserListener(ImageChooserListener listener) {
        this.listener = listener;
    }

    /** Starts the chooser; for the camera it returns the path the photo is written to. */
    public String choose() throws Exception {
        Intent intent;
        if (type == TYPE_CAPTURE) {
            filePath = newFile().getAbsolutePath();
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(filePath)));
        } else if (type == TYPE_PICK) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
        } else {
            throw new IllegalArgumentException("unknown chooser type " + type);
        }
        if (fragment != null) {
            fragment.startActivityForResult(intent, type);
        } else {
            activity.startActivityForResult(intent, type);
        }
        return filePath;
    }

    public void reinitialize(String path) {
        this.filePath = path;
    }

    public void submit(int requestCode, Intent data) {
        if (listener == null) {
            return;
        }
        try {
            if (requestCode == TYPE_CAPTURE) {
                File photo = filePath == null ? null : new File(filePath);
                if (photo == null || !photo.isFile()) {
                    listener.onError("no photo was taken");
                    return;
                }
                listener.onImageChosen(new ChosenImage(photo.getAbsolutePath()));
            } else {
                Uri uri = data == null ? null : data.getData();
                if (uri == null) {
                    listener.onError("no image was chosen");
                    return;
                }
                File copy = newFile();
                InputStream in = activity.getContentResolver().openInputStream(uri);
                OutputStream out = new FileOutputStream(copy);
                try {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    in.close();
                    out.close();
                }
                listener.onImageChosen(new ChosenImage(copy.getAbsolutePath()));
            }
        } catch (Exception e) {
            listener.onError(e.toString());
        }
    }

    private File newFile() {
        File dir = new File(Environment.getExternalStorageDirectory(), folder);
        dir.mkdirs();
        return new File(dir, System.currentTimeMillis() + ".jpg");
    }
}

/*
 * Replacement for the image-chooser library's listener (no registry serves the library); written
 * from the app's callers.
 */
package com.kbeanie.imagechooser.api;

public interface ImageChooserListener {
    void onImageChosen(ChosenImage image);

    void onError(String reason);
}

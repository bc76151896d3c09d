/*
 * Receives the image chooser's callbacks for an ImageChooserHelper, records the chosen file's
 * original path on the helper, then forwards each event to the helper's listener if one is set.
 */
package com.cydarex.gamespirit.picker;

import com.kbeanie.imagechooser.api.ChosenImage;
import com.kbeanie.imagechooser.api.ImageChooserListener;

final class ImageChooserCallback implements ImageChooserListener {
    final ImageChooserHelper owner;

    ImageChooserCallback( ImageChooserHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void onError(String errorMsg) {
        if(owner.listener != null)
            owner.listener.onError(errorMsg);
    }

    @Override
    public final void onImageChosen(ChosenImage chosenImage) {
        // A null image clears the path so an earlier pick is not reported again.
        if(chosenImage != null) {
            owner.originalPath = chosenImage.getFilePathOriginal();
        } else {
            owner.originalPath = null;
        }
        if(owner.listener != null)
            owner.listener.onImageChosen(chosenImage);
    }
}

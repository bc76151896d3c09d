/*
 * Drives an ImageChooserManager for picking or capturing an image from an Activity. pickImage and
 * capturePhoto each ready a manager for request code 294 or 291, attach the shared callback and
 * call choose, keeping the returned path. The host must pass its activity results to
 * onActivityResult, which feeds matching ones to the manager so the callback updates originalPath
 * and notifies listener.
 */
package com.cydarex.gamespirit.picker;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.kbeanie.imagechooser.api.ImageChooserListener;
import com.kbeanie.imagechooser.api.ImageChooserManager;

public final class ImageChooserHelper {
    private final Activity mActivity;
    private final Fragment fragment;
    private ImageChooserManager chooserManager;
    /**
     * -1 marks that no manager has been built yet.
     */
    private int requestCode = -1;
    private String pendingPath;

    ImageChooserListener listener;

    String originalPath;

    private ImageChooserListener internalListener = new ImageChooserCallback(this);

    public ImageChooserHelper(Activity activity) {
        this.mActivity = activity;
        this.fragment = null;
    }

    /**
     * Builds the manager once and rebuilds it only when the request code differs; for example
     * pickImage (294) then capturePhoto (291) makes a new manager, while two pickImage calls reuse
     * it.
     */
    private void prepareManager(int requestCode) {
        if (chooserManager == null) {
            if (mActivity != null) {
                chooserManager = new ImageChooserManager(mActivity, requestCode,
                        "momo/image", false);
            } else if (fragment != null) {
                chooserManager = new ImageChooserManager(fragment, requestCode,
                        "momo/image", false);
            }
            this.requestCode = requestCode;
        } else {
            if (this.requestCode != requestCode) {
                if (mActivity != null) {
                    chooserManager = new ImageChooserManager(mActivity, requestCode,
                            "momo/image", false);
                } else if (fragment != null) {
                    chooserManager = new ImageChooserManager(fragment, requestCode,
                            "momo/image", false);
                }
            }
            this.requestCode = requestCode;
        }
    }


    public final void setListener(ImageChooserListener listener) {
        this.listener = listener;
    }

    public final void pickImage() {

        prepareManager(294);
        chooserManager.setImageChooserListener(internalListener);
        try {
            // The returned path is kept so a manager rebuilt in onActivityResult can be
            // reinitialized with it; a failure is only printed, so no callback follows.
            pendingPath = chooserManager.choose();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void capturePhoto() {

        prepareManager(291);
        chooserManager.setImageChooserListener(internalListener);
        try {
            pendingPath = chooserManager.choose();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only for an OK result carrying 294 or 291, so the caller can tell the result
     * was consumed here.
     */
    public final boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean retVal = false;
        if (resultCode == Activity.RESULT_OK
                && (requestCode ==294 || requestCode== 291)) {
            // With no manager, rebuild it for the incoming request code, give it the listener and
            // restore the pending path before submitting.
            if(chooserManager == null){
                prepareManager(requestCode);
                chooserManager.setImageChooserListener(internalListener);
                chooserManager.reinitialize(pendingPath);
            }
            chooserManager.submit(requestCode, data);
            retVal = true;
        }
        return retVal;
    }

}

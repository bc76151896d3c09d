/*
 * Told the new tab position and its fragment, which may be null.
 */
package com.cydarex.gamespirit.picker;

import android.support.v4.app.Fragment;

public interface TabChangeListener {



    void onTabChanged(int newTab, Fragment fragment);

}

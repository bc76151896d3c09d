/*
 * Holds one tab's tag and arguments with either a ready fragment or a fragment class; each
 * constructor leaves the other one null, and attached starts false.
 */
package com.cydarex.gamespirit.picker;

import android.os.Bundle;
import android.support.v4.app.Fragment;

final class TabEntry{
    final String tag;
    Fragment fragment;
    final Bundle args;
    boolean attached = false;
    final Class fragmentClass;


    TabEntry(String _tag, Fragment fragment, Bundle _args) {
        tag = _tag;
        this.fragment = fragment;
        args = _args;
        fragmentClass = null;
    }

    TabEntry(String _tag, Class cls, Bundle _args) {
        tag = _tag;
        fragment = null;
        fragmentClass = cls;
        args = _args;
    }
}

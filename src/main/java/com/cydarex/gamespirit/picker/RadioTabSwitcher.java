package com.cydarex.gamespirit.picker;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.ArrayList;

/**
 * Switches fragments in one container as the radio group's checked button changes. Tab index is
 * the position among RadioButton children.
 */
public final class RadioTabSwitcher implements RadioGroup.OnCheckedChangeListener {
    private FragmentActivity mActivity;
    private FragmentManager fragmentManager;
    private TabChangeListener tabListener;
    private TabEntry currentTab;
    /**
     * Padded with nulls up to the selected position on each change. Nothing else reads it here.
     */
    private ArrayList mSavedState = new ArrayList();
    private SparseArray tabs = new SparseArray();
    private SparseIntArray idToIndex = new SparseIntArray();

    private RadioGroup radioGroup;
    private int mContainerId;


    private RadioTabSwitcher(FragmentActivity activity, FragmentManager fragmentManager,
                     RadioGroup radioGroup, int tabsContainerRes) {
        super();
        mActivity = activity;
        this.radioGroup = radioGroup;
        this.mContainerId = tabsContainerRes;
        // Always falls back to the Activity's support FragmentManager, whatever was passed in.
        this.fragmentManager = null;
        radioGroup.setOnCheckedChangeListener(this);
        if(this.fragmentManager == null)
            this.fragmentManager = mActivity.getSupportFragmentManager();
        buildIndexMap();
    }

    public RadioTabSwitcher(FragmentActivity activity, RadioGroup radioGroup, int tabsContainerRes ) {
        this(activity, null, radioGroup, tabsContainerRes);
    }

    /**
     * Counts only RadioButton children, so other views in the group do not shift the indices.
     */
    private void buildIndexMap(){
        idToIndex.clear();
        int size = radioGroup.getChildCount();
        for(int i = 0, j = 0; i < size; ++i) {
            View tab = radioGroup.getChildAt(i);
            if(tab instanceof RadioButton){
                idToIndex.put(tab.getId(), j);
                ++j;
            }
        }
    }

    private void selectTab(int tabIndex) {

        // The button whose child-order index is tabIndex, whatever the order of the ids.
        int buttonId = idToIndex.keyAt(idToIndex.indexOfValue(tabIndex));
        radioGroup.check(buttonId);
    }

    public final void setTabListener(TabChangeListener listener) {
        this.tabListener = listener;
    }

    /**
     * Adds a new tab and its corresponding content view. A fragment already
     * registered under the tag is detached.
     *
     * @param tag a tag for the fragment bound to the content view being added
     * @param instance a fragment
     * @param args not used
     *
     */
    public final void addTab(String tag, Fragment instance, Bundle args) {
        // Tabs are keyed 0, 1, 2 in insertion order.
        int position = tabs.size();
        TabEntry entry = new TabEntry(tag, instance, null);

        if (tag != null) {
            Fragment existing = fragmentManager.findFragmentByTag(tag);
            // Detach rather than remove, so the tagged fragment keeps its state. It is still
            // re-added on first selection because attached starts false.
            if (existing != null && !existing.isDetached()) {
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.detach(existing);
                ft.commit();
            }
        }

        tabs.put(position, entry);
    }



    /**
     * Adds a new tab and its corresponding content view.
     *
     * @param tag a tag for the fragment bound to the content view being added
     * @param instance the fragment class
     * @param args not used
     *
     */
    public final void addTab(String tag, Class instance, Bundle args) {
        int position = tabs.size();
        TabEntry entry = new TabEntry(tag, instance, null);

        if (tag != null) {
            // A fragment found under the tag is reused instead of instantiating the class. It is
            // already added, so its first selection re-attaches it rather than adding it again.
            entry.fragment = fragmentManager.findFragmentByTag(tag);
            entry.attached = entry.fragment != null;
            if (entry.fragment != null && !entry.fragment.isDetached()) {
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.detach(entry.fragment);
                ft.commit();
            }
        }

        tabs.put(position, entry);
    }



    /**
     * Select by index the first tab and its corresponding content view. If the
     * list of tabs is empty, this method has no effect.
     */
    public final void selectFirst() {
            if (tabs.size() > 0 ) {
                selectTab(0);
            }
    }

    /**
     * Select by index the last tab and its corresponding content view. If the
     * list of tabs is empty, this method has no effect.
     */
    public final void selectLast() {
        if (tabs.size() > 0) {
            selectTab(tabs.size() - 1);
        }
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // An id that is not a known button maps to 0, the first tab.
        int position = idToIndex.get(checkedId);
        while (mSavedState.size() <= position) {
            mSavedState.add(null);
        }
        TabEntry newTab = (TabEntry) tabs.get(position);
        if (currentTab != newTab) {
            FragmentTransaction ft = this.fragmentManager.beginTransaction();
            if (currentTab != null && currentTab.fragment != null) {
                // Hiding instead of removing keeps the previous fragment's view and state.
                ft.hide(currentTab.fragment);
            }
            if (newTab != null) {
                if (!newTab.attached) {
                    if (newTab.fragment == null && mActivity != null) {
                        // The class is instantiated only when no fragment exists yet. The else
                        // branch assumes a fragment was supplied.
                        newTab.fragment = Fragment.instantiate(mActivity,
                                newTab.fragmentClass.getName(), newTab.args);
                    }else {
                        newTab.fragment.setArguments(newTab.args);
                    }

                    ft.add(mContainerId, newTab.fragment, newTab.tag);
                    newTab.attached = true;
                } else {
                    // Without a view the fragment is re-attached; otherwise it is just shown
                    if(newTab.fragment.getView() == null) {
                        ft.detach(newTab.fragment);
                        ft.attach(newTab.fragment);
                    } else {
                        ft.show(newTab.fragment);
                    }
                }
            }
            currentTab = newTab;
            // Allows the commit after the state is saved; the switch may then be lost if the
            // Activity is recreated.
            ft.commitAllowingStateLoss();
            Fragment fragment = currentTab == null?null:currentTab.fragment;
            // The listener also gets a null fragment when no tab is registered at the position.
            if (tabListener != null)
                tabListener.onTabChanged(position, fragment);
        }
    }
}

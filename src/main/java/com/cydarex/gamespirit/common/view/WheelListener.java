package com.cydarex.gamespirit.common.view;

/**
 * Hears when a WheelView starts spinning and when it has stopped on an item.
 */
public interface WheelListener {
    /**
     * Called before the animation's first frame.
     */
    void onSpinStarted();

    /**
     * Called after the new item is set; never called for a cancelled spin.
     */
    void onSpinFinished();
}

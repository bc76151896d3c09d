package com.cydarex.gamespirit.common.view;

/**
 * Hears when the item that a WheelView shows in its middle row changes.
 */
public interface WheelStateListener {
    /**
     * Empty by default; called only when the item actually differs.
     */
    default void onChanged(WheelView wheel, int oldItem, int newItem) {
    }
}

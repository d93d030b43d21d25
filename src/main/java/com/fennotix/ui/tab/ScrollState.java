package com.fennotix.ui.tab;

/**
 * A {@link Enum} used to describe the current scroll state of the tabs
 */
public enum ScrollState {

    /**
     * Indicates that the Tab is currently not animating
     */
    IDLE,

    /**
     * Indicates that the Tab is currently animating to the left
     */
    GOING_LEFT,

    /**
     * Indicates that the Tab is currently animating to the right
     */
    GOING_RIGHT
}

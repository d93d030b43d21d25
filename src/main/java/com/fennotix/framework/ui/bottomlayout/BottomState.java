/*
 * Lists the three footer states that BaseBottomLayout switches on.
 */
package com.fennotix.framework.ui.bottomlayout;

public enum BottomState {
    Loading,
    Loaded,
    Over
}

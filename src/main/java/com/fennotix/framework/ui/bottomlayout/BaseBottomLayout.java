/*
 * Base for a FrameLayout footer that shows one of three bottom views, picked by a stored
 * BottomState. Subclasses supply the show methods from BottomView. Callers set the state with
 * either enum and then call refreshBottomView, because setState alone changes nothing on screen.
 */
package com.fennotix.framework.ui.bottomlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class BaseBottomLayout extends FrameLayout implements BottomView {
    /**
     * The vu screens' name for the three states; each maps to the BottomState of the same name.
     */
    public enum State {
        Loading,
        Loaded,
        Over
    }

    protected BaseBottomLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void refreshBottomView() {
        switch (state) {
            case Loading: {
                showLoadingBottomView();
                break;
            }case Loaded: {
                showLoadedBottomView();
                break;
            }case Over: {
                showOverBottomView();
                break;
            }
        }
    }

    /**
     * Starts as Loaded, so a refresh before any setState shows the loaded view.
     */
    BottomState state = BottomState.Loaded;

    public void setState(BottomState state) {
        this.state = state;
    }

    public void setState(State state) {
        this.state = BottomState.valueOf(state.name());
    }
}

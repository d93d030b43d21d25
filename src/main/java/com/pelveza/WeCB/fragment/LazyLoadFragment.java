/*
 * Base for pages that hold back a refresh while they are hidden. refreshIfVisible fetches and
 * redraws at once if the page is visible to the user; otherwise it sets pendingRefresh.
 * setUserVisibleHint later runs the deferred refresh once the page becomes visible and has a
 * presenter. onCreate reads the flag from the arguments, and it is saved with the instance state.
 */
package com.pelveza.WeCB.fragment;

import android.os.Bundle;

import com.pelveza.WeCB.base.LoginStatePresenter;

public abstract class LazyLoadFragment extends LoginStatePresenter {
    private boolean pendingRefresh;

    /**
     * onCreate reads the flag back from this same key.
     */
    static Bundle createArguments(boolean pendingRefresh) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("pendingRefreshFlag", pendingRefresh);
        return bundle;
    }

    /**
     * Acts only when restoring from a saved bundle; a null bundle does nothing. A pending refresh
     * is used up by marking the data uninitialized instead of loading; otherwise loadData gets the
     * saved bundle.
     */
    private void dispatchLoad(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            if (pendingRefresh) {
                pendingRefresh = false;
                setDataInitialized(false);
            } else {
                loadData(savedInstanceState);
            }
        }
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        dispatchLoad(savedInstanceState);
    }

    public abstract void loadData(Bundle savedInstanceState);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pendingRefresh = getArguments().getBoolean("pendingRefreshFlag");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("pendingRefreshFlag", pendingRefresh);
        super.onSaveInstanceState(outState);
    }

    public void refreshIfVisible() {
        // A hidden page only records the request, and setUserVisibleHint carries it out later.
        if (getUserVisibleHint()) {
            fetchData();
            updateViews();
        } else {
            pendingRefresh = true;
        }
    }

    public abstract void fetchData();

    public abstract void updateViews();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // run a refresh that was deferred while the page was hidden
        if (isVisibleToUser && pendingRefresh && getPresenter() != null) {
            pendingRefresh = false;
            fetchData();
            updateViews();
        }
    }
}

/*
 * Builds two PresentActivityBase subclasses with Robolectric and checks what the base set up for
 * each one and in what order it called their hooks. Each screen writes hook names to its own calls
 * list, and the test compares that list's text. The presenter screen's presenter is cast to the
 * class it returned, and its root view must be the first child of the content frame. The vu screen
 * must have no presenter, a vu whose list view exists, and a support action bar.
 */
package com.fennotix.framework.mvp.impl.presenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Bundle;
import android.view.ViewGroup;

import com.fennotix.framework.LayoutIds;
import com.fennotix.framework.mvp.impl.base.SwipeListBaseView;
import com.fennotix.framework.mvp.impl.vu.SwipeListVuImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * One base serves both kinds of screen: a presenter screen gets its view object from
 * getPresenterClass as content, then initViews and onInitData run; a screen that names a vu class
 * is built as a vu screen after onPreCreate, and has no presenter.
 */
@RunWith(RobolectricTestRunner.class)
public class PresentActivityBaseTest {

    public static class PresenterScreen extends PresentActivityBase {
        /**
         * Hook names in the order the base called them; the test compares toString(), so "[views,
         * data]" means initViews ran before onInitData.
         */
        final List<String> calls = new ArrayList<>();

        @Override
        public Class getPresenterClass() {
            // The test casts getPresenter() to this same class, so the two must match or that cast
            // fails.
            return SwipeListBaseView.class;
        }

        @Override
        protected int getLayoutId() {
            // Layout id given to the base for this screen; the test later expects the presenter to
            // return a non-null list view.
            return LayoutIds.fragment_swipe_list;
        }

        @Override
        public void initViews() {
            calls.add("views");
        }

        @Override
        protected void onInitData(Bundle savedInstanceState) {
            calls.add("data");
        }
    }

    public static class VuScreen extends PresentActivityBase<SwipeListVuImpl> {
        final List<String> calls = new ArrayList<>();

        @Override
        public Class<SwipeListVuImpl> getVuClass() {
            return SwipeListVuImpl.class;
        }

        @Override
        protected int getContentViewId() {
            return LayoutIds.activity_list;
        }

        @Override
        public void onPreCreate(Bundle savedInstanceState) {
            calls.add("preCreate");
        }

        @Override
        protected void initData() {
            calls.add("data");
        }

        @Override
        public void initViews() {
            calls.add("views");
        }
    }

    @Test
    public void buildsPresenterOrVuScreens() {
        // setup() runs create, start, resume and visible, so every hook has run before the
        // asserts.
        PresenterScreen presenterScreen = Robolectric.buildActivity(PresenterScreen.class).setup().get();
        SwipeListBaseView view = (SwipeListBaseView) presenterScreen.getPresenter();
        // android.R.id.content is the frame that holds an activity's content view; its first child
        // being the presenter's root view shows that view was set as content.
        ViewGroup content = (ViewGroup) presenterScreen.findViewById(android.R.id.content);
        assertSame(view.getRootView(), content.getChildAt(0));
        assertNotNull(view.getListView());
        assertEquals("[views, data]", presenterScreen.calls.toString());

        // Same base, but naming a vu class takes the other path: no presenter, and the vu instance
        // owns the list view.
        VuScreen vuScreen = Robolectric.buildActivity(VuScreen.class).setup().get();
        assertNull(vuScreen.getPresenter());
        assertNotNull(vuScreen.getVuInstance().getListView());
        assertNotNull(vuScreen.getSupportActionBar());
        // The order differs from the presenter screen: onPreCreate comes first, and initData runs
        // before initViews.
        assertEquals("[preCreate, data, views]", vuScreen.calls.toString());
    }
}

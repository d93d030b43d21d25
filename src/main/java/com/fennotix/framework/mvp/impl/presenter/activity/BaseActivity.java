/*
 * Base activity that adds, replaces and switches fragments in containers through the support
 * fragment manager, hides the soft keyboard on touches outside a focused EditText when a subclass
 * enables it, and sets up the toolbar, an optional drawer and a transparent status bar. preInit
 * runs before super.onCreate. Each setContentView override calls initToolbar and then
 * setTransparentStatusBar, so the toolbar is looked up only after the layout is inflated.
 * initDrawer runs inside initToolbar after the toolbar field is set, so createDrawerToggle can
 * read it through getToolbar. It then posts a DrawerSyncRunnable that reads the drawerToggle field
 * when it runs.
 */
package com.fennotix.framework.mvp.impl.presenter.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.fennotix.framework.StringIds;
import com.fennotix.framework.util.StringHelper;
import com.galnelor.Drawables;
import com.galnelor.ViewIds;

import java.util.List;

public class BaseActivity extends AppCompatActivity {
    /**
     * Fetched from the system service on the first hideKeyboard call that has a focused view, then
     * reused.
     */
    InputMethodManager inputMethodManager;
    protected Toolbar toolbar;
    /**
     * Set only by initDrawer; it stays null while isDrawerEnabled returns false.
     */
    ActionBarDrawerToggle drawerToggle;
    DrawerLayout drawerLayout;

    /**
     * Reads the toolbar through getToolbar, so it must run after initToolbar has assigned it, as
     * initDrawer does. Subclasses can override it to supply their own toggle.
     */
    public ActionBarDrawerToggle createDrawerToggle (DrawerLayout dl) {

        return new ActionBarDrawerToggle(this, dl, getToolbar(), StringIds.drawer_open,
                StringIds.drawer_close);
    }

    /**
     * Tags pair with fragments by index, so the two arrays must have equal length, or an Error is
     * thrown. All fragments go into the same container, and only index showPosition is shown. For
     * example, with three fragments and showPosition 1, the second is shown and the first and
     * third are hidden. A showPosition outside the array hides every fragment.
     */
    public void addFragments (int rootLayoutId, int showPosition, Fragment[] fragments, String[] tags) {

        if (fragments.length != tags.length)
        { throw new Error("please make every fragment with a tag"); }

        if (fragments != null)
        {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            for (int i = 0; i < fragments.length; i++)
            {
                Fragment fragment = fragments[i];
                fragmentTransaction.add(rootLayoutId, fragment, tags[i]);

                if (i == showPosition)
                { fragmentTransaction.show(fragment); }
                else
                { fragmentTransaction.hide(fragment); }
            }

            // Executing pending transactions right after commit attaches the fragments before the
            // method returns, so findFragmentByTag finds them at once.
            fragmentTransaction.commit();
            getSupportFragmentManager().executePendingTransactions();
        }
    }

    /**
     * 添加碎片
     *
     * @param rootLayoutId 容器控件id
     * @param showPosition 添加后需要展示的碎片位置
     * @param fragments    碎片数组
     */
    public void setupFragments (int rootLayoutId, int showPosition, PresentFragmentBase[] fragments) {

        addFragments(rootLayoutId, showPosition, fragments);
    }

    /**
     * Each fragment's tag is its getFragmentName. Any fragment already registered under that tag
     * is removed in the same transaction before the new one is added, so calling this again does
     * not leave two fragments under one tag.
     */
    public void addFragments (int rootLayoutId, int showPosition, PresentFragmentBase[] fragments) {

        if (fragments != null)
        {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            for (int i = 0; i < fragments.length; i++)
            {
                PresentFragmentBase fragment = fragments[i];
                if (getSupportFragmentManager().findFragmentByTag(fragment.getFragmentName()) != null)
                { fragmentTransaction.remove(getSupportFragmentManager().findFragmentByTag(fragment.getFragmentName())); }

                fragmentTransaction.add(rootLayoutId, fragment, fragment.getFragmentName());

                if (i == showPosition)
                { fragmentTransaction.show(fragment); }
                else
                { fragmentTransaction.hide(fragment); }
            }

            fragmentTransaction.commit();
            getSupportFragmentManager().executePendingTransactions();
        }
    }

    /**
     * 添加碎片到容器
     *
     * @param rootLayoutId 容器id
     * @param fragment     碎片对象
     * @param fragmentTag  碎片tag
     */
    public void addFragment (int rootLayoutId, Fragment fragment, String fragmentTag) {

        // showNow is false, so the replace is only committed and runs on a later main-thread pass.
        addFragment(rootLayoutId, fragment, fragmentTag, false);
    }

    /**
     * 添加碎片至容器内
     *
     * @param rootLayoutId 容器id
     * @param fragment     碎片对象
     * @param fragmentTag  碎片tag
     * @param showNow      是否立即显示碎片
     */
    public void addFragment (int rootLayoutId, Fragment fragment, String fragmentTag, boolean showNow) {

        // replace removes the fragments already in container rootLayoutId before adding this one.
        // The tag lets switchFragmentByTag and showFragmentByTag find it later.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(rootLayoutId, fragment, fragmentTag)
                .commit();

        // Runs the committed replace now, so the fragment is attached when this method returns.
        if (showNow)
        { getSupportFragmentManager().executePendingTransactions(); }
    }

    /**
     * Shows showFragment and hides every other listed fragment, hideFragment included. Returns with
     * no change when showFragment is null or the list is null or empty.
     */
    public void switchFragment (Fragment showFragment, Fragment hideFragment) {

        if (showFragment == null)
        { return; }

        FragmentManager manager = getSupportFragmentManager();
        List fragments = manager.getFragments();
        if (fragments == null || fragments.size() == 0)
        { return; }

        FragmentTransaction transaction = manager.beginTransaction();
        for (Object f : fragments)
        {
            // hideFragment is hidden.
            if (hideFragment != null && hideFragment.equals(f))
            { transaction.hide(hideFragment); continue; }

            // Null slots are skipped here, after the hide check. That check calls equals on
            // hideFragment rather than on f, so a null slot never breaks it.
            if (f == null)
            { continue; }

            // The hide check above wins. If showFragment is also hideFragment, it ends up hidden.
            // With fragments [A, B, C], show B and hide A gives: A hidden, B shown, C hidden.
            if (f.equals(showFragment))
            { transaction.show((Fragment) f); }
            else
            { transaction.hide((Fragment) f); }
        }

        // The commit is asynchronous and there is no executePendingTransactions, so the visibility
        // changes apply on a later main-thread pass.
        transaction.commit();
    }

    /**
     * 切换碎片
     *
     * @param showFragmentTag 展示碎片的tag
     * @param hideFragmentTag 隐藏碎片的tag
     */
    public void switchFragmentByTag (String showFragmentTag, String hideFragmentTag) {

        // An empty show tag does nothing. A null hide tag names no fragment to hide.
        if (StringHelper.isEmpty(showFragmentTag))
        { return; }

        Fragment hideFragment = null;
        if (hideFragmentTag != null)
        { hideFragment = getSupportFragmentManager().findFragmentByTag(hideFragmentTag); }

        // An unknown tag gives null, and switchFragment then returns without change.
        Fragment showFragment = getSupportFragmentManager().findFragmentByTag(showFragmentTag);
        switchFragment(showFragment, hideFragment);
    }

    /**
     * Returns true only when the view is an EditText and the touch lies outside the view's
     * rectangle, measured with getLocationInWindow. Comparisons are strict, so a touch on an edge
     * counts as outside. Example: left 100, top 200, width 300, height 50 means inside is
     * 100<x<400 and 200<y<250, so a touch at (50, 220) returns true. A null view or one that is
     * not an EditText returns false.
     */
    public boolean isTouchOutside (MotionEvent event, View view) {

        if ((view != null) && (view instanceof EditText))
        {
            int[] l = {0, 0};
            view.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * 显示碎片
     *
     * @param fragmentTag 要显示的碎片的tag
     */
    public void showFragmentByTag (String fragmentTag) {

        if (StringHelper.isEmpty(fragmentTag))
        { return; }

        // With a null hide tag, switchFragment shows this fragment and hides every other one.
        switchFragmentByTag(fragmentTag, null);
    }

    @Override
    public boolean dispatchTouchEvent (MotionEvent ev) {

        // Checked only on ACTION_DOWN with a focused view. The event is always passed on to super
        // afterward, so the touched view still receives it.
        if (getCurrentFocus() != null && ev.getAction() == MotionEvent.ACTION_DOWN)
        {
            // shouldHideKeyboard returns false here, so a subclass must return true to turn this
            // on.
            if (shouldHideKeyboard() && isTouchOutside(ev, getCurrentFocus()))
            { hideKeyboard(); }
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returning true makes initToolbar call initDrawer, which needs a DrawerLayout with id
     * ViewIds.draw_layout in the layout.
     */
    protected boolean isDrawerEnabled () {

        return false;
    }

    /**
     * Hook run before super.onCreate, so nothing has been restored and no content view exists yet.
     */
    protected void preInit () {

    }

    /**
     * 将容器延伸至状态栏
     */
    public void setTransparentStatusBar () {

        // setStatusBarColor needs API 21 or later. On older versions the status bar is left
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            Window window = getWindow();
            // These layout flags let content extend under the status bar. LAYOUT_STABLE keeps the
            // insets the same when system bars show or hide.
            window.getDecorView()
                    .setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
            // The window draws its own bar background only with translucent status cleared and
            // DRAWS_SYSTEM_BAR_BACKGROUNDS added; without both, the transparent color set above
            // has no effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
    }

    protected void initToolbar () {

        toolbar = (Toolbar) findViewById(ViewIds.toolbar);

        // A layout without ViewIds.toolbar skips all toolbar and drawer setup, and getToolbar then
        // returns null.
        if (toolbar != null)
        {
            if (isDrawerEnabled())
            { initDrawer(); }

            setSupportActionBar(toolbar);
            // setSupportActionBar has just installed the toolbar as the action bar, so
            // getSupportActionBar is not null here.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void onCreate (Bundle savedInstanceState) {

        // preInit runs before super.onCreate so subclasses can change activity state before the
        // platform restores anything.
        preInit();
        super.onCreate(savedInstanceState);
    }

    protected void initDrawer () {

        drawerLayout = (DrawerLayout) findViewById(ViewIds.draw_layout);
        // The Drawables.shadow_left shadow is drawn at the left edge, for a drawer that opens from
        // the left.
        drawerLayout.setDrawerShadow(Drawables.shadow_left, Gravity.LEFT);
        drawerToggle = createDrawerToggle(drawerLayout);
        drawerLayout.setDrawerListener(drawerToggle);

        // Posting defers syncState to the drawer view's message queue, after the current layout
        // pass. The runnable reads drawerToggle at run time.
        drawerLayout.post(new DrawerSyncRunnable(this));
    }

    public Toolbar getToolbar () {

        return toolbar;
    }

    public boolean shouldHideKeyboard () {

        return false;
    }

    /**
     * Returns false when no view has focus. Otherwise it asks for the keyboard to be hidden and
     * returns true, whether or not the keyboard was showing. HIDE_NOT_ALWAYS leaves a keyboard
     * shown with SHOW_FORCED visible.
     */
    public boolean hideKeyboard () {

        if (getCurrentFocus() == null)
        { return false; }

        if (inputMethodManager == null)
        { inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE); }

        inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);

        return true;
    }

    /**
     * Both overloads repeat the toolbar lookup and status bar setup on every call, so a second
     * setContentView rebinds the toolbar from the new layout.
     */
    @Override
    public void setContentView (int layoutResID) {

        super.setContentView(layoutResID);
        initToolbar();
        setTransparentStatusBar();
    }

    @Override
    public void setContentView (View view) {

        super.setContentView(view);
        initToolbar();
        setTransparentStatusBar();
    }
}

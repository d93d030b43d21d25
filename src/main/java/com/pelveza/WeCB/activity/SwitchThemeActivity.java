/*
 * Screen for picking an app theme. onPreInit applies the stored theme through ThemeManager, and
 * initData reads the stored theme id into themeId. onSwitchTheme opens a three-column grid dialog
 * of ThemeStyle.THEMES with the stored theme selected, and SwitchThemeItemClickListener gets the
 * adapter to handle taps. The save menu item asks for confirmation, and the positive button goes
 * to SwitchThemeDialogListener. saveTheme stores themeId, and sendThemeBroadcast sends the
 * "action.switchTheme" broadcast.
 */
package com.pelveza.WeCB.activity;

import android.content.Intent;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.view.Menu;
import android.view.MenuItem;

import com.fennotix.framework.ui.recycler.SelectableRecyclerAdapter;
import com.fennotix.ui.dialog.RecyclerDialog;
import com.pelveza.WeCB.Manager.ThemeManager;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.Base.BasePresentActivity;
import com.pelveza.WeCB.activity.ui.ThemeFragment;
import com.pelveza.WeCB.activity.contract.ThemeSwitchView;
import com.pelveza.WeCB.util.ToolbarUtils;

import java.util.ArrayList;

public class SwitchThemeActivity extends BasePresentActivity implements ThemeSwitchView {
  @Override public void initViews() {
    super.initViews();
    ((ThemeFragment) getFragment()).setListener(this);
    getActionBarHelper().setHomeEnabled(false);
    ToolbarUtils.setToolbarTitle(getToolbar(), R.string.switch_theme);
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_switch_theme;
  }

  /**
   * Starts as the stored theme, read in initData. saveTheme writes whatever value it holds at that
   * moment.
   */
  int themeId;

  @Override protected void initData() {
    themeId = ThemeManager.getTheme(this);
  }

  @Override public Class getPresenterClass() {
    return ThemeFragment.class;
  }

  void saveTheme() {
    ThemeManager.saveTheme(this, themeId);
  }

  @Override
  protected void onPreInit() {
    super.onPreInit();
    ThemeManager.applyTheme(this);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    MenuItemCompat.setShowAsAction(menu.add(0, 100, 0, R.string._save).setIcon(R.drawable.ic_check_white_24dp), MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
    return super.onCreateOptionsMenu(menu);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    // This only asks for confirmation. The negative button just closes the dialog, and any saving
    // happens in the positive button's listener. super is still called for item 100.
    if (item.getItemId() == 100) {
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setMessage(R.string.prompt_switch_theme)
          .setNegativeButton(R.string._cancel, null)
          .setPositiveButton(R.string._sure, new SwitchThemeDialogListener(this));
      builder.create().show();
    }
    return super.onOptionsItemSelected(item);
  }

  final void sendThemeBroadcast() {
    Intent intent = new Intent("action.switchTheme");
    sendBroadcast(intent);
  }

  RecyclerDialog themeDialog;

  @Override public void onSwitchTheme() {
    // The dialog is built on first use and kept, so the preset selection comes from the stored
    // theme at that first call only. Later calls reopen the same dialog.
    if (themeDialog == null) {
      themeDialog = new RecyclerDialog(this, new GridLayoutManager(this, 3));
      themeDialog.setTitle(R.string.switch_theme);
      ArrayList data = ThemeStyle.THEMES;
      SelectableRecyclerAdapter adapter = new SwitchThemeAdapter(this, this, data);
      // The theme id is used directly as the list position, so ids must match indexes in
      // ThemeStyle.THEMES.
      adapter.setSelectedPosition(ThemeManager.getTheme(this));
      adapter.setClickListener(new SwitchThemeItemClickListener(this, adapter));
      themeDialog.setAdapter(adapter);
    }
    themeDialog.show();
  }

  /**
   * Resolves a color resource id through Resources.getColor without a theme argument.
   */
  int getThemeColor(int colorId) {
    return getResources().getColor(colorId);
  }
}

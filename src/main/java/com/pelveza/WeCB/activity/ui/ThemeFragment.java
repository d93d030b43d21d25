/*
 * Runs the theme screen. It finds the switch row, a color swatch and the toolbar, and sends taps
 * on the row to the presenter's onSwitchTheme. setThemeColor paints the swatch and the toolbar the
 * same color. The presenter comes from setListener and must implement ThemeSwitchView.
 */
package com.pelveza.WeCB.activity.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;

import com.fennotix.framework.mvp.impl.base.DialogBaseView;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.contract.ThemeSwitchView;

public class ThemeFragment extends DialogBaseView {

    Toolbar toolbar;

    View switchView;

    View colorView;

    @Override
    protected void onViewReady() {
        super.onViewReady();
        switchView = findView(R.id.layout_switch_theme);
        colorView = findView(R.id.display_color);
        toolbar = (Toolbar) findView(R.id.toolbar);
        switchView.setOnClickListener(this);
    }

    /**
     * The theme row's tap goes to this presenter.
     */
    public void setListener(ThemeSwitchView listener) {
        setPresenter(listener);
    }

    public void setThemeColor(int color) {
        // Takes a color value, not a resource id.
        colorView.setBackgroundColor(color);
        toolbar.setBackgroundColor(color);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Taps on any other id fall through the switch with no action.
            case R.id.layout_switch_theme:
                ((ThemeSwitchView) getPresenter()).onSwitchTheme();
                break;
        }
    }
}

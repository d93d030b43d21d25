/*
 * Builds the product editing screen: a view pager of edit pages with sliding tabs, and a save text
 * added at the right of the toolbar. setPagerAdapter binds the adapter to the pager and then the
 * tabs to the pager, so it needs onViewReady to have run. updateSaveCount puts a count on the save
 * text and disables it at zero. A tap on it calls the presenter's onSave.
 */
package com.pelveza.WeCB.activity.ui;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.google.samples.apps.iosched.ui.widget.SlidingTabLayout;
import com.fennotix.framework.mvp.impl.base.DialogBaseView;
import com.fennotix.ui.util.ViewUtils;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.contract.ProductSaveView;

public class ProductEditFragment extends DialogBaseView {

    ViewPager pager;

    SlidingTabLayout tabLayout;

    TextView saveButton;

    public void setPagerAdapter(PagerAdapter adapter) {
        // The adapter is set first so that the tab strip is built from the pages it supplies.
        pager.setAdapter(adapter);
        tabLayout.setViewPager(pager);
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        pager = (ViewPager) findView(R.id.vp_product_edit);
        // Keeps up to three pages on each side of the current one alive, so their views stay in
        // place while the user swipes between tabs.
        pager.setOffscreenPageLimit(3);
        tabLayout = (SlidingTabLayout) findView(R.id.tabLayout_product);
        // The save text comes from its own layout, not from this view's layout; onClick only
        // reacts to the id tv_save_product_edit, which the root of that layout must carry.
        saveButton = (TextView) View.inflate(getContext(), R.layout.text_product_edit, null);
        saveButton.setOnClickListener(this);
        Toolbar toolbar = (Toolbar) findView(R.id.toolbar);
        Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        // A 16 dp right margin, converted to pixels for the screen density.
        layoutParams.rightMargin = ViewUtils.dpToPx(getContext(), 16.0F);
        toolbar.addView(saveButton, layoutParams);
    }

    public void updateSaveCount(int count) {
        // At zero the plain save label shows and the button is disabled. Any other count is shown
        // in the label and enables it; for example, 3 gives 保存(3).
        if (count == 0) {
            saveButton.setText(R.string._save);
            saveButton.setEnabled(false);
        } else {
            saveButton.setText("保存(" + count + ")");
            saveButton.setEnabled(true);
        }
    }

    public void refreshTabs() {
        // Binding the same pager again makes the tab strip rebuild its tabs from the adapter's
        // current pages.
        tabLayout.setViewPager(pager);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_save_product_edit:
                ((ProductSaveView) getPresenter()).onSave();
                break;
            default:
                break;
        }
    }
}

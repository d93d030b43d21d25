/*
 * Shows products in tabbed pages and adds a save label to the toolbar whose text and enabled state
 * follow how many products are selected. setViewPagerAdapter attaches the pages and binds the tab
 * strip to them, and updateViewPager rebinds the tabs after the pages change. A click on the view
 * with the save id calls saveSelectedProduct on the ProductEditCallBack.
 */
package com.pelveza.WeCB.activity.vu;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

import com.google.samples.apps.iosched.ui.widget.SlidingTabLayout;
import com.fennotix.framework.mvp.impl.vu.BaseVuImpl;
import com.fennotix.ui.util.DisplayUtil;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.callback.ProductEditCallBack;

public class ProductEditVu extends BaseVuImpl<ProductEditCallBack> {
    ViewPager mViewPager;
    SlidingTabLayout mTabLayout;

    TextView tv_count;

    @Override
    protected void onViewCreate() {
        super.onViewCreate();

        mViewPager = (ViewPager)findViewById(R.id.vp_product_edit);
        // Keeps three pages on each side of the current one alive, so switching between nearby
        // tabs does not rebuild them.
        mViewPager.setOffscreenPageLimit(3);

        mTabLayout = (SlidingTabLayout)findViewById(R.id.tabLayout_product);
        tv_count = (TextView) View.inflate(getContext(), R.layout.text_product_edit, null);
        tv_count.setOnClickListener(this);
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        // The label spans the toolbar's height and sits at its right end, vertically centred, with
        // a right margin from DisplayUtil.dip2px of 16.
        android.support.v7.widget.Toolbar.LayoutParams lp = new android.support.v7.widget.Toolbar.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.RIGHT | Gravity.CENTER;
        lp.rightMargin = DisplayUtil.dip2px(getContext(), 16);
        toolbar.addView(tv_count, lp);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.tv_save_product_edit:
                getCallBack().saveSelectedProduct();
                break;
        }

    }

    public void setViewPagerAdapter(PagerAdapter mAdapter){
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setViewPager(mViewPager);
    }

    public void updateViewPager(){
        mTabLayout.setViewPager(mViewPager);
    }

    public void setCollectionView(int count) {
        // A count of 0 shows the plain save text and disables the label, while 5 shows 保存(5) and
        // enables it.
        if (0 == count){
            tv_count.setText(R.string._save);
            tv_count.setEnabled(false);
        }else {
            tv_count.setText("保存(" + count + ")");
            tv_count.setEnabled(true);
        }

    }

}

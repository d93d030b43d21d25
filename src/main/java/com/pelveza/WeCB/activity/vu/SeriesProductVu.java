/*
 * Shows series products in tabbed pages and adds hidden cancel and confirm labels to the toolbar
 * for a delete mode. showDeleteView slides the two labels in from the toolbar's edges, and
 * hideDeleteView hides them at once. refreshDeleteCountView keeps the confirm label in step with
 * the selected count. Taps on cancel and confirm reach the SeriesProductCallBack as hideDeleteView
 * and deleteSelectItems.
 */
package com.pelveza.WeCB.activity.vu;

import android.animation.ObjectAnimator;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

import com.google.samples.apps.iosched.ui.widget.SlidingTabLayout;
import com.fennotix.framework.mvp.impl.vu.BaseVuImpl;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.callback.SeriesProductCallBack;

public class SeriesProductVu extends BaseVuImpl<SeriesProductCallBack> {
    SlidingTabLayout mTabLayout;
    ViewPager mViewPager;

    Toolbar mToolbar;
    TextView tv_cancel;
    TextView tv_confirm;


    @Override
    protected void onViewCreate() {
        super.onViewCreate();
        mViewPager = ((ViewPager) findViewById(R.id.vp_series_pro));
        mViewPager.setOffscreenPageLimit(3);
        mTabLayout = (SlidingTabLayout) findViewById(R.id.tabLayout_series_pro);

        tv_cancel = (TextView) View.inflate(getContext(),R.layout.textview_accent,null);
        // The inflated labels need these ids so that onClick's switch can tell them apart.
        tv_cancel.setId(R.id.tv_cancel);
        tv_cancel.setText(R.string._cancel);

        tv_confirm = (TextView) View.inflate(getContext(), R.layout.textview_accent, null);
        tv_confirm.setId(R.id.tv_confirm);
        tv_confirm.setText(R.string._sure);
        mToolbar = (Toolbar) getContentView().findViewById(R.id.toolbar);
        setUpToolBar();

        tv_cancel.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_cancel:
                getCallBack().hideDeleteView();
                break;
            case R.id.tv_confirm:
                getCallBack().deleteSelectItems();
                break;
        }

    }

    private void setUpToolBar() {
        android.support.v7.widget.Toolbar.LayoutParams lp = new android.support.v7.widget.Toolbar.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.LEFT | Gravity.CENTER;
        lp.leftMargin = getResources().getDimensionPixelSize(R.dimen.dimen_large);
        mToolbar.addView(tv_cancel, lp);
        // Both labels start out GONE, so they take no toolbar space until delete mode begins.
        tv_cancel.setVisibility(View.GONE);

        // A fresh params object is needed here because the first one now belongs to tv_cancel, and
        // changing it would move that label too.
        lp = new android.support.v7.widget.Toolbar.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.RIGHT | Gravity.CENTER;
        lp.rightMargin = getResources().getDimensionPixelSize(R.dimen.dimen_large);
        mToolbar.addView(tv_confirm, lp);
        tv_confirm.setVisibility(View.GONE);
    }


    public void showDeleteView(){
        tv_cancel.setVisibility(View.VISIBLE);
        // The label was GONE and may never have been laid out, so it is measured without limits to
        // get a real width for the animation.
        tv_cancel.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // The label starts left of its slot by its own width plus its left margin, just off the
        // toolbar's left edge, and slides to 0 in 300 ms. For example, a 120 px label with a 24 px
        // margin starts at -144.
        ObjectAnimator.ofFloat(tv_cancel,"translationX",
                -(tv_cancel.getMeasuredWidth()+((Toolbar.LayoutParams)tv_cancel.getLayoutParams()).leftMargin),0)
                .setDuration(300).start();

        tv_confirm.setVisibility(View.VISIBLE);
        tv_confirm.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // The mirror case: a positive offset of width plus right margin, so the confirm label
        // enters from the right edge.
        ObjectAnimator.ofFloat(tv_confirm,"translationX",
                (tv_confirm.getMeasuredWidth() + ((Toolbar.LayoutParams)tv_confirm.getLayoutParams()).rightMargin),0)
                .setDuration(300).start();
    }

    public void hideDeleteView(){
        tv_cancel.setVisibility(View.GONE);
        tv_confirm.setVisibility(View.GONE);
    }

    public void refreshDeleteCountView(int count) {
        // With 0 selected, the confirm label shows the plain delete text and is disabled. With 2
        // selected, it reads 删除(2) and is enabled.
        if(0 == count){
            tv_confirm.setText(R.string._delete);
            tv_confirm.setEnabled(false);
        }else {
            tv_confirm.setText("删除(" + count + ")");
            tv_confirm.setEnabled(true);
        }
    }

    public void setViewPagerAdapter(PagerAdapter mAdapter){
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setViewPager(mViewPager);
    }

    public void updateViewPager(){
        mTabLayout.setViewPager(mViewPager);
    }
}

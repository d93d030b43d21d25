/*
 * Runs a series editing screen: a view pager with sliding tabs, plus cancel and confirm texts
 * added to the toolbar. The two texts stay hidden until showActionButtons slides them in from the
 * toolbar's edges, and hideActionButtons hides them again. The confirm text also shows a delete
 * count through updateDeleteCount. Taps on the two texts go to the presenter given to setListener,
 * which must implement SeriesPanelView. All the public methods use views found in onViewReady, so
 * they need it to have run.
 */
package com.pelveza.WeCB.activity.ui;

import android.animation.ObjectAnimator;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.google.samples.apps.iosched.ui.widget.SlidingTabLayout;
import com.fennotix.framework.mvp.impl.base.DialogBaseView;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.contract.SeriesPanelView;

public class SeriesEditFragment extends DialogBaseView {

    ViewPager pager;

    SlidingTabLayout tabLayout;

    TextView cancelView;

    TextView confirmView;

    Toolbar toolbar;

    public void setPagerAdapter(PagerAdapter adapter) {
        // The adapter goes on first so the tab strip is built from its pages.
        pager.setAdapter(adapter);
        tabLayout.setViewPager(pager);
    }


    /**
     * Both texts are centred vertically in the toolbar with the large margin: cancel on the left
     * and confirm on the right. They start GONE, so the toolbar shows neither of them until
     * showActionButtons.
     */
    private void addActionButtons() {
        Toolbar.LayoutParams cancelLayoutParams = new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT);
        cancelLayoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
        cancelLayoutParams.leftMargin = obtainResources().getDimensionPixelSize(R.dimen.dimen_large);
        toolbar.addView(cancelView, cancelLayoutParams);
        cancelView.setVisibility(View.GONE);

        Toolbar.LayoutParams confirmLayoutParams = new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT);
        confirmLayoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        confirmLayoutParams.rightMargin = obtainResources().getDimensionPixelSize(R.dimen.dimen_large);
        toolbar.addView(confirmView, confirmLayoutParams);
        confirmView.setVisibility(View.GONE);
    }


    @Override
    protected void onViewReady() {
        super.onViewReady();
        pager = (ViewPager) findView(R.id.vp_series_pro);
        pager.setOffscreenPageLimit(3);
        tabLayout = (SlidingTabLayout) findView(R.id.tabLayout_series_pro);
        // Both texts are inflated from the same layout, so each gets its own id here; onClick
        // tells them apart by these ids.
        cancelView = (TextView) View.inflate(getContext(), R.layout.textview_accent, null);
        cancelView.setId(R.id.tv_cancel);
        cancelView.setText(R.string._cancel);
        confirmView = (TextView) View.inflate(getContext(), R.layout.textview_accent, null);
        confirmView.setId(R.id.tv_confirm);
        confirmView.setText(R.string._sure);
        // This view's layout is the activity layout (set as content only after this runs), so the
        // toolbar is looked up in it.
        toolbar = (Toolbar) findView(R.id.toolbar);
        // This must come after the toolbar lookup and the inflation of both texts, since it adds
        // both texts to that toolbar.
        addActionButtons();
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
    }

    public void updateDeleteCount(int count) {
        // At zero the plain delete label shows and confirm is disabled. Any other count is shown
        // in the label and enables it; for example, 2 gives 删除(2).
        if (count == 0) {
            confirmView.setText(R.string._delete);
            confirmView.setEnabled(false);
        } else {
            confirmView.setText("删除(" + count + ")");
            confirmView.setEnabled(true);
        }
    }

    /**
     * The cancel and confirm taps go to this panel.
     */
    public void setListener(SeriesPanelView listener) {
        setPresenter(listener);
    }

    /**
     * Shows both texts and slides them into place over 300 ms: cancel from the left and confirm
     * from the right.
     */
    public void showActionButtons() {
        cancelView.setVisibility(View.VISIBLE);
        Toolbar.LayoutParams layoutParams = (Toolbar.LayoutParams) cancelView.getLayoutParams();
        // The text is measured unconstrained so that its width is known even though it was GONE
        // and may never have been laid out.
        cancelView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // The start offset is the width plus the left margin. For example, a 120 px text with a 24
        // px margin starts at -144 and moves to 0, so it begins with its right edge at the
        // toolbar's left edge.
        ObjectAnimator.ofFloat(cancelView, "translationX", -(cancelView.getMeasuredWidth() + layoutParams.leftMargin), 0).setDuration(300).start();
        confirmView.setVisibility(View.VISIBLE);
        layoutParams = (Toolbar.LayoutParams) confirmView.getLayoutParams();
        confirmView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // The mirror of the cancel slide: the text starts its width plus the right margin to the
        // right, so it begins just past the toolbar's right edge.
        ObjectAnimator.ofFloat(confirmView, "translationX", confirmView.getMeasuredWidth() + layoutParams.rightMargin, 0).setDuration(300).start();
    }

    /**
     * Hides both texts at once, with no animation.
     */
    public void hideActionButtons() {
        cancelView.setVisibility(View.GONE);
        confirmView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_cancel:
                ((SeriesPanelView) getPresenter()).onCancel();
                break;
            case R.id.tv_confirm:
                ((SeriesPanelView) getPresenter()).onConfirm();
                break;
            default:
                break;
        }
    }

    public void refreshTabs() {
        tabLayout.setViewPager(pager);
    }
}

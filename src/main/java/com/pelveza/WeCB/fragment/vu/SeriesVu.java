/*
 * Swipe-list view for managing series. A bottom bar holds a prompt, a name field and an add
 * button. Cancel and complete labels are built in code and placed in the toolbar, hidden until
 * delete or sort mode starts. Clicks go to SeriesCallBack: cancel calls cancelDelete, complete
 * calls sort, and add calls addSeries with the trimmed name. showDeleteView slides the labels in
 * and the bottom bar out; hideDeleteView reverses this. Every method needs onViewCreate to have
 * run first.
 */
package com.pelveza.WeCB.fragment.vu;

import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.TextView;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.fennotix.framework.mvp.impl.vu.SwipeListVuImpl;
import com.fennotix.framework.util.StringUtil;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.fragment.callBack.SeriesCallBack;

public class SeriesVu extends SwipeListVuImpl<SeriesCallBack> {
    Toolbar mToolbar;
    View mBottomLayout;
    TextView tv_prompt;
    TextView btn_create;
    EditText mEditText;
    TextView tv_cancel;
    TextView tv_confirm;

    @Override
    protected void onViewCreate() {
        // Runs the swipe-list setup before looking up this screen's own views.
        super.onViewCreate();
        mBottomLayout = findViewById(R.id.layout_series_bottom);
        tv_prompt = findTextView(R.id.tv_prompt_series_manage);
        btn_create = findTextView(R.id.btn_add_series);
        mEditText = findEdiText(R.id.et_name_series);
        btn_create.setOnClickListener(this);

        mToolbar = (Toolbar) getContentView().findViewById(R.id.toolbar);
        // Inflated with no parent; the ids set next are what onClick's switch matches on.
        tv_cancel = (TextView) View.inflate(getContext(), R.layout.textview_accent, null);
        tv_cancel.setId(R.id.tv_cancel);
        tv_cancel.setText(R.string._cancel);
        tv_confirm = (TextView) View.inflate(getContext(), R.layout.textview_accent, null);
        tv_confirm.setId(R.id.tv_confirm);
        tv_confirm.setText(R.string._complete);
        tv_cancel.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);

        tv_cancel.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        // Runs last, because it adds the two labels that were just built to the toolbar that was
        // just found.
        setUpToolBar();
    }

    public Toolbar getToolbar() {
        return mToolbar;
    }
    @Override
    public void onClick(View v) {
        // The superclass handles the click first; then this switch routes the three known ids.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_cancel:
                getCallBack().cancelDelete();
                break;
            case R.id.tv_confirm:
                getCallBack().sort();
                break;
            case R.id.btn_add_series:
                // The emptiness check looks at the trimmed text, which is also what reaches
                // addSeries.
                if (!StringUtil.isEmpty(mEditText.getText().toString().trim())) {
                    getCallBack().addSeries(mEditText.getText().toString().trim());
                }
                break;
        }

    }

    /**
     * Left and right gravity with a large-dimension margin put cancel at the start and complete at
     * the end. Both start GONE.
     */
    private void setUpToolBar() {
        Toolbar.LayoutParams lp = new Toolbar.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        lp.leftMargin = getResources().getDimensionPixelSize(R.dimen.dimen_large);
        mToolbar.addView(tv_cancel, lp);
        tv_cancel.setVisibility(View.GONE);

        Toolbar.LayoutParams lp2 = new Toolbar.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp2.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        lp2.rightMargin = getResources().getDimensionPixelSize(R.dimen.dimen_large);
        mToolbar.addView(tv_confirm, lp2);
        tv_confirm.setVisibility(View.GONE);

    }

    /**
     * The labels are GONE until now, so they have no size yet. Measuring them without constraints
     * gives the slide animators real widths.
     */
    public void showDeleteView() {
        tv_cancel.setVisibility(View.VISIBLE);
        tv_confirm.setVisibility(View.VISIBLE);
        tv_cancel.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        tv_confirm.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        AnimatorSet set = new AnimatorSet();
        // The set's 300 ms applies to all three animators, which run together.
        set.setDuration(300);
        set.playTogether(getCancelViewAnimator(),getConfirmViewAnimator(),getBottomViewAnimator());
        set.start();
    }

    /**
     * Starts fully off the left edge: with a width of 120 px and a margin of 32 px, translationX
     * goes from -152 to 0.
     */
    private Animator getCancelViewAnimator() {
        return ObjectAnimator.ofFloat(tv_cancel, "translationX", -(tv_cancel.getMeasuredWidth() + 
                ((Toolbar.LayoutParams) tv_cancel.getLayoutParams()).leftMargin), 0).setDuration(300);
    }

    /**
     * Mirror of the cancel slide: with a width of 120 px and a margin of 32 px, it goes from +152
     * to 0.
     */
    private Animator getConfirmViewAnimator() {
        return ObjectAnimator.ofFloat(tv_confirm, "translationX", tv_confirm.getMeasuredWidth() + 
                ((Toolbar.LayoutParams) tv_confirm.getLayoutParams()).rightMargin, 0).setDuration(300);
    }

    /**
     * Moves the bar down by its own measured height. The bar stays visible but shifted until
     * animateBottomViewShow brings it back.
     */
    private Animator getBottomViewAnimator() {
        return ObjectAnimator.ofFloat(mBottomLayout, "translationY", 0,
                mBottomLayout.getMeasuredHeight()).setDuration(300);
    }

    /**
     * INVISIBLE rather than GONE, so the prompt keeps its space in the layout.
     */
    public void hidePromptView() {
        tv_prompt.setVisibility(View.INVISIBLE);
    }

    /**
     * The labels disappear at once, with no animation; only the bottom bar slides back.
     */
    public void hideDeleteView() {
        tv_cancel.setVisibility(View.GONE);
        tv_confirm.setVisibility(View.GONE);
        animateBottomViewShow();
    }

    /**
     * Sets the bar visible first, then moves it from its own height back to 0 over 300 ms.
     */
    private void animateBottomViewShow() {
        mBottomLayout.setVisibility(View.VISIBLE);
        ObjectAnimator.ofFloat(mBottomLayout, "translationY",
                mBottomLayout.getMeasuredHeight(), 0).
                setDuration(300).start();

    }

    public void updatePromptView(boolean isNormalMode) {
        // true shows the normal-mode prompt and false shows the sort-mode prompt.
        tv_prompt.setText(isNormalMode ? R.string.prompt_normal_mode : R.string.prompt_sort_mode);
    }
    public void clearEdiText(){
       mEditText.setText("");
    }
}

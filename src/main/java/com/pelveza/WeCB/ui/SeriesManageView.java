/*
 * Drives a series management screen on top of SwipeListBaseView. onViewReady finds the layout's
 * views, builds cancel and complete buttons, adds them hidden to the activity's toolbar, and skins
 * the add button. Clicks on those three controls are passed to the presenter, which must implement
 * WithdrawCallback. showActions and hideActions switch between two states: the toolbar buttons
 * slide in while the bottom layout slides away, and back again. Every method that touches a field
 * needs onViewReady to have run first.
 */
package com.pelveza.WeCB.ui;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.fennotix.framework.mvp.impl.base.SwipeListBaseView;
import com.fennotix.framework.util.StringUtils;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.skin.SkinManager;
import com.pelveza.WeCB.contract.WithdrawCallback;

public class SeriesManageView extends SwipeListBaseView{

    EditText nameEditText;
    TextView promptText;
    TextView addSeriesButton;
    Toolbar toolbar;
    TextView cancelText;
    TextView confirmText;
    View seriesBottomLayout;

    @Override
    protected void onViewReady() {
        super.onViewReady();
        seriesBottomLayout = findView(R.id.layout_series_bottom);
        promptText = findTextView(R.id.tv_prompt_series_manage);
        addSeriesButton = findTextView(R.id.btn_add_series);
        nameEditText = findEditText(R.id.et_name_series);
        addSeriesButton.setOnClickListener(this);

        // The toolbar belongs to the activity layout rather than this view, so it is looked up
        // through getActivity.
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        // Inflated with no parent because addToolbarButtons attaches each text view with its own
        // Toolbar.LayoutParams.
        cancelText = (TextView) View.inflate(getContext(), R.layout.textview_accent, null);
        cancelText.setId(R.id.tv_cancel);
        cancelText.setText(R.string._cancel);
        confirmText = (TextView) View.inflate(getContext(), R.layout.textview_accent, null);
        confirmText.setId(R.id.tv_confirm);
        confirmText.setText(R.string._complete);

        cancelText.setOnClickListener(this);
        confirmText.setOnClickListener(this);

        addToolbarButtons();
        applyButtonBackground();
    }

    /**
     * The skin's selector_main_button drawable replaces the button background only when the skin
     * manager and the drawable both exist; otherwise the layout's own background stays.
     */
    private void applyButtonBackground() {
        SkinManager skinManager=SkinManager.getInstance(getContext());
        if(skinManager!=null){
            int id=skinManager.getResourceId("selector_main_button","drawable");
            Drawable drawable=skinManager.getDrawable(id);
            if(drawable!=null)
                addSeriesButton.setBackgroundDrawable(drawable);
        }
    }

    @Override
    public void onClick(View v) {
        // super.onClick runs first for every click, and only then are the three ids handled here
        // routed to the presenter.
        super.onClick(v);
        switch (v.getId()){
            case R.id.tv_cancel:
                ((WithdrawCallback)getPresenter()).onWithdraw();
                break;
            case R.id.tv_confirm:
                ((WithdrawCallback)getPresenter()).onWithdrawHistory();

                break;
            case R.id.btn_add_series:
                // The check runs on the trimmed text, which is also what is sent.
                if(!StringUtils.isEmpty(nameEditText.getText().toString().trim()))
                    ((WithdrawCallback)getPresenter()).showTeam(nameEditText.getText().toString().trim());
                break;
        }
    }

    /**
     * Both buttons start GONE. The margins set here are read back by buildCancelSlideIn and
     * buildConfirmSlideIn to work out how far off their side each button starts.
     */
    private void addToolbarButtons() {
        Toolbar.LayoutParams leftParams = new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT);
        leftParams.gravity = Gravity.CENTER_VERTICAL|Gravity.LEFT;
        leftParams.leftMargin=getResources().getDimensionPixelSize(R.dimen.dimen_large);
        toolbar.addView(cancelText, leftParams);
        cancelText.setVisibility(View.GONE);

        Toolbar.LayoutParams rightParams = new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT);
        rightParams.gravity = Gravity.CENTER_VERTICAL|Gravity.RIGHT;
        rightParams.rightMargin=getResources().getDimensionPixelSize(R.dimen.dimen_large);
        toolbar.addView(confirmText, rightParams);
        confirmText.setVisibility(View.GONE);
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    /**
     * The slide offsets come from measured sizes, so the buttons are measured before they slide.
     */
    public void showActions() {
        cancelText.setVisibility(View.VISIBLE);
        confirmText.setVisibility(View.VISIBLE);
        cancelText.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        confirmText.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(300L);
        // The 300 ms set on the AnimatorSet applies to all three child animations, which run
        // together.
        animatorSet.playTogether(buildCancelSlideIn(), buildConfirmSlideIn(), buildBottomSlideUp());
        animatorSet.start();
    }

    public void hideActions() {
        // The buttons disappear at once without an animation; only the bottom layout slides back.
        cancelText.setVisibility(View.GONE);
        confirmText.setVisibility(View.GONE);
        showBottomLayout();
    }

    private Animator buildCancelSlideIn() {
        // Starts the button to the left by its width plus its left margin, so a width of 120 px
        // and a margin of 24 px give -144, sliding to 0.
        int translationX = -(cancelText.getMeasuredWidth() + ((Toolbar.LayoutParams) cancelText.getLayoutParams()).leftMargin);
        return ObjectAnimator.ofFloat(cancelText, "translationX", new float[]{(float) translationX, 0.0f})
                .setDuration((long) 300);
    }

    private Animator buildConfirmSlideIn() {
        // Mirror of the cancel slide: the button starts to the right by its width plus right
        // margin and slides to 0.
        int translationX = confirmText.getMeasuredWidth() + ((Toolbar.LayoutParams) confirmText.getLayoutParams()).rightMargin;
        return ObjectAnimator.ofFloat(confirmText, "translationX", new float[]{(float) translationX, 0.0f}).setDuration(300L);
    }

    private Animator buildBottomSlideUp() {
        // Moves the bottom layout down by its own measured height, taken from its last layout pass
        // since it is not measured here.
        float translationY = seriesBottomLayout.getMeasuredHeight();
        return ObjectAnimator.ofFloat(seriesBottomLayout, "translationY", new float[]{0.0f, translationY}).setDuration(300L);
    }
    private void showBottomLayout() {
        // Reverses buildBottomSlideUp: the layout is made visible and slides from its own height
        // back to 0.
        float translationY = seriesBottomLayout.getMeasuredHeight();
        seriesBottomLayout.setVisibility(View.VISIBLE);
        ObjectAnimator.ofFloat(seriesBottomLayout, "translationY", new float[]{translationY, 0.0f}).setDuration(300L).start();
    }
    /**
     * Shows the empty view while the list holds emptyCount rows.
     */
    public void updateCount(int emptyCount) {
        updateEmptyState(emptyCount);
    }

    public void clearName(){
        nameEditText.setText("");
    }
    public void hidePrompt(){
        // INVISIBLE keeps the prompt's space in the layout, unlike GONE.
        promptText.setVisibility(View.INVISIBLE);
    }
    public void setPromptMode(boolean isNotSortMode) {
        // true selects the normal-mode prompt and false the sort-mode prompt.
        promptText.setText(isNotSortMode?R.string.prompt_normal_mode:R.string.prompt_sort_mode);
    }
}

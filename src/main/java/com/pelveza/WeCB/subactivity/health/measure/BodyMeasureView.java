/*
 * Runs the body-measurement dialog page. onViewReady looks up six measurement inputs, their delete
 * controls, the date label, the day arrows and the cancel and confirm buttons, then calls
 * bindListeners. bindListeners makes this view the click and finish-composing listener and gives
 * each input its own text watcher. Callers fill the inputs with showDimension, read them through
 * the getters and call isInputValid before saving; a true result from isInputValid means a check
 * failed. Clicks go to the base class first, then a delete control empties its field, and
 * finishing input on a field drops its focus.
 */
package com.pelveza.WeCB.subactivity.health.measure;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennotix.framework.mvp.impl.base.DialogBaseView;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.bean.health.HealthDimension;
import com.pelveza.WeCB.util.TextChecks;
import com.pelveza.WeCB.view.EditTextFinishListener;
import com.pelveza.WeCB.view.MyReFousableEditText;

import java.text.DecimalFormat;

/**
 * 三围页面
 */
public class BodyMeasureView extends DialogBaseView implements EditTextFinishListener {
    /**
     * Each delete control empties one input in onClick; controls and inputs follow the same order:
     * waist, bust, hips, arm, thigh, calf.
     */
    TextView deleteWaistline;//删除腰围输入
    TextView deleteBust;//删除胸
    TextView deleteButtocks;//删除臀
    TextView deleteArm;//删除手
    TextView deleteThigh;//删除大腿
    TextView deleteShank;//删除小腿

    /**
     * Only MyReFousableEditText offers the finish-composing listener used here; the getters expose
     * these fields as plain EditText.
     */
    MyReFousableEditText waistlineInput;// 腰输入框
    MyReFousableEditText bustInput;
    MyReFousableEditText buttocksInput;// 臀部
    MyReFousableEditText armInput;
    MyReFousableEditText thighInput;
    MyReFousableEditText shankInput;// 小腿

    TextView cancelButton;// 取消
    TextView sureButton;// 确定

    TextView currentDay; // 当前日期
    ImageView arrowLeft; // 往前一天
    ImageView arrowRight; // 往后一天

    DecimalFormat decimalFormat = new DecimalFormat("0.0");

    @Override
    protected void onViewReady() {
        deleteWaistline = findTextView(R.id.delete_waistline);
        deleteBust = findTextView(R.id.delete_bust);
        deleteButtocks = findTextView(R.id.delete_buttocks);
        deleteArm = findTextView(R.id.delete_arm);
        deleteThigh = findTextView(R.id.delete_thigh);
        deleteShank = findTextView(R.id.delete_shank);

        currentDay = findTextView(R.id.current_day);

        // These are looked up through the root view and cast, since the finish-composing listener
        // is set on the MyReFousableEditText type.
        waistlineInput = (MyReFousableEditText) getRootView().findViewById(R.id.ed_waistline);
        bustInput = (MyReFousableEditText) getRootView().findViewById(R.id.ed_bust);
        buttocksInput = (MyReFousableEditText) getRootView().findViewById(R.id.ed_buttocks);
        armInput = (MyReFousableEditText) getRootView().findViewById(R.id.ed_arm);
        thighInput = (MyReFousableEditText) getRootView().findViewById(R.id.ed_thigh);
        shankInput = (MyReFousableEditText) getRootView().findViewById(R.id.ed_shank);

        arrowLeft = findImageView(R.id.arrow_left);
        arrowRight = findImageView(R.id.arrow_right);

        cancelButton = findTextView(R.id.tv_cancel);
        sureButton = findTextView(R.id.tv_sure);

        // This must run after every lookup above, because it calls methods on each field and would
        // fail on any that is still null.
        bindListeners();
    }

    private void bindListeners() {
        deleteWaistline.setOnClickListener(this);
        deleteBust.setOnClickListener(this);
        deleteButtocks.setOnClickListener(this);
        deleteArm.setOnClickListener(this);
        deleteThigh.setOnClickListener(this);
        deleteShank.setOnClickListener(this);

        waistlineInput.setOnFinishComposingListener(this);
        bustInput.setOnFinishComposingListener(this);
        buttocksInput.setOnFinishComposingListener(this);
        armInput.setOnFinishComposingListener(this);
        thighInput.setOnFinishComposingListener(this);
        shankInput.setOnFinishComposingListener(this);

        arrowLeft.setOnClickListener(this);
        arrowRight.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        sureButton.setOnClickListener(this);

        // Each input gets its own watcher bound to this view; the setText calls in onClick and
        // showDimension also trigger it.
        waistlineInput.addTextChangedListener(new WaistlineWatcher(this));

        bustInput.addTextChangedListener(new BustWatcher(this));

        buttocksInput.addTextChangedListener(new ButtocksWatcher(this));

        armInput.addTextChangedListener(new ArmWatcher(this));

        thighInput.addTextChangedListener(new ThighWatcher(this));

        shankInput.addTextChangedListener(new ShankWatcher(this));
    }

    @Override
    public void onEditTextFinished(int id) {
        // The finished field is matched by view id and only its focus is dropped; unknown ids fall
        // through with no effect.
        switch (id) {
            case R.id.ed_waistline:
                waistlineInput.clearFocus();
                break;
            case R.id.ed_bust:
                bustInput.clearFocus();
                break;
            case R.id.ed_buttocks:
                buttocksInput.clearFocus();
                break;
            case R.id.ed_arm:
                armInput.clearFocus();
                break;
            case R.id.ed_thigh:
                thighInput.clearFocus();
                break;
            case R.id.ed_shank:
                shankInput.clearFocus();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The base class sees every click first, including the arrows and the cancel and confirm
        // buttons, which this switch does not handle.
        super.onClick(v);
        switch (v.getId()) {
            // Each delete control empties only its own field; the other five inputs keep their
            // text.
            case R.id.delete_waistline:
                waistlineInput.setText("");
                break;
            case R.id.delete_bust:
                bustInput.setText("");
                break;
            case R.id.delete_buttocks:
                buttocksInput.setText("");
                break;
            case R.id.delete_arm:
                armInput.setText("");
                break;
            case R.id.delete_thigh:
                thighInput.setText("");
                break;
            case R.id.delete_shank:
                shankInput.setText("");
                break;
        }
    }

    /**
     * 显示三围 ：1-腰围、2胸围、3-臀围、4-手臂、5-大腿、6-小腿
     */
    public void showDimension(HealthDimension healthDimension, int currentIndex) {
        // A null record blanks all six fields instead of leaving earlier values in place.
        if (healthDimension != null) {
            getWaistline().setText(healthDimension.getHealData(1));
            getBust().setText(healthDimension.getHealData(2));
            getButtocks().setText(healthDimension.getHealData(3));
            getArm().setText(healthDimension.getHealData(4));
            getThigh().setText(healthDimension.getHealData(5));
            getShank().setText(healthDimension.getHealData(6));
        } else {
            getWaistline().setText("");
            getBust().setText("");
            getButtocks().setText("");
            getArm().setText("");
            getThigh().setText("");
            getShank().setText("");
        }

        // currentIndex uses the same 1–6 numbering as the fields: for example, 4 focuses the arm
        // input, and any other value, such as 0, moves no focus.
        switch (currentIndex) {
            case 1:
                getWaistline().requestFocus();
                break;
            case 2:
                getBust().requestFocus();
                break;
            case 3:
                getButtocks().requestFocus();
                break;
            case 4:
                getArm().requestFocus();
                break;
            case 5:
                getThigh().requestFocus();
                break;
            case 6:
                getShank().requestFocus();
                break;
        }
    }

    public EditText getWaistline() {
        return waistlineInput;
    }

    public EditText getBust() {
        return bustInput;
    }

    public EditText getButtocks() {
        return buttocksInput;
    }

    public EditText getArm() {
        return armInput;
    }

    public EditText getThigh() {
        return thighInput;
    }

    public EditText getShank() {
        return shankInput;
    }

    public TextView getCurrentDay() {
        return currentDay;
    }

    /**
     * Only the right arrow changes state and icon; this method does not touch the left arrow.
     */
    public void setArrowEnabled(boolean isEnable) {
        if (isEnable) {
            arrowRight.setEnabled(true);
            arrowRight.setImageResource(R.drawable.ic_arrow_right_default);
        } else {
            arrowRight.setEnabled(false);
            arrowRight.setImageResource(R.drawable.ic_arrow_right_disabled);
        }

    }

    /**
     * 有输入不在合理范围时提示并返回 true
     */
    public boolean isInputValid() {

        // Fields are checked in a fixed order, and the first one below its floor shows a toast and
        // returns true, so later fields go unchecked. The floors are 50 for waist, bust and hips,
        // 15 for arm and calf, and 30 for thigh. For example, a waist of "45.5" gives 45.5 < 50
        // and returns true, while an arm of "20" passes. Non-empty text must be accepted by
        // Double.parseDouble, which otherwise throws NumberFormatException.
        if (!TextChecks.isEmpty(getWaistline())
                && Double.valueOf(Double.parseDouble(getWaistline().getText()
                .toString().trim())) < 50) {
            showToast("腰围输入不在合理范围");

            return true;
        }

        if (!TextChecks.isEmpty(getBust())
                && Double.valueOf(Double.parseDouble(getBust().getText()
                .toString().trim())) < 50) {
            showToast("胸围输入不在合理范围");
            return true;
        }
        if (!TextChecks.isEmpty(getButtocks())
                && Double.valueOf(Double.parseDouble(getButtocks().getText()
                .toString().trim())) < 50) {
            showToast("臀围输入不在合理范围");
            return true;
        }
        if (!TextChecks.isEmpty(getArm())
                && Double.valueOf(Double.parseDouble(getArm().getText()
                .toString().trim())) < 15) {
            showToast("手臂围输入不在合理范围");
            return true;
        }
        if (!TextChecks.isEmpty(getThigh())
                && Double.valueOf(Double.parseDouble(getThigh().getText()
                .toString().trim())) < 30) {
            showToast("大腿围输入不在合理范围");
            return true;
        }
        if (!TextChecks.isEmpty(getShank())
                && Double.valueOf(Double.parseDouble(getShank().getText()
                .toString().trim())) < 15) {
            showToast("小腿围输入不在合理范围");
            return true;
        }
        // False means every filled field met its floor; fields that TextChecks.isEmpty reports as
        // empty are skipped.
        return false;
    }
}

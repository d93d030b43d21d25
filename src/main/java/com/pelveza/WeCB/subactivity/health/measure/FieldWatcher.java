package com.pelveza.WeCB.subactivity.health.measure;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

/**
 * What the six girth field watchers of BodyMeasureView share: the field's clear button shows only
 * while the field holds text, and a value keeps at most one digit after the point.
 */
abstract class FieldWatcher implements TextWatcher {

    final EditText input;

    final View clearButton;

    FieldWatcher(EditText input, View clearButton) {
        this.input = input;
        this.clearButton = clearButton;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        int point = s.toString().indexOf('.');
        if (point >= 0 && s.length() > point + 2) {
            s.delete(point + 2, s.length());
        }
        clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
    }
}

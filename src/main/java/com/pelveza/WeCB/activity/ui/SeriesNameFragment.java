/*
 * Edits a series name. setName fills the input and then watches it, so that any later edit enables
 * the save button. A save tap checks the trimmed name: an empty name shows a prompt, and any other
 * name goes to the presenter's updateSeries. The presenter comes from setListener and must
 * implement SeriesUpdateView. The save button also takes the skin's main-button drawable when the
 * skin supplies one.
 */
package com.pelveza.WeCB.activity.ui;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.fennotix.framework.mvp.impl.base.DialogBaseView;
import com.fennotix.framework.util.StringHelper;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.contract.SeriesUpdateView;
import com.pelveza.WeCB.skin.SkinManager;

public class SeriesNameFragment extends DialogBaseView {

    EditText nameInput;
    Button saveButton;

    /**
     * Leaves the button's background unchanged when there is no skin manager or the skin has no
     * such drawable.
     */
    private void applyTheme() {
        SkinManager skinManager = SkinManager.getInstance(getContext());
        if (skinManager != null) {
            Drawable drawable = skinManager.getSkinDrawable(skinManager.getResourceId("selector_main_button", "drawable"));
            if (drawable != null) {
                saveButton.setBackgroundDrawable(drawable);
            }
        }
    }

    public void setName(String name) {
        // The text is set before the watcher is added, so the prefill itself does not enable the
        // button. Each call to setName adds one more watcher.
        nameInput.setText(name);
        // Typing after the prefill makes a disabled save button usable; an empty name then gets
        // the prompt on save.
        nameInput.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                saveButton.setEnabled(true);
            }
        });
    }

    /**
     * The save button's tap goes to this view.
     */
    public void setListener(SeriesUpdateView listener) {
        setPresenter(listener);
    }

    public void setSaveEnabled(boolean enabled) {
        saveButton.setEnabled(enabled);
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        nameInput = findEditText(R.id.et_name_update_series);
        saveButton = findButton(R.id.btn_save_update_series);
        saveButton.setOnClickListener(this);
        // Runs after saveButton is found, since it sets that button's background.
        applyTheme();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_save_update_series:
                // Emptiness is checked on the trimmed text. The trimmed name is sent to the
                // presenter.
                if (StringHelper.isEmpty(nameInput.getText().toString().trim())) {
                    showToast(R.string.series_name_null_prompt);
                } else {
                    ((SeriesUpdateView) getPresenter()).updateSeries(nameInput.getText().toString().trim());
                }
                break;
            default:
                break;
        }
    }
}

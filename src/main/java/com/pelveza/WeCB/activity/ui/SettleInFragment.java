/*
 * Collects a shop sign-up form and runs its check-code countdown. A tap on the send-code text
 * checks that the phone is 11 characters and asks the presenter to send a code. startCountdown
 * starts a SendCodeTimer whose messages come back through the main-thread handler and
 * SettleInHandlerCallback, which show the seconds left and then reset the text. A tap on submit
 * checks the fields in order, stops with a toast at the first one that fails, and otherwise passes
 * them all to the presenter's submitSettleIn. The presenter comes from setCallback and must
 * implement SettleInView.
 */
package com.pelveza.WeCB.activity.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fennotix.framework.mvp.impl.base.DialogBaseView;
import com.fennotix.framework.util.StringHelper;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.contract.SettleInView;

public class SettleInFragment extends DialogBaseView {

    /**
     * Created in onViewReady on the main looper, so the timer's messages update views on the UI
     * thread.
     */
    Handler handler;
    Handler.Callback callback = new SettleInHandlerCallback(this);
    /**
     * Non-null only while a countdown runs; while it is set, a send-code tap does nothing.
     */
    SendCodeTimer countDownTimer;

    /**
     * For example, 45 shows 45秒.
     */
    final void showCountdown(int second) {
        sendCodeButton.setText(second + "秒");
    }

    EditText nameInput;

    EditText codeInput;

    EditText pwdInput;

    EditText pwd2Input;

    EditText phoneInput;

    EditText shopNameInput;

    TextView sendCodeButton;

    Button submitButton;

    /**
     * Cancels any running timer, puts back the red selector and the request-code label, and
     * unlocks the phone input. With no timer running only this view reset happens.
     */
    final void resetSendCode() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        sendCodeButton.setBackgroundResource(R.drawable.selector_btn_red);
        sendCodeButton.setText(getResString(R.string.require_check_code));
        phoneInput.setEnabled(true);
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        // Must exist before any countdown starts, since the timer posts through it.
        handler = new Handler(Looper.getMainLooper(), callback);
        nameInput = findEditText(R.id.et_name_settle_in);
        pwd2Input = findEditText(R.id.et_pwd2_settle_in);
        pwdInput = findEditText(R.id.et_pwd_settle_in);
        shopNameInput = findEditText(R.id.et_shopName_settile_in);
        phoneInput = findEditText(R.id.et_phone_settle_in);
        codeInput = findEditText(R.id.et_code_settle_in);
        sendCodeButton = findTextView(R.id.tv_sendCode_settle_in);
        submitButton = findButton(R.id.btn_settle_in);
        sendCodeButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is stopped before its messages are removed, so no new tick or finish can be
        // posted after the removal.
        resetSendCode();
        if (handler.hasMessages(101)) {
            handler.removeMessages(101);
        }
        if (handler.hasMessages(102)) {
            handler.removeMessages(102);
        }
    }

    /**
     * resetSendCode cancels any earlier timer first, so only one timer runs at a time. The phone
     * input is then locked for the 60 seconds, and resetSendCode unlocks it again.
     */
    public void startCountdown() {
        resetSendCode();
        countDownTimer = new SendCodeTimer(this);
        countDownTimer.start();
        sendCodeButton.setBackgroundResource(R.color.red);
        phoneInput.setEnabled(false);
    }

    /**
     * The send-code and submit taps go to this presenter.
     */
    public void setCallback(SettleInView callback) {
        setPresenter(callback);
    }

    public String getPhone() {
        return phoneInput.getText().toString();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_sendCode_settle_in:
                // A tap while a countdown runs is ignored.
                if (countDownTimer == null) {
                    String phone = phoneInput.getText().toString();
                    // Only the length is checked here: the number must be exactly 11 characters.
                    if (StringHelper.isEmpty(phone) || phone.length() != 11) {
                        showToast(R.string.phone_error_prompt);
                    } else {
                        ((SettleInView) getPresenter()).sendCode(phoneInput.getText().toString());
                    }
                }
                break;
            // Checks run in the order name, password, password length, matching passwords, shop
            // name, phone and code, and only the first failure's toast is shown.
            case R.id.btn_settle_in:
                // This check takes the EditText itself; its text string is checked again in the
                // next step, and either failure shows the same name prompt.
                if (StringHelper.isEmpty(nameInput)) {
                    showToast(R.string.plz_input_name);
                } else {
                    String name = nameInput.getText().toString();
                    if (StringHelper.isEmpty(name)) {
                        showToast(R.string.plz_input_name);
                    } else {
                        // The password is used as typed, without trimming.
                        String pwd = pwdInput.getText().toString();
                        if (StringHelper.isEmpty(pwd)) {
                            showToast(R.string.plz_input_pwd);
                        } else {
                            // The password needs at least 6 characters; for example, 12345 fails.
                            if (pwdInput.getText().length() < 6) {
                                showToast(R.string.pwd_length_error);
                            } else {
                                // Both password fields must match exactly, character for
                                // character.
                                if (!pwdInput.getText().toString().equals(pwd2Input.getText().toString())) {
                                    showToast(R.string.pwd_inconfirmity);
                                } else {
                                    String shopName = shopNameInput.getText().toString();
                                    if (StringHelper.isEmpty(shopName)) {
                                        showToast(R.string.plz_input_shop_name);
                                    } else {
                                        String phone = phoneInput.getText().toString();
                                        if (StringHelper.isEmpty(phone) || phone.length() != 11) {
                                            showToast(R.string.phone_error_prompt);
                                        } else {
                                            String code = codeInput.getText().toString();
                                            // The code must be exactly 6 characters.
                                            if (StringHelper.isEmpty(code) || code.length() != 6) {
                                                showToast(R.string.plz_input_check_code);
                                            } else {
                                                ((SettleInView) getPresenter()).submitSettleIn(phone, pwd, shopName, name, code);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }
}

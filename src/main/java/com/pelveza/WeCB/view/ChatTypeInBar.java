/*
 * A LinearLayout whose children come from layout inflation. onFinishInflate looks up the input
 * field and makes the bar the click listener of its three buttons, so those ids must exist in the
 * inflated layout. onClick hands the send button's trimmed text to the send callback only when
 * that text is non-empty; the other two buttons go to the load callback. The unsent text is
 * written to a SaveState and put back on restore.
 */
package com.pelveza.WeCB.view;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.pelveza.WeCB.R;

/**
 * 聊天输入栏：表情按钮、图片按钮、输入框（mEditText_emoji，表情面板写入此框）和发送按钮。
 * 表情按钮回调 onLoadStart，图片按钮回调 onLoadFinish，发送按钮把输入的文字交给发送回调。
 */
public class ChatTypeInBar extends LinearLayout implements View.OnClickListener {

    EditText input;
    LoadListener typeInCallBack;
    TextChangeListener sendCallBack;

    public ChatTypeInBar(Context context) {
        super(context);
    }

    public ChatTypeInBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // input is only set here, after inflation; clear and the save and restore methods rely on
        // it.
        input = (EditText) findViewById(R.id.mEditText_emoji);
        findViewById(R.id.btn_emoji_type_bar).setOnClickListener(this);
        findViewById(R.id.btn_picture_type_bar).setOnClickListener(this);
        findViewById(R.id.btn_send_type_bar).setOnClickListener(this);
    }

    public void setTypeInEventCallBack(LoadListener callBack) {
        this.typeInCallBack = callBack;
    }

    public void setSendEventCallBack(TextChangeListener callBack) {
        this.sendCallBack = callBack;
    }

    public void clear() {
        input.setText("");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_send_type_bar) {
            // Trimmed, so whitespace-only text sends nothing and "  hi " is delivered as "hi". The
            // field is not emptied here; the caller uses clear after sending.
            String text = input.getText().toString().trim();
            if (text.length() > 0 && sendCallBack != null) {
                sendCallBack.onTextChanged(text);
            }
        } else if (typeInCallBack != null) {
            if (id == R.id.btn_emoji_type_bar) {
                typeInCallBack.onLoadStart();
            } else {
                typeInCallBack.onLoadFinish();
            }
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // The parent's state is wrapped so the view's own saved state survives, and the text rides
        // along with it.
        SaveState state = new SaveState(super.onSaveInstanceState());
        state.text = input.getText().toString();
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // A state that is not a SaveState goes straight to super, and the field's text is left as
        // it is.
        if (!(state instanceof SaveState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SaveState saved = (SaveState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        input.setText(saved.text);
    }

    /**
     * 输入栏保存的状态：未发送的文字
     */
    public static class SaveState extends BaseSavedState {
        String text;

        /**
         * The platform reads this static field to rebuild a SaveState from a parcel.
         */
        public static final Parcelable.Creator<SaveState> CREATOR = new SaveStateCreator();

        SaveState(Parcelable superState) {
            super(superState);
        }

        SaveState(Parcel source) {
            super(source);
            // The text is read after super has read its part, in the same order as writeToParcel
            // writes; swapping the two would misread the parcel.
            text = source.readString();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeString(text);
        }
    }
}

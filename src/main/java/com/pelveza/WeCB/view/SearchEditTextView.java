/*
 * A search box widget that inflates an edit field with clear and search buttons into itself and
 * reports button presses to one optional SearchListener. The view handles both button clicks
 * itself. The listener sees either the cleared event or the search event with the trimmed text.
 */
package com.pelveza.WeCB.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.pelveza.WeCB.R;

public class SearchEditTextView extends FrameLayout implements View.OnClickListener {
    EditText mEditText;
    ImageButton btn_clear;
    SearchListener mListener;
    ImageButton btn_search;

    public SearchEditTextView(Context context) {
        this(context, null);
    }

    /**
     * The layout is inflated without a parent and then added as this view's only child, so
     * findViewById on this view can reach the field and both buttons afterwards.
     */
    public SearchEditTextView(Context context, AttributeSet attrs) {
        super(context,attrs);
        View view = View.inflate(context, R.layout.view_search_edittext, null);
        addView(view);
        mEditText = (EditText)findViewById(R.id.et_search_view);
        btn_clear = (ImageButton)findViewById(R.id.btn_clear_search_view);
        btn_clear.setOnClickListener(SearchEditTextView.this);
        btn_search = (ImageButton)findViewById(R.id.btn_ok_search_view);
        btn_search.setOnClickListener(SearchEditTextView.this);

    }
    public void setSearchListener(SearchListener search){
        this.mListener = search;
    }
    public interface SearchListener{
        public void onSearchTextCleared();
        public void onSearchClick(EditText editText, String text);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_clear_search_view:
            // The field is emptied before the listener is told, so a listener that reads the text
            // gets an empty string.
            mEditText.setText("");
            if(mListener !=null){
                mListener.onSearchTextCleared();
            }
            break;
        case R.id.btn_ok_search_view:
            if(mListener !=null){
                mListener.onSearchClick(mEditText,getContentText());
            }
            break;
        }
    }
    /**
     * 返回填写的信息
     */
    public String getContentText() {
        // Trimming means text made only of spaces comes back as an empty string.
        return mEditText.getText().toString().trim();

    }
}

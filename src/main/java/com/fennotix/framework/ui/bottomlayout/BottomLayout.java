package com.fennotix.framework.ui.bottomlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.fennotix.framework.LayoutIds;
import com.fennotix.framework.StringIds;
import com.galnelor.ViewIds;

/**
 * List footer from layout_list_bottom: a spinner and a line of text that tell whether the next
 * page is loading, has loaded, or whether the list is at its end.
 */
public class BottomLayout extends BaseBottomLayout {
    View rootView;
    View progressView;
    TextView textView;
    CharSequence overText;

    public BottomLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        View.inflate(context, LayoutIds.layout_list_bottom, this);
        rootView = findViewById(ViewIds.root_bottom_layout);
        progressView = findViewById(ViewIds.pb_loading_bottom);
        textView = (TextView) findViewById(ViewIds.txt_loading_bottom);
        overText = context.getText(StringIds.loading_over);
        refreshBottomView();
    }

    public static BaseBottomLayout createBottomLayout(Context context) {
        return new BottomLayout(context, null);
    }

    @Override
    public void hideBottomView() {
        rootView.setVisibility(View.GONE);
    }

    @Override
    public void showOverBottomView() {
        show(false, overText);
    }

    @Override
    public void showLoadedBottomView() {
        show(false, getContext().getText(StringIds.loading_finish));
    }

    @Override
    public void showLoadingBottomView() {
        show(true, getContext().getText(StringIds._loading));
    }

    /**
     * Takes effect the next time the Over state is shown.
     */
    @Override
    public void setLoadOverText(CharSequence text) {
        overText = text;
    }

    private void show(boolean loading, CharSequence text) {
        rootView.setVisibility(View.VISIBLE);
        progressView.setVisibility(loading ? View.VISIBLE : View.GONE);
        textView.setText(text);
    }
}

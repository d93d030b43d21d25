package com.fennotix.framework.mvp.imvp.vu;

import android.content.Context;
import android.view.View;

/**
 * A vu: the view half of a screen. Its host (activity or fragment) makes it by reflection,
 * hands it the inflated content view, and tells it when the screen resumes, pauses and goes away.
 */
public interface IBaseVu {

    /**
     * Adopts contentView as this vu's view tree and finds its views.
     */
    void init(Context context, View contentView);

    View getContentView();

    /**
     * Clicks on the vu's views that the vu does not handle itself go on to listener.
     */
    void setOnClickListener(View.OnClickListener listener);

    void onAfterResume();

    void onBeforePause();

    void onDestroy();
}

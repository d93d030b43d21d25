/*
 * Displays a TestProgressView that starts at values 40 and 60. A click on test_test sets both
 * values to random numbers. The TargetProgressCallback is removed from ApiRequester in onDestroy,
 * and setupListeners registers nothing.
 */
package com.pelveza.WeCB.fragment;

import android.os.Bundle;
import android.view.View;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.api.ApiRequester;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.base.AppActivityPresenter;
import com.pelveza.WeCB.ui.TestProgressView;

import java.util.Random;

public class TargetProgressFragment extends AppActivityPresenter implements View.OnClickListener {

    /**
     * Built during field initialisation, so it receives whatever getActivity returns at
     * construction time.
     */
    ResponseDispatcher callback = new TargetProgressCallback(this, getActivity());

    @Override
    public void setupListeners() {}

    @Override
    public void onInitData(Bundle data) {
        super.onInitData(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_targetprogress;
    }

    @Override
    public void initView() {
        ((TestProgressView)getPresenter()).setProgress(40, 60);
    }

    @Override
    public String getFragmentName() {
        return "TargetProgressFragment";
    }


    @Override
    public Class getPresenterClass() {
        return TestProgressView.class;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.test_test:
                ((TestProgressView)getPresenter()).setProgress(new Random().nextInt(100), new Random().nextInt(100));
                break;
        }
    }

    @Override
    public void onDestroy() {
        ApiRequester.getInstance().removeListener(callback);
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }
}

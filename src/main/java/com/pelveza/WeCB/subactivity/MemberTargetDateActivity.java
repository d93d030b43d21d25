/*
 * Hosts ProductPageFragment as its view class inside the activity_target_date layout and closes
 * itself when the toolbar home button is pressed. initViews and onDestroy only defer to the base
 * class, and initData loads no data.
 */
package com.pelveza.WeCB.subactivity;

import android.view.MenuItem;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.Base.BasePresentActivity;
import com.pelveza.WeCB.activity.ui.ProductPageFragment;

public class MemberTargetDateActivity extends BasePresentActivity {

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public Class<ProductPageFragment> getViewClass() {
        return ProductPageFragment.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_target_date;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initData() {

    }
}

/*
 * Shows one product passed in through the Intent. The photo, name, current and old price,
 * description and tip text go to ProductDetailVu, which calls back into distribution().
 */
package com.pelveza.WeCB.activity;

import android.content.Intent;

import com.pelveza.WeCB.Manager.PrefManager;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.Base.BasePresentActivity;
import com.pelveza.WeCB.activity.callback.ProductDetailCallBack;
import com.pelveza.WeCB.activity.vu.ProductDetailVu;
import com.pelveza.WeCB.bean.TransProduct;
import com.pelveza.WeCB.subactivity.DistributionSingleProductActivity;
import com.pelveza.WeCB.util.ToolBarUtil;

public class ProductDetailActivity extends BasePresentActivity<ProductDetailVu> implements ProductDetailCallBack {

    public static String EXTRA_DATA = "product";
    TransProduct mProduct;

    @Override
    public Class<ProductDetailVu> getVuClass() {
        return ProductDetailVu.class;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_product_detail;
    }

    @Override
    public void onVuCreated() {
        super.onVuCreated();
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ToolBarUtil.addToolbarTitle(getToolBar(), R.string.product_detail);
        getVuInstance().setCallback(this);
    }

    @Override
    protected void initData() {
        // Read under EXTRA_DATA; without it the view is left unfilled.
        mProduct = getIntent().getParcelableExtra(EXTRA_DATA);
        if (null != mProduct) {
            getVuInstance().loadPhoto(mProduct.getBigImg());
            getVuInstance().setView(mProduct.getName(),
                    mProduct.getCurrPrice().toString(),
                    mProduct.getOldPrice().toString(),
                    mProduct.getProductDes(),
                                //图片下属小字：免单倒计时
                    mProduct.getOtherTip());
        }

    }

    /**
     * Opens single-product distribution only when the "open_single_promotion" mart setting is on,
     * passing the product id as text under "extra_str". Otherwise a toast prompts the user to turn
     * it on, and a missing product does nothing.
     */
    @Override
    public void distribution() {
        //在详情页编辑进入商品分销必须开启【品橱设置】里的开关，否则提示开启。
        boolean toggle = PrefManager.getMartSetting(this, "open_single_promotion");
        if (toggle) {
            if (mProduct != null) {
                Intent it = new Intent(this, DistributionSingleProductActivity.class);
                it.putExtra("extra_str", String.valueOf(mProduct.getId()));
                startActivity(it);
            }
        } else {
            showToast(R.string.product_distribution_prompt);
        }
    }
}

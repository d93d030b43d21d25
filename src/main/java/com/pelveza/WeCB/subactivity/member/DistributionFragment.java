/*
 * Dialog view for sharing a promotion, with a link option, an image option and a promotion image.
 * onViewReady finds the views and routes clicks on both options to this view's click handler.
 * loadPromotionImage then fetches the image asynchronously, and PromotionImageCallback puts the
 * result into the image view.
 */
package com.pelveza.WeCB.subactivity.member;

import android.widget.ImageView;
import android.widget.TextView;

import com.fennotix.framework.mvp.impl.base.DialogBaseView;
import com.fennotix.image.AsyncImageBufferLoader;
import com.fennotix.image.Config;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.util.TextChecks;

public class DistributionFragment extends DialogBaseView {
    private TextView linkDistribution;
    private TextView imgDistribution;
    private ImageView promotionImage;

    /**
     * An empty URL is skipped. Otherwise the image is loaded as large and without the memory
     * cache.
     */
    public void loadPromotionImage(String url) {
        if (!TextChecks.isEmpty(url)) {
            Config config = new Config();
            config.setUseMemoryCache(false);
            config.setLarge(true);
            AsyncImageBufferLoader.getInstance().display(promotionImage, url, new PromotionImageCallback(this), config);
        }
    }

    @Override
    protected void onViewReady() {

        linkDistribution = (TextView) getRootView().findViewById(R.id.link_distribution);
        imgDistribution = (TextView) getRootView().findViewById(R.id.img_distribution);
        promotionImage = findImageView(R.id.img_promotion);
        linkDistribution.setOnClickListener(this);
        imgDistribution.setOnClickListener(this);

    }

}

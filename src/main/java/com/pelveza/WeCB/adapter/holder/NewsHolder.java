/*
 * Binds a NewsBean to a news row: the title, description, category, a relative publish time and an
 * icon loaded from the server. The skin's primary color is applied to the category label on every
 * bind, using the views that initView found. The icon URL is ApiUrls.hostUrl followed by the news
 * icon path, and the cache key adds the row position.
 */
package com.pelveza.WeCB.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennotix.image.Config;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.adapter.holder.base.BaseImageHolder;
import com.pelveza.WeCB.bean.NewsBean;
import com.pelveza.WeCB.skin.SkinManager;
import com.pelveza.WeCB.transaction.ApiUrls;
import com.pelveza.WeCB.util.DateUtils;

/**
 * 新聞列表項，用於新聞列表展示
 */
public class NewsHolder extends BaseImageHolder {
    ImageView iconImage;

    TextView titleText;

    TextView descText;

    TextView timeText;

    TextView categoryText;
    SkinManager themeHelper;

    public NewsHolder(Context context) {
        super(context);
        // May be null here; applyTheme tries again on each bind until an instance is returned.
        this.themeHelper = SkinManager.getInstance(getContext());
    }

    /** 应用皮肤 */
    private void applyTheme() {
        if (themeHelper == null) {
            themeHelper = SkinManager.getInstance(context);
        }
        if (themeHelper != null) {
            int cid = themeHelper.getResourceId("primaryColor", "color");
            // An id of 0 means no primaryColor was found, and the label keeps its current
            // background.
            if (cid != 0) {
                int color = themeHelper.getSkinColor(cid);
                categoryText.setBackgroundColor(color);
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_news;
    }

    @Override
    public void initView(View convertView, int position) {
        iconImage = (ImageView) convertView.findViewById(R.id.iv_newsIcon_item_news);
        titleText = (TextView) convertView.findViewById(R.id.txt_title_item_news);
        descText = (TextView) convertView.findViewById(R.id.txt_desc_item_news);
        timeText = (TextView) convertView.findViewById(R.id.txt_time_item_news);
        categoryText = (TextView) convertView.findViewById(R.id.txt_category_item_news);
    }

    @Override
    public void bindItem(int position, Object data, int flags) {
        bindNews(position, (NewsBean)data, flags);
    }

    public void bindNews(int position, NewsBean news, int flags) {
        // Needs categoryText, so initView must have run before this.
        applyTheme();

        titleText.setText(news.getNewsTitle());

        descText.setText(news.getNewsDesc());
        descText.setText(news.getNewsDesc());
        timeText.setText(news.getPublishTimeString());
        // The relative time from DateUtils.formatRelativeTime is the text timeText shows after
        // binding.
        timeText.setText(DateUtils.formatRelativeTime(news.getPublishTime()));

        categoryText.setText(news.getCategoryName());

        String url = ApiUrls.hostUrl + news.getNewsIcon();
        // For icon path /n/1.png at position 4, the key is the full URL followed by 4, so each row
        // loads under its own key.
        String cacheKey = url+ position;
        Config config = new Config(true);
        config.setKey(cacheKey);
        config.setPath(url);
        // The view is tagged with the same key that is passed to loadImage.
        iconImage.setTag(cacheKey);
        loadImage(iconImage, url, cacheKey, config);

    }
}

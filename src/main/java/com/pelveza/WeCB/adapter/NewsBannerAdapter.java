/*
 * Shows news icons as pages of a banner pager, one full-size image per news item. bindView builds
 * the image URL by putting the API host in front of the news icon path, then loads it through the
 * shared asynchronous image loader. A tap on any page opens the web browser activity with the
 * current news item.
 */
package com.pelveza.WeCB.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fennotix.image.AsyncImageBufferLoader;
import com.fennotix.image.Config;
import com.fennotix.image.ImageCallBack2;
import com.fennotix.ui.pager.ViewPagerAdapter;
import com.pelveza.WeCB.activity.WebBrowser;
import com.pelveza.WeCB.bean.NewsBean;
import com.pelveza.WeCB.transaction.ApiUrls;

import java.util.List;

public class NewsBannerAdapter extends ViewPagerAdapter implements View.OnClickListener {

    List items;
    Context context;

    public NewsBannerAdapter(ViewPager viewPager, Context context, List items) {
        super(viewPager);
        this.items = items;
        this.context = context;
    }

    @Override
    public int getViewType(int realPosition) {
        return 0;
    }

    @Override
    public void bindView(int realPosition, View view) {
        String iconUrl = ((NewsBean) items.get(realPosition)).getNewsIcon();
        String path = ApiUrls.hostUrl + iconUrl;
        // Key example: icon "/n.png" at position 2 gives key hostUrl + "/n.png2".
        loadImage((ImageView) view, path, path + realPosition);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View createView(ViewGroup group, int realPosition) {
        ImageView imgView = new ImageView(context);
        imgView.setOnClickListener(this);
        imgView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imgView;
    }

    @Override
    public void onClick(View v) {
        // The item comes from the pager's current page, not from the clicked view.
        int current = viewPager.getCurrentItem();
        NewsBean bean = (NewsBean) items.get(current);
        Intent intent = new Intent(context, WebBrowser.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("UrlBean", bean);
        intent.putExtra("moduleType", "2");
        intent.putExtras(bundle);
        context.startActivity(intent);

    }


    /**
     * Created with the adapter and passed to every display call as the completion callback.
     */
    ImageCallBack2 imageCallback = new BitmapCallback(this);

    private void loadImage(ImageView itemImage, String path, String key) {
        // The view is tagged with the key before display is called, and a non-null bitmap returned
        // by display is applied at once.
        itemImage.setTag(key);
        Config config = new Config(true);
        config.setKey(key);
        Bitmap imageBitmap = AsyncImageBufferLoader.getInstance().display(itemImage, path, imageCallback, config);
        if (imageBitmap != null) {
            itemImage.setImageBitmap(imageBitmap);
        }
    }
}

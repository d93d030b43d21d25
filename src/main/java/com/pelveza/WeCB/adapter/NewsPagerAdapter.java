/*
 * Pages news icons in a ViewPager, creating one ImageView per page and caching it by position
 * until the pager destroys that page. Each page loads its image from the API host plus the news
 * icon path. A tap records an analytics event and opens the web browser activity with the current
 * news item.
 */
package com.pelveza.WeCB.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fennotix.image.AsyncImageBufferLoader;
import com.fennotix.image.Config;
import com.fennotix.image.ImageCallBack2;
import com.pelveza.WeCB.activity.WebBrowser;
import com.pelveza.WeCB.bean.NewsBean;
import com.pelveza.WeCB.transaction.ApiUrls;

import java.util.List;

public class NewsPagerAdapter extends PagerAdapter implements View.OnClickListener {

    List items;
    Context context;
    ViewPager pager;
    SparseArray viewCache;

    public NewsPagerAdapter(Context c, List datas, ViewPager viewPager) {
        items = datas;
        context = c;
        pager = viewPager;
        viewCache = new SparseArray();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every page as changed, so after notifyDataSetChanged
        // all pages are destroyed and rebuilt from items.
        return POSITION_NONE;
    }

	@Override
	public Object instantiateItem(View container, int position) {
        // Views are cached by position so destroyItem can find the one to remove; a cached view is
        // reused, and otherwise a new one is created.
        ImageView imgView = (ImageView) viewCache.get(position);
        if (imgView == null) {
            imgView = new ImageView(context);
            imgView.setOnClickListener(this);
            imgView.setScaleType(ImageView.ScaleType.FIT_XY);
            viewCache.put(position, imgView);
        }
        String keyUrl = ApiUrls.hostUrl + ((NewsBean) items.get(position)).getNewsIcon();
        // Key example: icon "/n.png" at position 1 gives key hostUrl + "/n.png1".
        loadImage(imgView, keyUrl, keyUrl + position);
        ViewPager viewPager = (ViewPager) container;
        viewPager.addView(imgView);
		return imgView;
	}

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The base class passes this call to the View overload above, which does the real work.
        return super.instantiateItem(container, position);
    }

    /**
     * Redraws the pages after the list was refilled in place.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
	public int getCount() {
		return items.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// This holds because instantiateItem returns the page view itself as its key object.
		return view == object;
	}

    @Override
    public void onClick(View v) {
        // The item comes from the pager's current page, not from the clicked view.
        int current = pager.getCurrentItem();
        NewsBean bean = (NewsBean) items.get(current);
        com.umeng.analytics.MobclickAgent.onEvent(context, "bannel");
        Intent intent = new Intent(context, WebBrowser.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("UrlBean", bean);
        intent.putExtra("moduleType", "2");
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View v = (View) viewCache.get(position);
        container.removeView(v);
        // Removing the entry keeps the cache limited to pages the pager currently holds.
        viewCache.delete(position);
    }

    ImageCallBack2 imageCallback = new NewsImageCallback(this);

    private void loadImage(ImageView itemImage, String path, String key) {
        itemImage.setTag(key);
        Config config = new Config(true);
        config.setKey(key);
        Bitmap imageBitmap = AsyncImageBufferLoader.getInstance().display(itemImage, path, imageCallback, config);
        if (imageBitmap != null) {
            itemImage.setImageBitmap(imageBitmap);
        }
    }

}

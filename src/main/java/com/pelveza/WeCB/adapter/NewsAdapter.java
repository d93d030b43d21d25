/*
 * Binds news items to list rows showing title, description, date, category and a thumbnail. Rows
 * are recycled through a viewHolder kept in the view tag. Each bind builds a tagged image request
 * to AsyncImageBufferLoader and sets any bitmap returned at once. Otherwise it relies on
 * mImageCallback2 to scale and set the image when it arrives. The tag is built from the URL and
 * the position and is placed both on the ImageView and in the Config.
 */
package com.pelveza.WeCB.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennotix.image.AsyncImageBufferLoader;
import com.fennotix.image.Config;
import com.fennotix.image.ImageCallBack2;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.bean.NewsBean;
import com.pelveza.WeCB.util.BitmapUtil;
import com.pelveza.WeCB.util.DateUtils;

import java.util.List;

public class NewsAdapter extends BaseAdapter {

    Context c;
    List<NewsBean> dataList;

    public NewsAdapter(Context c, List<NewsBean> dataList) {
        this.c = c;
        this.dataList = dataList;
    }


    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when no view is offered for reuse; a reused row gets its five
        // views back from the tag instead of repeated findViewById calls.
        viewHolder mHolder;
        if (convertView == null) {
            mHolder = new viewHolder();
            convertView = LayoutInflater.from(c).inflate(R.layout.item_news,
                    null);
            mHolder.iv_newsIcon = (ImageView) convertView.findViewById(R.id.iv_newsIcon_item_news);
            mHolder.tv_title = (TextView) convertView.findViewById(R.id.txt_title_item_news);
            mHolder.tv_desc = (TextView) convertView.findViewById(R.id.txt_desc_item_news);
            mHolder.tv_date = (TextView) convertView.findViewById(R.id.txt_time_item_news);
            mHolder.tv_category = (TextView) convertView.findViewById(R.id.txt_category_item_news);
            convertView.setTag(mHolder);
        } else {
            mHolder = (viewHolder) convertView.getTag();
        }


        mHolder.tv_title.setText(dataList.get(position).getNewsTitle());
        mHolder.tv_desc.setText(dataList.get(position).getNewsDesc());
        mHolder.tv_desc.setText(dataList.get(position).getNewsDesc());
        mHolder.tv_date.setText(dataList.get(position).getPublishTimeString());

        dataList.get(position).getPublishTimeString();
        // The date shown is the month-and-day string DateUtils builds from getPublishTime; it
        // replaces the publish-time string set above.
        mHolder.tv_date.setText(DateUtils.getMonthAndDay(dataList.get(position).getPublishTime()));
        mHolder.tv_category.setText(dataList.get(position).getCategoryName());

        // The thumbnail URL is a fixed image host prefix plus the bean's icon name; appending the
        // position for the tag keeps tags unique per row even when items share an image.
        String iconUr = "http://img.demo.example/"
                + dataList.get(position).getNewsIcon();
        String tag = iconUr + position;
        // This Config carries both the tag and the URL, unlike the banner adapter's, which sets
        // only the tag.
        Config config = new Config(true);// true是保存图片 ，url在下面设置
        config.setTag(tag);
        config.setUrl(iconUr);
        // The view's tag equals the config's tag; both the view and the config go to the loader
        // together.
        mHolder.iv_newsIcon.setTag(tag);
        Bitmap cachedBitmap = AsyncImageBufferLoader.getInstance().loadDrawable(mHolder.iv_newsIcon, iconUr, mImageCallback2, config);
        // A bitmap returned at once is set unscaled, while one delivered later passes through the
        // callback's BitmapUtil.zoom.
        if (cachedBitmap != null) {
            mHolder.iv_newsIcon.setImageBitmap(cachedBitmap);
        }
        return convertView;
    }

    /**
     * Holds the five row views looked up once per inflated row.
     */
    class viewHolder {
        ImageView iv_newsIcon;
        TextView tv_title;
        TextView tv_desc;
        TextView tv_date;
        TextView tv_category;
    }

    /**
     * Scales the delivered bitmap with the view's width passed as both target sizes, so the result
     * is square, then sets it on the view the loader passes back.
     */
    ImageCallBack2 mImageCallback2 = new ImageCallBack2() {
        @Override
        public void onImageLoaded(ImageView imageView, Bitmap bitmap, Config config) {
            if (imageView != null) {
                Bitmap newBitmap = BitmapUtil.zoom(bitmap,
                        imageView.getWidth(), imageView.getWidth());
                imageView.setImageBitmap(newBitmap);
            }
        }
    };
}

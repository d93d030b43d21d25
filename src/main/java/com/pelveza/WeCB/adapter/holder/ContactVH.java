/*
 * Shows a contact in a grid item as a name and a round avatar, downloaded from a server path built
 * from the contact's profile. bindData tags the avatar view with URL plus position and calls
 * loadAvatar. loadAvatar sets a placeholder, asks AsyncImageBufferLoader for the bitmap and draws
 * it at once if one is returned. Otherwise mCallBack later finds the view in mRecyclerView by that
 * tag. setImageBitmap scales the bitmap to a 90dp square and rounds it into a circle.
 */
package com.pelveza.WeCB.adapter.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennotix.framework.util.StringUtil;
import com.fennotix.image.AsyncImageBufferLoader;
import com.fennotix.image.Config;
import com.fennotix.image.ImageCallBack2;
import com.fennotix.ui.util.DisplayUtil;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.adapter.holder.abs.RecyclerViewItemImpl;
import com.pelveza.WeCB.bean.ContactBean;

public class ContactVH extends RecyclerViewItemImpl<ContactBean> {
    ImageView iv_avatar;
    TextView tv_name;
    protected ImageCallBack2 mCallBack = new ImageCallBack2() {
        @Override
        public void onImageLoaded(ImageView imageView, Bitmap bitmap, Config config) {
            // Without a RecyclerView, a tag or a bitmap there is no way to find the target view,
            // so a late result is dropped.
            if (mRecyclerView == null || StringUtil.isEmpty(config.getTag()) || bitmap == null) {
                return;
            }

            // Looking the view up by tag, instead of using the imageView passed in, means a view
            // since rebound to another contact carries a different tag and is left untouched.
            ImageView mImageView = (ImageView) mRecyclerView.findViewWithTag(config.getTag());
            if (mImageView != null) {
                setImageBitmap(bitmap, mImageView);
            }

        }
    };
    /**
     * One Config is shared by every load from this holder, and loadAvatar overwrites its tag on
     * each call.
     */
    Config config = new Config(true);
    public static ContactVH newInstance(Context context) {
        return new ContactVH(View.inflate(context, R.layout.item_gridview_myservice, null));
    }

    public ContactVH(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(int mViewType) {
        iv_avatar = (ImageView) itemView.findViewById(R.id.iv_avator_item_serivce);
        tv_name = (TextView) itemView.findViewById(R.id.txt_service_item_service);
    }

    @Override
    public void bindData(int position, ContactBean mItem, int mViewType) {

        tv_name.setText(mItem.getRealName());
        String profile = mItem.getProfile();
        // An empty profile starts no load and leaves the avatar view as it is.
        if (!com.pelveza.WeCB.util.StringUtil.stringIsNull(profile)) {
            String iconUr = "http://server.example/" + profile;
            String tag = iconUr + position;
            iv_avatar.setTag(tag);
            loadAvatar(iv_avatar, iconUr, tag , config );
        }
    }
    public void loadAvatar(ImageView mImageView, String url, String tag, Config config) {

        if (mImageView == null || StringUtil.isEmpty(url) || StringUtil.isEmpty(tag)) return;
        mImageView.setTag(tag);
        config.setTag(tag);
        setDefaultImage(mImageView);
        Bitmap bitmap = AsyncImageBufferLoader.getInstance().loadDrawable(mImageView, url, mCallBack, config);
        if (bitmap != null) {
            setImageBitmap(bitmap, mImageView);
        }

    }

    public void setImageBitmap(Bitmap bitmap,ImageView iv) {

        // size is the pixel count DisplayUtil.dip2px gives for 90dp; a corner radius of half that
        // side, e.g. 90 for 180, draws the square as a circle.
        int size = DisplayUtil.dip2px(getContext(),90f);

        // The false flag scales without bilinear filtering.
        Bitmap newBitmap = Bitmap.createScaledBitmap(
                bitmap, size, size, false);

        RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(
                getContext().getResources(), newBitmap);

        roundedBitmapDrawable.setCornerRadius(size / 2);

        iv.setImageDrawable(roundedBitmapDrawable);
    }

    @Override
    public void setDefaultImage(ImageView mImageView) {
            mImageView.setImageResource(R.drawable.waiting_circle_medium);
    }
}

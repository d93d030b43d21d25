/*
 * Shows a chat message that carries a picture, sized as a fixed-width thumbnail. bindMessage lets
 * the superclass bind the common message parts. For an outgoing message it then tries the local
 * file and falls back to the remote copy; an incoming message always loads the remote copy. Both
 * loaders tag the image view with a key built from the display path and the position, and pass the
 * same key to the image loader, so its callbacks can find the right view after the row is
 * recycled.
 */
package com.pelveza.WeCB.adapter.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fennotix.framework.util.BitmapUtils;
import com.fennotix.framework.util.SizeUtils;
import com.fennotix.framework.util.StringHelper;
import com.fennotix.image.Config;
import com.fennotix.ui.util.ViewUtils;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.db.message.MessageEntity;
import com.pelveza.WeCB.db.message.PictureInfo;

import java.io.File;

public class PictureItemHolder extends ChatMessageViewHolder {
    FrameLayout pictureLayout;
    ImageView imageView;
    /**
     * 180 dp converted to pixels once per holder; it serves as the decoding target width and as
     * the display width cap.
     */
    int thumbWidth = ViewUtils.dp2px(getContext(), 180.0F);

    public PictureItemHolder(View itemView, String fromId, String toId) {
        super(itemView, fromId, toId);
    }

    // Sizes the image to the thumbnail width, keeping the picture's aspect ratio
    private void resizeLayout(int w, int h) {
        FrameLayout.LayoutParams params;
        // With a 540 px thumbWidth, a 400 px wide picture keeps wrap_content, while a 1080 px wide
        // one is drawn 540 px wide with its height scaled by the same ratio. A zero width or
        // height leaves no ratio to use, so that case also wraps.
        if (w == 0 || h == 0) {
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else if (w < thumbWidth) {
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            int width = thumbWidth;
            double rate = SizeUtils.getRatio(width, w);
            params = new FrameLayout.LayoutParams(width, (int) (rate * h));
        }
        imageView.setLayoutParams(params);
    }

    @Override
    public void bindMessage(int position, MessageEntity entity, int icon) {
        super.bindMessage(position, entity, icon);
        if (entity.isOutgoing()) {
            // loadLocalPicture returns false when there is no local picture, its path is empty or
            // the file no longer exists, and only then is the remote copy tried.
            if (!loadLocalPicture(entity, position)) {
                loadRemotePicture(entity, position);
            }
        } else {
            loadRemotePicture(entity, position);
        }
    }

    boolean loadLocalPicture(MessageEntity entity, int position) {
        boolean loaded = false;
        if (entity.getLocalPicture() != null) {
            PictureInfo picture = entity.getLocalPicture();
            String path = picture.getDisplayPath();
            if (!StringHelper.isEmpty(path)) {
                File file = new File(path);
                if (file.exists()) {
                    Config config = new Config(false);
                    int ss = BitmapUtils.calculateSampleSize(picture.getWidth(), picture.getHeight(), thumbWidth, -1);
                    config.setSampleSize(ss);
                    // Appending the position keeps two rows that show the same file from sharing
                    // one key.
                    String key = path + position;
                    config.setKey(key);
                    imageView.setTag(key);
                    loadNativeImage(imageView, path, config);
                    resizeLayout(picture.getWidth(), picture.getHeight());
                    loaded = true;
                }
            }
        }
        // True means a load was requested, not that the bitmap has arrived.
        return loaded;
    }

    boolean loadRemotePicture(MessageEntity entity, int position) {
        boolean loaded = false;
        PictureInfo picture = entity.getRemotePicture();
        if (picture != null) {
            String path = picture.getDisplayPath();
            if (!StringHelper.isEmpty(path)) {
                Config config = new Config(false);
                String key = path + position;
                config.setKey(key);
                imageView.setTag(key);
                loadBufferedImage(imageView, path, key, config);
                resizeLayout(picture.getWidth(), picture.getHeight());
                loaded = true;
            }
        }
        return loaded;
    }

    @Override
    public void onBindItem(int position, Object o, int icon) {
        MessageEntity entity = (MessageEntity) o;
        bindMessage(position, entity, icon);
    }

    @Override
    public void onBindPosition(int position) {
        super.onBindPosition(position);
        pictureLayout = (FrameLayout) itemView.findViewById(R.id.layout_item_picture);
        imageView = findImageView(R.id.img_item_picture);
    }
}

package com.pelveza.WeCB.adapter.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennotix.image.Config;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.adapter.holder.base.ImageLoadingHolder;
import com.pelveza.WeCB.db.Conversation.Conversation;

/**
 * Conversation list row with an avatar, a preview, an unread dot and a send-state icon.
 */
public class ConversationViewHolder extends ImageLoadingHolder {

    ImageView avatarView;
    TextView targetView;
    TextView timeView;
    TextView contentView;
    ImageView pointView;

    public ConversationViewHolder(View itemView) {
        super(itemView);
    }

    public static ConversationViewHolder create(Context context) {
        return new ConversationViewHolder(View.inflate(context,
                R.layout.item_conversation, null));
    }


    public void bindConversation(int position, Conversation data, int type) {
        targetView.setText(data.getIcon());
        contentView.setText(data.getPreviewText());

        timeView.setText(data.getDisplayTitle());
        // INVISIBLE keeps the dot's space, so the row layout stays the same.
        pointView.setVisibility(data.hasUnread() ? View.VISIBLE : View.INVISIBLE);

        // The avatar URL comes from getSafeTargetName. The key appends the position, for example
        // "u" and 2 give "u2".
        String avatarUrl = data.getSafeTargetName();
        String key = avatarUrl + position;
        // A new Config per bind, so each row's key is its own.
        Config config = new Config(true);
        config.setKey(key);

        avatarView.setTag(key);
        Bitmap bitmap = loadBufferedImage(avatarView, avatarUrl, key, config);
        // A bitmap returned right away is shown now. Otherwise the image arrives asynchronously.
        if (bitmap != null) {
            this.avatarView.setImageBitmap(bitmap);
        }

        Drawable stateIcon = null;
        // create, pending and sending share the sending icon, success has none, and failed gets
        // the failed icon. getMessageStatus must not return null, or the switch throws.
        switch (data.getMessageStatus()) {
            case create:
            case pending:
            case sending:
                stateIcon = getContext().getResources().getDrawable(R.drawable.msg_state_sending);
                break;
            case success:
                break;
            case failed:
                stateIcon = getContext().getResources().getDrawable(R.drawable.msg_state_failed);
                break;
        }
        if (stateIcon == null) {
            // Clears any icon a recycled row still shows.
            contentView.setCompoundDrawables(null, null, null, null);
        } else {
            // This variant sets the drawable's bounds, so the icon actually draws.
            contentView.setCompoundDrawablesWithIntrinsicBounds(stateIcon, null, null, null);
        }
    }

    @Override
    public void onBindItem(int position, Object data, int type) {
        bindConversation(position, (Conversation) data, type);
    }

    /**
     * Returns a drawable resource id, not a color value.
     */
    @Override
    public int getPlaceholderColor(int position) {
        return R.drawable.waiting;
    }

    @Override
    public void onBindPosition(int position) {
        avatarView = findImageView(R.id.icon_item_conversation);
        targetView = findTextView(R.id.tv_target_item_conversation);
        timeView = findTextView(R.id.tv_time_item_conversation);
        pointView = findImageView(R.id.point_item_conversation);
        contentView = findTextView(R.id.tv_content_item_conversation);
    }
}

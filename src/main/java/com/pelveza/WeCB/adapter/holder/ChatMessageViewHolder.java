/*
 * Binds one chat message row to one of four layouts: left or right, and text or picture.
 * inflateByType builds the view for a type, and onBindPosition looks up its child views.
 * setLastMessage supplies the previous message, and bindMessage then decides whether the timestamp
 * shows, sets the send status and loads the avatar. Tapping the failed button opens a resend
 * dialog backed by ResendClickListener, and ChatImageCallback sets avatars that arrive after
 * binding.
 */
package com.pelveza.WeCB.adapter.holder;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fennotix.image.Config;
import com.fennotix.image.ImageCallBack2;
import com.fennotix.ui.dialog.UpdateDialog;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.adapter.holder.base.ImageLoadingHolder;
import com.pelveza.WeCB.db.base.MessageStatus;
import com.pelveza.WeCB.db.message.MessageEntity;
import com.pelveza.WeCB.util.DateUtils;

public class ChatMessageViewHolder extends ImageLoadingHolder implements
		View.OnClickListener {

	protected TextView timeText;
	protected ImageView iconView;
	protected View statusLayout;
	protected ProgressBar progressBar;
	protected ImageButton failedButton;

	/**
	 * Previous message, set through setLastMessage and never reset by bindMessage. When it is null
	 * the timestamp always shows; otherwise the timestamp shows only when the two create dates
	 * fail the five-minute check.
	 */
	MessageEntity lastMessage;
	MessageEntity message;

	/**
	 * Avatar key prefixes, fixed at construction; a row's cache key is the chosen prefix with the
	 * adapter position appended.
	 */
	String leftKey = null;
	String rightKey = null;

	protected ImageCallBack2 imageCallback = new ChatImageCallback(this);

	public ChatMessageViewHolder(View itemView, String leftKey, String rightKey) {
		super(itemView);
		this.leftKey = leftKey;
		this.rightKey = rightKey;
	}

	public static View inflateLeftText(Context context) {
		return View.inflate(context, R.layout.item_text_left, null);
	}

	/**
	 * Types 0 and 1 map to left and right text, and 3 and 4 to left and right pictures; type 2 or
	 * any other value returns null.
	 */
	public static View inflateByType(Context context, int type) {
		View view = null;
		switch (type) {
		case 0:
			view = inflateLeftText(context);
			break;
		case 1:
			view = inflateRightText(context);
			break;
		case 3:
			view = inflateLeftPic(context);
			break;
		case 4:
			view = inflateRightPic(context);
			break;
		}
		return view;
	}

	public static View inflateRightText(Context context) {
		return View.inflate(context, R.layout.item_text_right, null);
	}

	public static View inflateLeftPic(Context context) {
		return View.inflate(context, R.layout.item_pic_left, null);
	}

	public static View inflateRightPic(Context context) {
		return View.inflate(context, R.layout.item_pic_right, null);
	}

	void hideTime() {
		timeText.setVisibility(View.GONE);
	}

	/**
	 * INVISIBLE rather than GONE keeps the failed button's space, so the row does not shift
	 * between the sending and failed states.
	 */
	public void showSending() {
		progressBar.setVisibility(View.VISIBLE);
		statusLayout.setVisibility(View.VISIBLE);
		failedButton.setVisibility(View.INVISIBLE);
	}

	public void showFailed() {
		progressBar.setVisibility(View.INVISIBLE);
		statusLayout.setVisibility(View.VISIBLE);
		failedButton.setVisibility(View.VISIBLE);
	}

	public void showSuccess() {
		progressBar.setVisibility(View.INVISIBLE);
		statusLayout.setVisibility(View.INVISIBLE);
		failedButton.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onBindItem(int position, Object item, int flag) {
		bindMessage(position, (MessageEntity) item, flag);
	}

	public void bindMessage(int position, MessageEntity message, int type) {
		this.message = message;
		if (lastMessage == null) {
			showTime();
		} else {
			if (!DateUtils.isWithinFiveMinutes(lastMessage.getCreateDate(),
					this.message.getCreateDate())) {
				showTime();
			} else {
				hideTime();
			}
		}
		updateStatus(message.getStatus());
		// The button carries the message, so onClick builds the resend dialog for the row's
		// current message even after the holder is reused.
		failedButton.setTag(message);

		// 类型 0 和 3 使用 rightKey，其余使用 leftKey
		String key;
		if (type != 3 && type != 0) {
			key = leftKey;
		} else {
			key = rightKey;
		}
		// Example: rightKey "me" at position 4 gives "me4", which also becomes the config key that
		// ChatImageCallback searches for.
		String url = key + position;
		Bitmap bitmap;

		Config config = new Config(true);
		config.setKey(url);
		bitmap = loadImageWithCallBack(iconView, key, url, config,
				imageCallback);
		if (bitmap != null)
			iconView.setImageBitmap(bitmap);
	}

	void updateStatus(MessageStatus status) {
		switch (status) {
		case success:
			showSuccess();
			break;
		case failed:
			showFailed();
			break;
		case pending:
		case create:
		case sending:
			showSending();
			break;
		}

	}

	public void setLastMessage(MessageEntity lastMessage) {
		this.lastMessage = lastMessage;
	}

	@Override
	public void onBindPosition(int position) {
		// Assigns the views that every other method uses, so it must run before bindMessage,
		// showTime or any status method.
		iconView = findImageView(R.id.icon_item_chat);
		timeText = findTextView(R.id.tv_time_item_chat);
		statusLayout = itemView.findViewById(R.id.layout_status_item_chat);
		progressBar = (ProgressBar) itemView.findViewById(
				R.id.pb_item_chat);
		failedButton = (ImageButton) itemView.findViewById(
				R.id.btn_failed_item_chat);
		failedButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_failed_item_chat:
			MessageEntity message = (MessageEntity) v.getTag();
			UpdateDialog dialog = new UpdateDialog(getContext());
			dialog.setMessageText(getString(R.string.resend_message));
			dialog.setDialogButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string._cancel),
					(DialogInterface.OnClickListener) null);
			// Resend uses the message read from the button's tag, not the holder's message field.
			dialog.setDialogButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.resend),
					new ResendClickListener(this, message));
			dialog.show();
			break;
		}
	}

	public void reloadImage() {
		// Rebuilds the same key and url as bindMessage from the current view type and adapter
		// position, then loads without a callback, so only an image returned at once is applied.
		int type = getItemViewType();
		int position = getAdapterPosition();
		String key;
		if (type != 3 && type != 0) {
			key = leftKey;
		} else {
			key = rightKey;
		}
		String url = key + position;
		Bitmap bitmap;

		Config config = new Config(true);
		config.setKey(url);
		bitmap = loadBufferedImage(iconView, key, url, config);
		if (bitmap != null)
			iconView.setImageBitmap(bitmap);
	}

	void showTime() {
		timeText.setVisibility(View.VISIBLE);
		timeText.setText(message.getFormattedTime());
	}

}

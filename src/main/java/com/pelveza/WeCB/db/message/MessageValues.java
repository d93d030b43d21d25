/*
 * Turns a MessageEntity into ContentValues keyed by MessageContract columns and writes them
 * through a ContentResolver. The entity constructor fills every column, then validate requires the
 * self and target ids. saveEntity chooses insert or update depending on whether _ID is set.
 * updateEntity addresses the row both by appending the id to the URI and by an _ID selection built
 * with MessageQuery.
 */
package com.pelveza.WeCB.db.message;

import android.content.ContentResolver;
import android.net.Uri;

import com.pelveza.WeCB.db.ValueChecks;
import com.pelveza.WeCB.db.base.MessageStatus;
import com.pelveza.provider.base.BaseInsertModel;

import java.util.Date;

public class MessageValues extends BaseInsertModel {

	public MessageValues() {
	}

	/**
	 * Going through the putters keeps their checks: the sender, receiver, self, target, type and
	 * direction each pass through ValueChecks. getStatus is used, so the status is never null
	 * here. validate runs last, after all values are in.
	 */
	public MessageValues(MessageEntity message) {
		super(message);
		putId(message.getVersion());
		putMessageId(message.getMessageId());
		putCreateTime(message.getCreateDate());
		putUpdateTime(message.getUpdateDate());
		putContent(message.getContent());
		putTargetProfile(message.getTargetProfile());
		putSenderId(message.getSenderId());
		putSenderName(message.getSenderName());
		putReceiverId(message.getReceiverId());
		putReceiverName(message.getReceiverName());
		putMessageType(message.getMessageType());
		putAttachmentId(message.getAttachmentUrl());
		putMessageWay(message.getDirection());
		putStatus(message.getStatus());
		putPendingAttachment(message.getLocalPath());
		putAttachmentFinger(message.getAttachmentFinger());
		putSelfId(message.getSelfId());
		putTargetId(message.getTargetId());
		putTopStatus(message.getTopStatus());
		putTargetName(message.getTargetName());

		validate();
	}

	@Override
	public Uri getContentUri() {
		return MessageContract.CONTENT_URI;
	}

	/**
	 * Requires _ID to be set, and saveEntity only calls this when it is. The same id appears both
	 * in the URI path and in the selection arguments.
	 */
	public void updateEntity(ContentResolver resolver) {
		Uri messageUri = Uri.withAppendedPath(getContentUri(), values.getAsString(MessageContract._ID));
		MessageQuery query = new MessageQuery();
		query.whereId(values.getAsLong(MessageContract._ID));
		resolver.update(messageUri, values, query.getSelection(), query.getSelectionArgs());
	}

	/**
	 * Inserts a message not yet stored (no _ID), else updates its row.
	 */
	public void saveEntity(ContentResolver resolver) {
		// A message read from a cursor carries its _ID as version, so saving it again updates that
		// row instead of adding a copy.
		if (values.getAsLong(MessageContract._ID) == null) {
			insert(resolver);
		} else {
			updateEntity(resolver);
		}
	}

	/**
	 * Stores the numeric code, which MessageEntity later maps back by ordinal.
	 */
	public void putStatus(MessageStatus status) {
		values.put(MessageContract.MESSAGE_STATUS, status.getCode());
	}

	public void putTopStatus(Integer topStatus) {
		values.put(MessageContract.TOP_STATUS, topStatus);
	}

	/**
	 * The entity's version is the row _ID, and null marks a new row for saveEntity.
	 */
	public void putId(Long version) {
		values.put(MessageContract._ID, version);
	}

	public void putContent(String content) {
		values.put(MessageContract.MESSAGE_CONTENT, content);
	}

	/**
	 * A null date adds no key, so an update leaves the stored time unchanged instead of clearing
	 * it.
	 */
	public void putUpdateTime(Date updateDate) {
		if (updateDate != null) {
			values.put(MessageContract.MODIFY_DATE, updateDate.getTime());
		}
	}

	/**
	 * Throws IllegalStateException when either id is missing, for example after the no-argument
	 * constructor with no putters called.
	 */
	public void validate() {
		Long selfId = values.getAsLong(MessageContract.SELF_ID);
		Long targetId = values.getAsLong(MessageContract.TARGET_ID);
		if (selfId == null || targetId == null)
			throw new IllegalStateException("Must set the MessageEntity self_Id and  target_id ");
	}

	public void putMessageType(Integer messageType) {
		ValueChecks.checkIntegerNotNull(messageType);
		values.put(MessageContract.MESSAGE_TYPE, messageType);
	}

	public void putMessageId(Long messageId) {
		values.put(MessageContract.M_ID, messageId);
	}

	public void putTargetProfile(String targetProfile) {
		values.put(MessageContract.TARGET_PROFILE, targetProfile);
	}

	/**
	 * Stores epoch milliseconds; null is skipped, as in putUpdateTime.
	 */
	public void putCreateTime(Date createDate) {
		if (createDate != null) {
			values.put(MessageContract.CREATE_DATE, createDate.getTime());
		}
	}

	public void putMessageWay(Integer direction) {
		ValueChecks.checkIntegerNotNull(direction);
		values.put(MessageContract.MESSAGE_WAY, direction);
	}

	public void putSenderId(Long senderId) {
		ValueChecks.checkLongNotNull(senderId);
		values.put(MessageContract.SENDER_ID, senderId);
	}

	public void putSenderName(String senderName) {
		values.put(MessageContract.SENDER_NAME, senderName);
	}

	public void putReceiverId(Long receiverId) {
		ValueChecks.checkLongNotNull(receiverId);
		values.put(MessageContract.RECEIVER_ID, receiverId);
	}

	public void putReceiverName(String receiverName) {
		values.put(MessageContract.RECEIVER_NAME, receiverName);
	}

	public void putSelfId(Long selfId) {
		ValueChecks.checkLongNotNull(selfId);
		values.put(MessageContract.SELF_ID, selfId);
	}

	public void putAttachmentId(String attachmentId) {
		values.put(MessageContract.ATTACHMENT_ID, attachmentId);
	}

	public void putTargetId(Long targetId) {
		ValueChecks.checkLongNotNull(targetId);
		values.put(MessageContract.TARGET_ID, targetId);
	}

	public void putPendingAttachment(String localPath) {
		values.put(MessageContract.PENDING_ATTACHMENT, localPath);
	}

	public void putAttachmentFinger(String attachmentFinger) {
		values.put(MessageContract.ATTACHMENT_FINGER, attachmentFinger);
	}

	public void putTargetName(String targetName) {
		values.put(MessageContract.TARGET_NAME, targetName);
	}
}

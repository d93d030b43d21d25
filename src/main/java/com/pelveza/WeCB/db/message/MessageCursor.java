/*
 * Wraps a message query cursor and reads each column by its contract name; toEntity then rebuilds
 * a MessageEntity from the current row. The sender, receiver, self and target ids pass through
 * ValueChecks.checkLongNotNull before they are returned. Callers must position the cursor on a row
 * before calling any getter.
 */
package com.pelveza.WeCB.db.message;

import android.database.Cursor;

import com.pelveza.WeCB.db.ValueChecks;
import com.pelveza.provider.base.BaseCursorWrapper;

import java.util.Date;

public class MessageCursor extends BaseCursorWrapper {

	public MessageCursor(Cursor cursor) {
		super(cursor);
	}

	public long getId() {
		return getLongValue(MessageContract._ID);
	}

	public Long getIdObject() {
		return getLongValue(MessageContract._ID);
	}

	public String getContent() {
		return getStringValue(MessageContract.MESSAGE_CONTENT);
	}

	public String getTargetProfile() {
		return getStringValue(MessageContract.TARGET_PROFILE);
	}

	public Long getSenderId() {
		Long senderId = getLongValue(MessageContract.SENDER_ID);
		ValueChecks.checkLongNotNull(senderId);
		return senderId;
	}

	public String getSenderName() {
		return getStringValue(MessageContract.SENDER_NAME);
	}

	public Long getReceiverId() {
		Long receiverId = getLongValue(MessageContract.RECEIVER_ID);
		ValueChecks.checkLongNotNull(receiverId);
		return receiverId;
	}

	public String getReceiverName() {
		return getStringValue(MessageContract.RECEIVER_NAME);
	}

	public Integer getMessageType() {
		return getIntegerValue(MessageContract.MESSAGE_TYPE);
	}

	public String getAttachmentId() {
		return getStringValue(MessageContract.ATTACHMENT_ID);
	}

	public Integer getMessageWay() {
		return getIntegerValue(MessageContract.MESSAGE_WAY);
	}

	public Date getUpdateTime() {
		return getDateValue(MessageContract.MODIFY_DATE);
	}

	public Date getCreateTime() {
		return getDateValue(MessageContract.CREATE_DATE);
	}

	public Integer getMessageStatus() {
		return getIntegerValue(MessageContract.MESSAGE_STATUS);
	}

	public String getPendingAttachment() {
		return getStringValue(MessageContract.PENDING_ATTACHMENT);
	}

	public String getAttachmentFinger() {
		return getStringValue(MessageContract.ATTACHMENT_FINGER);
	}

	public Long getSelfId() {
		Long selfId = getLongValue(MessageContract.SELF_ID);
		ValueChecks.checkLongNotNull(selfId);
		return selfId;
	}

	public Long getTargetId() {
		Long targetId = getLongValue(MessageContract.TARGET_ID);
		ValueChecks.checkLongNotNull(targetId);
		return targetId;
	}

	public String getTargetName() {
		return getStringValue(MessageContract.TARGET_NAME);
	}

	public Integer getTopStatus() {
		return getIntegerValue(MessageContract.TOP_STATUS);
	}

	/**
	 * Builds through the protected constructor with MESSAGE_WAY as the direction, so the entity
	 * starts with status create and both times set to now; the setters below then overwrite these
	 * from the row. The _ID fills both version and messageId, and the M_ID column is not read.
	 * setStatusCode maps the stored code by ordinal and turns null into empty.
	 */
	public MessageEntity toEntity() {
		MessageEntity entity = new MessageEntity(getMessageWay(), getSelfId(), getTargetId());
		entity.setVersion(getId());

		entity.setMessageId(getIdObject());
		entity.setUpdateDate(getUpdateTime());
		entity.setCreateDate(getCreateTime());
		entity.setContent(getContent());
		entity.setTargetProfile(getTargetProfile());
		entity.setSenderId(getSenderId());
		entity.setSenderName(getSenderName());
		entity.setReceiverId(getReceiverId());
		entity.setReceiverName(getReceiverName());
		entity.setMessageType(getMessageType());
		// The ATTACHMENT_ID column holds the attachment URL, and setAttachmentUrl also builds the
		// remote PictureInfo from it.
		entity.setAttachmentUrl(getAttachmentId());
		entity.setStatusCode(getMessageStatus());
		// PENDING_ATTACHMENT holds the local file path, and setLocalPath builds the local
		// PictureInfo when that path is non-empty.
		entity.setLocalPath(getPendingAttachment());
		entity.setAttachmentFinger(getAttachmentFinger());
		entity.setSelfId(getSelfId());
		entity.setTargetId(getTargetId());
		entity.setTargetName(getTargetName());
		entity.setTopStatus(getTopStatus());
		return entity;
	}
}

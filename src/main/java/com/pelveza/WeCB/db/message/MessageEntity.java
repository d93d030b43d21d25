/*
 * Models one chat message as it moves between the database (through MessageCursor and
 * MessageValues), server JSON (fromJson), Parcels and the UI. The direction decides the side: 1 is
 * outgoing and 2 is incoming, with self as the local user and target as the other party. Setting
 * the local path or the attachment URL builds a PictureInfo used for display, and createUploadFile
 * shrinks the local picture for upload. Status maps to MessageStatus by ordinal, and a null status
 * reads as empty.
 */
package com.pelveza.WeCB.db.message;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.os.Parcelable;

import com.fennotix.framework.util.BitmapUtils;
import com.fennotix.framework.util.StringHelper;
import com.fennotix.framework.ui.listener.ViewTypeProvider;
import com.pelveza.WeCB.db.Conversation.Conversation;
import com.pelveza.WeCB.db.base.BaseColumnBean;
import com.pelveza.WeCB.db.base.MessageStatus;
import com.pelveza.WeCB.support.im.SimpleReceiver;
import com.pelveza.WeCB.transaction.UploadFile;
import com.pelveza.WeCB.util.LogUtils;

import java.io.File;
import java.io.InputStream;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageEntity extends BaseColumnBean implements Parcelable, ViewTypeProvider {

    /**
     * Set from the row _ID by MessageCursor, and from the JSON "id" by fromJson.
     */
    Long messageId;
    Long senderId;
    Long receiverId;
    Long targetId;
    /**
     * Null after the default constructor or after a Parcel carried -1; getStatus turns null into
     * empty on first read.
     */
    MessageStatus status;
    String content;
    String senderName;
    String receiverName;
    String targetName;
    Integer messageType;
    /**
     * 1 for outgoing and 2 for incoming, as the factory methods set it.
     */
    Integer direction;
    Integer readStatus;
    String attachmentUrl;
    String attachmentFinger;
    String localPath;
    Long selfId;
    Integer synced;
    /**
     * Built by setLocalPath, and keeps the value from the last non-empty path.
     */
    PictureInfo localPicture;
    /**
     * Built by setAttachmentUrl, and keeps the value from the last usable URL.
     */
    PictureInfo remotePicture;
    Integer topStatus;
    /**
     * Cache for getFormattedTime; it is not written to the Parcel.
     */
    private String formattedTime;
    /**
     * The Parcelable lookup field; MessageEntityCreator calls the Parcel constructor.
     */
    public static final Creator CREATOR = new MessageEntityCreator();
    String targetProfile;

    public String getReceiverName() {
        return receiverName;
    }

    public void setTopStatus(Integer topStatus) {
        this.topStatus = topStatus;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public Long getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(Long receiverId) {
        this.receiverId = receiverId;
    }

    public void setSelfId(Long selfId) {
        this.selfId = selfId;
    }

    public Long getSelfId() {
        return selfId;
    }

    /**
     * Indexes values() by the code, which works because every MessageStatus code equals its
     * ordinal; for example, 3 gives success. Null gives empty, and a code outside 0 to 5 throws
     * ArrayIndexOutOfBoundsException. Unlike setStatus, this does not touch the update time.
     */
    public void setStatusCode(Integer code) {
        if (code == null)
            status = MessageStatus.empty;
        else
            status = MessageStatus.values()[code];
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSenderId(Long senderId) {
        this.senderId = senderId;
    }

    /**
     * Equality rests only on version, the row _ID, so two unsaved messages with null version
     * compare equal, and all other fields are ignored.
     */
    @Override
    public boolean equals(Object other) {
        if (other == null || !(other instanceof MessageEntity))
            return false;
        Long otherVersion = ((MessageEntity) other).getVersion();
        Long version = this.getVersion();
        return version == null ? otherVersion == null : version.equals(otherVersion);
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public Long getSenderId() {
        return senderId;
    }

    public String getTargetName() {
        return targetName;
    }

    public Long getMessageId() {
        return messageId;
    }

    public String getContent() {
        return content;
    }

    public void setMessageId(Long messageId) {
        this.messageId = messageId;
    }

    /**
     * Must read in exactly the order writeToParcel writes, after the base fields. The attachment
     * URL and the local path go through their setters so the PictureInfo objects are rebuilt; a
     * status of -1 comes back as null.
     */
    MessageEntity(Parcel in) {
        super(in);
        messageId = (Long) in.readValue(Long.class.getClassLoader());
        content = in.readString();
        senderId = (Long) in.readValue(Long.class.getClassLoader());
        senderName = in.readString();
        receiverId = (Long) in.readValue(Long.class.getClassLoader());
        receiverName = in.readString();
        messageType = (Integer) in.readValue(Integer.class.getClassLoader());
        setAttachmentUrl(in.readString());
        direction = (Integer) in.readValue(Integer.class.getClassLoader());
        int tmpStatus = in.readInt();
        status = tmpStatus == -1 ? null : MessageStatus.values()[tmpStatus];
        setLocalPath(in.readString());
        selfId = (Long) in.readValue(Long.class.getClassLoader());
        targetId = (Long) in.readValue(Long.class.getClassLoader());
        targetName = in.readString();
        synced = (Integer) in.readValue(Integer.class.getClassLoader());
        readStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        attachmentFinger = in.readString();
        targetProfile = in.readString();
        topStatus = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(messageId);
        dest.writeString(content);
        dest.writeValue(senderId);
        dest.writeString(senderName);
        dest.writeValue(receiverId);
        dest.writeString(receiverName);
        dest.writeValue(messageType);
        dest.writeString(attachmentUrl);
        dest.writeValue(direction);
        // The status travels as its ordinal, with -1 for null.
        dest.writeInt(status == null ? -1 : status.ordinal());
        dest.writeString(localPath);
        dest.writeValue(selfId);
        dest.writeValue(targetId);
        dest.writeString(targetName);
        dest.writeValue(synced);
        dest.writeValue(readStatus);
        dest.writeString(attachmentFinger);
        dest.writeString(targetProfile);
        dest.writeValue(topStatus);
    }

    public String getAttachmentFinger() {
        return attachmentFinger;
    }

    public void setAttachmentFinger(String attachmentFinger) {
        this.attachmentFinger = attachmentFinger;
    }

    public MessageEntity() {
    }

    /**
     * Starts a message as created, with both the creation and update times set to now; status is
     * assigned twice with the same value. MessageCursor uses this directly, while other callers
     * use createOutgoing or createIncoming.
     */
    protected MessageEntity(int direction, Long selfId, Long targetId) {
        this.direction = direction;
        this.status = MessageStatus.create;
        setCreateDate(new Date(System.currentTimeMillis()));
        this.touchUpdateTime();
        this.status = MessageStatus.create;
        this.selfId = selfId;
        this.targetId = targetId;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * An empty path leaves any earlier localPicture in place.
     */
    public void setLocalPath(String localPath) {
        this.localPath = localPath;
        if (!StringHelper.isEmpty(this.localPath)) {
            localPicture = new PictureInfo(this.localPath, false);
        }
    }

    /**
     * Skips empty input and the literal text "null", which a JSON string field can carry; neither
     * case clears an earlier remotePicture.
     */
    public void setAttachmentUrl(String attachmentUrl) {
        this.attachmentUrl = attachmentUrl;
        if (!StringHelper.isEmpty(attachmentUrl) && !attachmentUrl.equals("null"))
            remotePicture = new PictureInfo(attachmentUrl, true);
    }

    /** 表示消息是接受还是发送 */
    public boolean isOutgoing() {
        return direction == 1;
    }

    /**
     * Returns null when there is no path, the file is missing, or decoding fails. Decoding runs
     * twice: first for the bounds only, then for the pixels. A sample size is set only when a side
     * exceeds 720 by 1280; for example, a 1080 by 1920 photo gets one, but a 720 by 1280 photo
     * does not. The bitmap is recycled after it becomes a stream, and the upload part is named
     * "pictureFile" under the file's own name.
     */
    public UploadFile createUploadFile() {
        if (localPath == null)
            return null;
        File f = new File(localPath);
        if (f == null || !f.exists())
            return null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // ARGB_4444 uses two bytes per pixel instead of four for ARGB_8888, and it takes effect on
        // the second, full decode.
        options.inPreferredConfig = Bitmap.Config.ARGB_4444;
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(localPath, options);
        if (options.outWidth > 720 || options.outHeight > 1280)
            options.inSampleSize = BitmapUtils.calculateInSampleSize(options, 720, 1280);
        options.inJustDecodeBounds = false;
        Bitmap b = BitmapFactory.decodeFile(localPath, options);
        if (b != null) {
            LogUtils.logEvent("bitmap size", "" + android.support.v4.graphics.BitmapCompat.getAllocationByteCount(b));
        }

        if (b == null)
            return null;
        InputStream is = BitmapUtils.toInputStream(b);
        b.recycle();
        return new UploadFile(f.getName(), "pictureFile", is);
    }

    public static MessageEntity createOutgoing(Long selfId, Long targetId) {
        return new MessageEntity(1, selfId, targetId);
    }

    public static MessageEntity createIncoming(Long selfId, Long targetId) {
        return new MessageEntity(2, selfId, targetId);
    }

    /**
     * Computed once from the creation date and cached, so later changes to the creation date do
     * not refresh it.
     */
    public String getFormattedTime() {
        if (formattedTime == null)
            formattedTime = formatTime(getCreateDate());
        return formattedTime;
    }

    /**
     * Uses getStatus, so a null status is stored as empty's code, 5.
     */
    public Conversation toConversation() {
        Conversation c = new Conversation(getSelfId(), targetId, getCreateDate());
        c.setContent(getContent());
        c.setIcon(getTargetName());
        c.setTargetName(getTargetProfile());
        c.setMessageType(getMessageType());
        c.setMessageStatus(getStatus().getCode());
        return c;
    }

    public SimpleReceiver toReceiver() {
        return new SimpleReceiver(getTargetName(), getTargetId(), getTargetProfile());
    }

    /**
     * Text gives 1 when outgoing and 0 when incoming; a picture gives 4 when outgoing and 3 when
     * incoming; any other type falls back to 0.
     */
    @Override
    public int getViewType() {
        switch (messageType) {
        case 1:
            return isOutgoing() ? 1 : 0;
        case 2:
            return isOutgoing() ? 4: 3;
        default:
            return 0;
        }
    }

    /**
     * When isTargetUser is true, the other user sent the message: self becomes the receiver and
     * target becomes the sender, giving an incoming message named after the sender. Otherwise the
     * local user sent it and the receiver is the target. Every key is required, because JSONObject
     * getters throw JSONException when one is missing. The result is marked success.
     */
    public static MessageEntity fromJson(JSONObject arg, boolean isTargetUser) throws JSONException {
        if (arg == null)
            return null;
        Long senderId = arg.getLong("senderId");
        String senderName = arg.getString("senderName");
        Long receiverId = arg.getLong("receiverId");
        Long mId = arg.getLong("id");
        Long createTime = arg.getLong("createTime");
        Long updateTime = arg.getLong("updateTime");
        String content = arg.getString("content");
        String receiverName = arg.getString("receiverName");
        String targetProfile = arg.getString("profile");
        String pictureUrl = arg.getString("pictureUrl");
        Integer messageType = arg.getInt("msgType");
        MessageEntity mEntity = null;
        Integer synced = arg.getInt("synced");
        Integer readStatus = arg.getInt("readStatus");
        if (isTargetUser) {

            mEntity = MessageEntity.createIncoming(receiverId, senderId);
            mEntity.setTargetProfile(targetProfile);
            mEntity.setMessageId(mId);
            mEntity.setSenderId(senderId);
            mEntity.setSenderName(senderName);
            mEntity.setTargetName(senderName);
            mEntity.setReceiverName(receiverName);
            mEntity.setReceiverId(receiverId);
        } else {
            mEntity = MessageEntity.createOutgoing(senderId, receiverId);
            mEntity.setSenderId(senderId);
            mEntity.setSenderName(senderName);
            mEntity.setTargetName(receiverName);
            mEntity.setReceiverName(receiverName);
            mEntity.setReceiverId(receiverId);
        }
        mEntity.setAttachmentUrl(pictureUrl);
        mEntity.setReadStatus(readStatus);
        mEntity.setSynced(synced);
        mEntity.setCreateTime(createTime);
        mEntity.setUpdateTime(updateTime);
        mEntity.setMessageType(messageType);
        mEntity.setMessageId(mId);
        // setStatus touches the update time, so the update date ends up as now rather than the
        // JSON updateTime set three lines above.
        mEntity.setStatus(MessageStatus.success);
        mEntity.setContent(content);
        return mEntity;
    }

    public void setMessageType(Integer messageType) {
        this.messageType = messageType;
    }

    /**
     * Replaces null with empty on first read, so callers never get null.
     */
    public MessageStatus getStatus() {
        if (status == null)
            status = MessageStatus.empty;
        return status;
    }

    /**
     * A null status is ignored, but the update time is refreshed anyway.
     */
    public void setStatus(MessageStatus status) {
        if (status != null)
            this.status = status;
        touchUpdateTime();
    }

    public Integer getMessageType() {
        return messageType;
    }

    public Integer getDirection() {
        return direction;
    }

    public String getLocalPath() {
        return localPath;
    }

    public Long getTargetId() {
        return targetId;
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }

    public PictureInfo getLocalPicture() {
        return localPicture;
    }

    public String getAttachmentUrl() {
        return attachmentUrl;
    }

    public PictureInfo getRemotePicture() {
        return remotePicture;
    }

    /**
     * Text shows the target name, a colon and the content. Pictures show the name with a fixed
     * picture label, and other types show the content alone.
     */
    public String getDisplayText() {
        String text = content;
        switch (messageType) {
        case 1:
            text = targetName + ":" + content;
            break;
        case 2:
            text = targetName + ":[图片]";
            break;
        }
        return text;
    }

    public String getTargetProfile() {
        return targetProfile;
    }

    public void setTargetProfile(String targetProfile) {
        this.targetProfile = targetProfile;
    }

    public Integer getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(Integer readStatus) {
        this.readStatus = readStatus;
    }

    public Integer getSynced() {
        return synced;
    }

    public void setSynced(Integer synced) {
        this.synced = synced;
    }

    public Integer getTopStatus() {
        return topStatus;
    }

    /**
     * Joins the content and the status name; for example, "hi" with success gives "hisuccess".
     */
    @Override
    public String toString() {
        return content + getStatus().getName();
    }
}

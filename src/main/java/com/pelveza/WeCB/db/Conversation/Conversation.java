package com.pelveza.WeCB.db.Conversation;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelveza.WeCB.db.base.BaseColumnBean;
import com.pelveza.WeCB.db.base.MessageStatus;
import com.pelveza.WeCB.support.im.SimpleReceiver;
import com.pelveza.WeCB.transaction.UrlHelper;

import java.util.Date;
import java.util.List;

/**
 * A chat between selfId and targetId. Equality depends only on these two ids, never on the
 * content, status or times.
 */
public class Conversation extends BaseColumnBean implements Parcelable{

    /**
     * One shared source, so every conversation gets its action list from the same place.
     */
    private static ConversationActionSource defaultActions=new DefaultConversationActions();

    private Long      selfId;
    private Long      targetId;
    private String    targetName;
    private String    content;
    private Integer   messageType;
    private MessageStatus messageStatus;
    private Integer   unreadCount;
    private Integer   ignoreStatus;
    private String    displayTitle;
    private String    icon;

    Conversation() {}

    /**
     * Fields must be read in exactly the order writeToParcel writes them, after the base class's
     * own fields. Changing one side alone corrupts every field that follows.
     */
    Conversation(Parcel in) {
        super(in);
        this.content = in.readString();
        this.targetName = in.readString();
        this.messageType = (Integer) in.readValue(Integer.class.getClassLoader());
        int tmpMessageStatus = in.readInt();
        // -1 stands for a null status. Any other value is an ordinal into MessageStatus.values(),
        // so reordering that enum changes what existing parcels decode to.
        this.messageStatus = tmpMessageStatus == -1 ? null : MessageStatus.values()[tmpMessageStatus];
        this.selfId = (Long) in.readValue(Long.class.getClassLoader());
        this.targetId = (Long) in.readValue(Long.class.getClassLoader());
        this.icon = in.readString();
        this.unreadCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.ignoreStatus = (Integer) in.readValue(Integer.class.getClassLoader());
    }


    public static List listActions(Conversation conversation){
        return defaultActions.actionsFor(conversation);
    }

    public Long getSelfId() {
        return selfId;
    }

    public void setMessageType(Integer messageType) {
        this.messageType = messageType;
    }

    public void setSelfId(Long selfId) {
        this.selfId = selfId;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public Long getTargetId() {
        return targetId;
    }

    /**
     * A null code becomes MessageStatus.empty, not null. Any other value is used as an ordinal, so
     * an out-of-range number throws ArrayIndexOutOfBoundsException.
     */
    public void setMessageStatus(Integer messageStatus) {
        if(messageStatus==null){
            this.messageStatus = MessageStatus.empty;
        }else {
            this.messageStatus = MessageStatus.values()[messageStatus];
        }
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }
    public void setContent(String content) {
        this.content = content;
    }

    public String getIcon() {
        return icon;
    }



    public void setUnreadCount(Integer unreadCount) {
        this.unreadCount = unreadCount;
    }


    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public String getContent() {
        return content;
    }

    /**
     * The create date is taken from updateDate before the update time is touched.
     */
    public Conversation (Long selfId, Long targetId, Date updateDate){
        this.selfId = selfId;
        this.targetId = targetId;

        setCreateDate(updateDate);
        touchUpdateTime();
    }

    public void setIgnoreStatus(Integer ignoreStatus) {
        this.ignoreStatus = ignoreStatus;
    }

    public String getTargetName() {
        return targetName;
    }

    public String getSafeTargetName() {
        return UrlHelper.buildBaseUrl(targetName);
    }

    public Integer getMessageType() {
        return messageType;
    }

    public MessageStatus getMessageStatus() {
        return messageStatus;
    }

    public Integer getUnreadCount() {
        return unreadCount;
    }
    /**
     * A null count means nothing is unread.
     */
    public boolean hasUnread() {
        return unreadCount != null && unreadCount > 0;
    }

    public Integer getIgnoreStatus() {
        return ignoreStatus;
    }

    /**
     * Computed once from the update date and then cached, so later changes to the update date do
     * not refresh the title.
     */
    public String getDisplayTitle(){
        if (displayTitle == null) {
            displayTitle = formatTime(getUpdateDate());

        }
        return displayTitle;
    }

    public String getPreviewText() {
        // Switching on an Integer unboxes it, so a null messageType throws NullPointerException.
        switch (messageType) {
            case 1:
                return content;

            // type 2 is shown as an image placeholder
            case 2:
                return "[图片]";

            default:
                return content;
        }
    }

    public SimpleReceiver toReceiver(){
        return new SimpleReceiver(getIcon(),getTargetId(),getTargetName());
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object object) {
        boolean result = false;
        // Two null ids count as the same id.
        if(object!=null&&object instanceof Conversation){
            Conversation c = (Conversation) object;
            if(sameId(c.getSelfId(),this.getSelfId())&&sameId(c.getTargetId(),this.getTargetId())){
                result=true;
            }

        }

        return result;
    }

    private static boolean sameId(Long first, Long second) {
        return first == null ? second == null : first.equals(second);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeString(this.content);
        parcel.writeString(this.targetName);
        parcel.writeValue(this.messageType);
        // Mirrors the -1 and ordinal encoding that the Parcel constructor reads.
        parcel.writeInt(this.messageStatus == null ? -1 : this.messageStatus.ordinal());
        parcel.writeValue(this.selfId);
        parcel.writeValue(this.targetId);
        parcel.writeString(this.icon);
        parcel.writeValue(this.unreadCount);
        parcel.writeValue(this.ignoreStatus);
    }

    /**
     * Android looks up this field by the exact name CREATOR when unparcelling.
     */
    public static final Parcelable.Creator CREATOR = new ConversationCreator();
}

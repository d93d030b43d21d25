/*
 * Holds one message record and passes it through Parcelable. All of this class's own fields are
 * Strings that start empty. The fields id, createTime, updateTime, createTimeString and
 * updateTimeString are inherited from BaseBean and travel in the same parcel. writeToParcel writes
 * 23 strings, and the Parcel constructor reads them back by position, so the two lists must change
 * together. The getters and setters do no checking.
 */
package com.pelveza.WeCB.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MessageBean extends BaseBean implements Parcelable {

    /**
     * Android uses this field to rebuild MessageBean from a Parcel and to create arrays of it.
     */
    public static final Parcelable.Creator<MessageBean> CREATOR = new Parcelable.Creator<MessageBean>() {
        @Override
        public MessageBean[] newArray(int size) {
            return new MessageBean[size];
        }

        @Override
        public MessageBean createFromParcel(Parcel source) {
            return new MessageBean(source);
        }
    };

    /**
     * Every own field starts as an empty string. A bean made with the no-argument constructor
     * therefore returns "" rather than null until a setter runs.
     */
    private String shopId = "" ;
    private String updatuser = "" ;
    private String shopName = "" ;
    private String createUser = "" ;
    private String url = "" ;
    private String powerType = "" ;
    private String globalflag = "" ;
    private String sendflag = "" ;
    private String msgType = "" ;
    private String powerTypeDesc = "" ;
    private String msgTitle = "" ;
    private String msgTypeDesc = "" ;
    private String sendTime = "" ;
    private String msgCode = "" ;
    private String globalFlagDesc = "" ;
    private String sendFlagDesc = "" ;
    private String msgContent = "" ;
    private String sendTimeString = "" ;

    public String
    getShopId() {
        return shopId;
    }

    public void
    setShopId(String shopId) {
        // Setters store the value as given, null included, which replaces the empty default. The
        // same holds for every setter below.
        this.shopId = shopId;
    }

    public String
    getUpdatuser() {
        return updatuser;
    }

    public void
    setUpdatuser(String updatuser) {
        this.updatuser = updatuser;
    }

    public String
    getShopName() {
        return shopName;
    }

    public void
    setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String
    getCreateUser() {
        return createUser;
    }

    public void
    setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String
    getUrl() {
        return url;
    }

    public void
    setUrl(String url) {
        this.url = url;
    }

    public String
    getPowerType() {
        return powerType;
    }

    public void
    setPowerType(String powerType) {
        this.powerType = powerType;
    }

    public String
    getGlobalflag() {
        return globalflag;
    }

    public void
    setGlobalflag(String globalflag) {
        this.globalflag = globalflag;
    }

    public String
    getSendflag() {
        return sendflag;
    }

    public void
    setSendflag(String sendflag) {
        this.sendflag = sendflag;
    }

    public String
    getMsgType() {
        return msgType;
    }

    public void
    setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String
    getPowerTypeDesc() {
        return powerTypeDesc;
    }

    public void
    setPowerTypeDesc(String powerTypeDesc) {
        this.powerTypeDesc = powerTypeDesc;
    }

    public String
    getMsgTitle() {
        return msgTitle;
    }

    public void
    setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public String
    getMsgTypeDesc() {
        return msgTypeDesc;
    }

    public void
    setMsgTypeDesc(String msgTypeDesc) {
        this.msgTypeDesc = msgTypeDesc;
    }

    public String
    getSendTime() {
        return sendTime;
    }

    public void
    setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String
    getMsgCode() {
        return msgCode;
    }

    public void
    setMsgCode(String msgCode) {
        this.msgCode = msgCode;
    }

    public String
    getGlobalFlagDesc() {
        return globalFlagDesc;
    }

    public void
    setGlobalFlagDesc(String globalFlagDesc) {
        this.globalFlagDesc = globalFlagDesc;
    }

    public String
    getSendFlagDesc() {
        return sendFlagDesc;
    }

    public void
    setSendFlagDesc(String sendFlagDesc) {
        this.sendFlagDesc = sendFlagDesc;
    }

    public String
    getMsgContent() {
        return msgContent;
    }

    public void
    setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String
    getSendTimeString() {
        return sendTimeString;
    }

    public void
    setSendTimeString(String sendTimeString) {
        this.sendTimeString = sendTimeString;
    }

    /**
     * Keeps the empty-string defaults for this class's fields. Inherited fields keep whatever
     * BaseBean initialises.
     */
    public MessageBean() {

    }

    @Override
    public int
    describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void
    writeToParcel(Parcel dest, int flags) {
        // Inherited and own fields are interleaved here, and the Parcel constructor relies on this
        // exact sequence of 23 writes.
        dest.writeString(id);
        dest.writeString(shopId);
        dest.writeString(updatuser);
        dest.writeString(shopName);
        dest.writeString(createUser);
        dest.writeString(url);
        // createTime and updateTime are written as strings, so here they are String values rather
        // than epoch longs as in InventoryFormBean.
        dest.writeString(createTime);
        dest.writeString(updateTime);
        dest.writeString(powerType);
        dest.writeString(globalflag);
        dest.writeString(sendflag);
        dest.writeString(msgType);
        dest.writeString(createTimeString);
        dest.writeString(updateTimeString);
        dest.writeString(powerTypeDesc);
        dest.writeString(msgTitle);
        dest.writeString(msgTypeDesc);
        dest.writeString(sendTime);
        dest.writeString(msgCode);
        dest.writeString(globalFlagDesc);
        dest.writeString(sendFlagDesc);
        dest.writeString(msgContent);
        // sendTimeString is written last. A new field must take the same position here and in the
        // Parcel constructor, such as right after sendTimeString in both.
        dest.writeString(sendTimeString);
    }

    public MessageBean(Parcel in) {
        // Reading replaces the empty defaults with whatever was written. A null that was written
        // comes back as null, not as "".
        id = in.readString();
        shopId = in.readString();
        updatuser = in.readString();
        shopName = in.readString();
        createUser = in.readString();
        url = in.readString();
        createTime = in.readString();
        updateTime = in.readString();
        powerType = in.readString();
        globalflag = in.readString();
        sendflag = in.readString();
        msgType = in.readString();
        createTimeString = in.readString();
        updateTimeString = in.readString();
        powerTypeDesc = in.readString();
        msgTitle = in.readString();
        msgTypeDesc = in.readString();
        sendTime = in.readString();
        msgCode = in.readString();
        globalFlagDesc = in.readString();
        sendFlagDesc = in.readString();
        msgContent = in.readString();
        sendTimeString = in.readString();
    }
}

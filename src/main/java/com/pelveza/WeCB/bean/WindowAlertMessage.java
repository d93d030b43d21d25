/*
 * Holds a pop-up's text and an optional nested Share describing what to share. Only the Share part
 * is Parcelable, so it can be handed on by itself. The outer message is a plain holder with
 * getters and setters.
 */
package com.pelveza.WeCB.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The server's pop-up message (getDialog.do, models.dialog) with what the app shares to WeChat.
 */
public class WindowAlertMessage {
    private String dialogContent;
    /**
     * Null unless set; nothing here supplies a default.
     */
    private Share share;

    public String getDialogContent() {
        return dialogContent;
    }

    public void setDialogContent(String dialogContent) {
        this.dialogContent = dialogContent;
    }

    public Share getShare() {
        return share;
    }

    public void setShare(Share share) {
        this.share = share;
    }

    /** A WeChat share: title, text, link and the thumbnail's URL. */
    public static class Share implements Parcelable {

        /**
         * Rebuilds a Share through its protected Parcel constructor.
         */
        public static final Creator<Share> CREATOR = new Creator<Share>() {

            @Override
            public Share createFromParcel(Parcel source) {
                return new Share(source);
            }

            @Override
            public Share[] newArray(int size) {
                return new Share[size];
            }
        };

        private String title;
        private String content;
        /**
         * picUrl is the thumbnail address and url the link to share. Both stay exactly as given,
         * with no base URL added by this class.
         */
        private String picUrl;
        private String url;

        public Share() {
        }

        /**
         * Reads title, content, picUrl and url in the order writeToParcel writes them. Both must
         * change together, or later fields come back in the wrong slots.
         */
        protected Share(Parcel source) {
            title = source.readString();
            content = source.readString();
            picUrl = source.readString();
            url = source.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(content);
            dest.writeString(picUrl);
            dest.writeString(url);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}

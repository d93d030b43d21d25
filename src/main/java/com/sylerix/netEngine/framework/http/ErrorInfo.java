/*
 * Describes an operation failure by a numeric code, an optional text description and a
 * string-resource id, and can move through both an Android Parcel and Java serialization. The
 * negative constants name the codes in use. getErrorMsg reads a message field out of a description
 * that holds JSON.
 */
package com.sylerix.netEngine.framework.http;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 操作错误信息
 */
@SuppressWarnings("rawtypes")
public class ErrorInfo implements Parcelable, Serializable {
    // 网络异常
    public static final int NETWORK_ERROR = -100;

    // 无网络连接
    public static final int NO_CONNECTION = -101;

    // 服务器异常
    public static final int SERVER_ERROR = -102;

    // 响应数据解析失败
    public static final int PARSE_DATA_ERROR = -104;

    // 帐号或密码错误
    public static final int ACCOUNT_OR_PASSWD_ERROR = -105;

    // 帐号已注册
    public static final int ACCOUNT_NAME_ALREADY_REGISERED = -106;

    // 用户取消请求
    public static final int USER_CANCEL_REQUEST = -107;

    // 下载文件失败
    public static final int DOWNLOAD_FILE_ERROR = -108;

    // 目标路径不存在
    public static final int FOLDER_DIR_NOT_EXIST = -109;

    // 目标文件名重复
    public static final int FOLDER_DIR_NAME_CONFILICT = -110;

    // 目标文件不存在
    public static final int FILE_NOT_EXIST = -111;

    // 文件或文件夹无法被删除
    public static final int FILE_OR_FOLDER_CAN_NOT_BE_DEL = -112;

    // 用户容量不足
    public static final int FILE_USER_CAPACITY_EXCEED_ERROR_CODE = -113;

    // 上传文件大小超过限制
    public static final int FILE_UPLOAD_SIZE_EXCEED_LIMIT = -114;

    public static final int PASSWORD_ERROR_SIX_TIMES = -103;

    public static final int UNKNOW_ERROR = -1001;

    /**
     * The code is not checked against the constants, so any int is accepted.
     */
    private int mCode;

    private String mDescription;

    private int mDescriptionResId;

    /**
     * Leaves the description null; toString then prints the word null.
     */
    public ErrorInfo(int code, int resId) {
        mCode = code;
        mDescriptionResId = resId;
    }

    public ErrorInfo(int code, int resId, String description) {
        mCode = code;
        mDescriptionResId = resId;
        mDescription = description;
    }

    public ErrorInfo(Parcel in) {
        mCode = in.readInt();
        mDescription = in.readString();
        mDescriptionResId = in.readInt();
    }

    /**
     * Leaves the resource id at 0.
     */
    public ErrorInfo(int code, String description) {
        mCode = code;
        mDescription = description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getCode() {
        return mCode;
    }

    public String getDescription() {
        return mDescription;
    }

    public int getDescriptionResId() {
        return mDescriptionResId;
    }
    public String getErrorMsg() {
        // Any parsing failure is swallowed and the method returns null. For a description such as
        // {"return_msg":"quota full"} the result is "quota full"; plain text, or a JSON object
        // without that key, gives null.
        String s = null;
        try {
           JSONObject jsonObject = new JSONObject(mDescription);
           s = jsonObject.getString("return_msg");
        } catch (Exception e) {
        }
        return s;
    }

    public void setDescriptionResId(int descriptionResId) {
        mDescriptionResId = descriptionResId;
    }

    @Override
    public String toString() {
        return "code: " + mCode + ", description: " + mDescription
                + ", description2-id:" + mDescriptionResId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order code, description, resource id must match the reads in the Parcel constructor
        // exactly, or values land in the wrong fields.
        dest.writeInt(mCode);
        dest.writeString(mDescription);
        dest.writeInt(mDescriptionResId);
    }

    /**
     * Android finds the factory through this exact field name; ErrorInfoCreator rebuilds the
     * instances.
     */
    public static final Parcelable.Creator CREATOR = new ErrorInfoCreator();
}

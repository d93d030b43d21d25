/*
 * Parses every reply and error for MessageActivity's message requests, by tag. Tag 5 loads the
 * message types for msgPop, tag 6 a page of messages for the list, tag 23 newer messages that are
 * only saved locally, and tag 26 just the page count. Each reply nests its data as JSON text under
 * models, then page, then result, and each level is parsed in turn. A parsed page reaches msgList
 * only through hander. The pageCount set here is what MessageLoadMoreListener checks before asking
 * for more.
 */
package com.pelveza.WeCB.subactivity;

import android.os.Message;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.api.TransactionCallback;
import com.pelveza.WeCB.bean.MessageBean;
import com.pelveza.WeCB.util.ErrorMessageUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class MessageCallback extends TransactionCallback {

    final MessageActivity activity;

    MessageCallback(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int id, Object result, Object tag, Object extraData) {
        // Message 1 goes to dialogHandler for every reply, before any parsing. It is sent even
        // when the JSON is malformed.
        this.activity.dialogHandler.sendEmptyMessage(1);
        // tag must not be null; Integer tags match these int literals through autoboxing.
        if (tag.equals(5)) {
            try {
                JSONObject jsonObject = new JSONObject(result.toString());
                // optString returns an empty string for a missing key, and new JSONObject on that
                // text throws JSONException. A reply without models therefore ends in the catch
                // with nothing changed.
                String models = jsonObject.optString("models");
                if (models != null) {
                    JSONObject modelsJson = new JSONObject(models);
                    String msgTypeList = modelsJson.optString("msgTypeList");
                    if (msgTypeList != null) {
                        // msgTypeParser gets the raw msgTypeList text, and msgPop is notified only
                        // after it returns.
                        this.activity.msgTypeParser(msgTypeList);
                        this.activity.msgPop.notifyDataChanged();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (tag.equals(6)) {
            // loadingFinished is called before parsing, so it runs even when the page JSON is
            // malformed.
            this.activity.loadingFinished();
            try {
                JSONObject jsonObject = new JSONObject(result.toString());
                String models = jsonObject.optString("models");
                if (models != null) {
                    JSONObject modelsJson = new JSONObject(models);
                    String page = modelsJson.optString("page");
                    if (page != null) {
                        JSONObject pageJson = new JSONObject(page);
                        // pageCount takes lastPageNumber, a page count rather than items per page.
                        // MessageLoadMoreListener compares currentPage against it.
                        this.activity.pageCount = pageJson.optInt("lastPageNumber");
                        String page_result = pageJson.optString("result");
                        if (page_result != null) {
                            // msgDataParser turns the result text into MessageBean objects; size()
                            // is called on its list, so it must not return null.
                            List<MessageBean> msg = this.activity
                                    .msgDataParser(page_result);
                            // An empty page sends nothing to hander and saves nothing, so the
                            // earlier loadingFinished call is the only update.
                            if (msg.size() != 0) {
                                Message msgObj = new Message();
                                msgObj.obj = msg;
                                msgObj.what = 1;
                                // The list reaches hander as what 1, where it is appended.
                                // It is also saved to mMsgDBManager.
                                this.activity.hander.sendMessage(msgObj);
                                this.activity.mMsgDBManager.insertContacts(msg);
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (tag.equals(23)) {
            try {
                JSONObject jsonObject = new JSONObject(result.toString());
                String models = jsonObject.optString("models");
                if (models != null) {
                    JSONObject modelsJson = new JSONObject(models);
                    String page = modelsJson.optString("page");
                    if (page != null) {
                        JSONObject pageJson = new JSONObject(page);
                        String page_result = pageJson.optString("result");
                        if (page_result != null) {
                            List<MessageBean> msg = this.activity
                                    .msgDataParser(page_result);
                            // An empty reply saves nothing.
                            if (msg.size() > 0) {
                                this.activity.mMsgDBManager.insertContacts(msg);
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (tag.equals(26)) {
            try {
                JSONObject jsonObject = new JSONObject(result.toString());
                String models = jsonObject.optString("models");
                if (models != null) {
                    JSONObject modelsJson = new JSONObject(models);
                    String page = modelsJson.optString("page");
                    if (page != null) {
                        JSONObject pageJson = new JSONObject(page);
                        this.activity.pageCount = pageJson.optInt("lastPageNumber");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(int id, Object errorCode, Object tag, Object extraData) {
        // Errors also send message 1 to dialogHandler for every tag, the same as results.
        this.activity.dialogHandler.sendEmptyMessage(1);
        // Only tag 5 errors produce a toast. A tag 6 error hides the footer and steps currentPage
        // back so that page is asked for again. Errors for 23 and 26 show nothing.
        if (tag.equals(5)) {
            try {
                // errorCode must carry JSON text; otherwise parsing throws JSONException and the
                // catch shows nothing.
                JSONObject jsonObject = new JSONObject(errorCode.toString());
                String resultCode = jsonObject.optString("resultCode");
                // An empty resultCode means the message code sits in the nested result object and
                // is mapped through ErrorMessageUtils. A code of "-1" gives the check-network
                // text, and any other code shows no toast.
                if (resultCode == null || resultCode.equals("")) {
                    String result = jsonObject.optString("result");
                    if (result != null) {
                        String code = new JSONObject(result).optString("code");
                        String error = ErrorMessageUtils.getErrorMessage(this.activity, code);
                        this.activity.showToast(error);
                    }
                } else if (resultCode.equals("-1")) {
                    this.activity.showToast(this.activity.getString(R.string.please_checkNet));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (tag.equals(6)) {
            this.activity.currentPage--;
            this.activity.loadingFinished();
        }
    }
}

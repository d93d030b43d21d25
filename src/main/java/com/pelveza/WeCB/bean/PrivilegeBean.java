/*
 * Represents one privilege entry of the home grid, with a name and icon on top of the inherited
 * URL fields, and decides what tapping it launches. Entries come from createPruchaseItem or from
 * either parseUrlToBean overload, which fill notifyType, type, title, view and optionally action
 * from a query-style URL. buildIntent and buildFragmentProperties read those fields, so they must
 * be set before either is called. The purchase entry is the one case that goes to a fragment
 * instead of an activity.
 */
package com.pelveza.WeCB.bean;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;

import com.fennotix.framework.mvp.impl.presenter.activity.FragmentLaunchBuilder;
import com.fennotix.framework.mvp.impl.presenter.activity.FragmentLaunchConfig;
import com.pelveza.WeCB.activity.CheckInListActivity;
import com.pelveza.WeCB.activity.ConsultationActivity;
import com.pelveza.WeCB.activity.StoreInventoryActivity;
import com.pelveza.WeCB.activity.WebBrowser;
import com.pelveza.WeCB.fragment.CommonProductFragment;
import com.pelveza.WeCB.subactivity.MemberManagerActivity;

import com.pelveza.WeCB.util.StringUtil;

public class PrivilegeBean extends UrlBean implements Parcelable {

    private String privilegeName = "";
    private String icon = "";

    public PrivilegeBean() {
        super();
    }

    public static final Creator<PrivilegeBean> CREATOR = new Creator<PrivilegeBean>() {

        @Override
        public PrivilegeBean[] newArray(int size) {
            return new PrivilegeBean[size];
        }

        @Override
        public PrivilegeBean createFromParcel(Parcel source) {
            return new PrivilegeBean(source);
        }
    };

    /**
     * Reads seven strings in the order writeToParcel writes them; action is neither written nor
     * read here.
     */
    public PrivilegeBean(Parcel in) {
        super();
        url = in.readString();
        privilegeName = in.readString();
        notifyType = in.readString();
        type = in.readString();
        title = in.readString();
        view = in.readString();
        icon = in.readString();
    }

    public String getPrivilegeName() {
        return privilegeName;
    }

    public void setPrivilegeName(String privilegeName) {
        this.privilegeName = privilegeName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(privilegeName);
        dest.writeString(notifyType);
        dest.writeString(type);
        dest.writeString(title);
        dest.writeString(view);
        dest.writeString(icon);
    }

    /** notifyType of the "open privileges" entry, which opens the purchase screen. */
    public static final String PURCHASE = "purchase";

    /** The "open privileges" entry of the home grid. */
    public static PrivilegeBean createPruchaseItem() {
        PrivilegeBean item = new PrivilegeBean();
        item.setPrivilegeName("开通特权");
        item.setTitle("开通特权");
        item.setNotifyType(PURCHASE);
        return item;
    }

    public boolean isPurchaseModule() {
        return PURCHASE.equals(notifyType);
    }

    /**
     * An "app" privilege opens its module's screen (by action, else by name; null when none
     * matches), the purchase entry opens no activity, any other one opens its page in WebBrowser.
     */
    public Intent buildIntent(FragmentActivity activity) {
        if (isPurchaseModule()) {
            return null;
        }
        if (APP.equalsIgnoreCase(notifyType)) {
            AppModule module = findModule(action);
            if (module == null) module = findModule(privilegeName);
            if (module == null) return null;
            switch (module) {
                case INVENTORY:
                    return new Intent(activity, StoreInventoryActivity.class);
                case WORK_CHECK:
                    return new Intent(activity, CheckInListActivity.class);
                case MEMBER:
                    return new Intent(activity, MemberManagerActivity.class);
                // Any module other than the three above opens the consultation screen.
                default:
                    return new Intent(activity, ConsultationActivity.class);
            }
        }
        Intent intent = new Intent(activity, WebBrowser.class);
        // Passes the bean itself as a Parcelable extra under the key "UrlBean", so the browser
        // gets every field that writeToParcel writes.
        intent.putExtra("UrlBean", this);
        return intent;
    }

    /** The purchase screen for the purchase entry, else null. */
    public FragmentLaunchConfig buildFragmentProperties() {
        return isPurchaseModule() ? new FragmentLaunchBuilder(CommonProductFragment.class).setTitle(title).build() : null;
    }

    /**
     * Parses the bean's own url. It takes the text after the first "?" (the whole url when there
     * is none), then splits it on "&" into at most 5 pieces when "action" appears anywhere in it,
     * else at most 4, and hands each "name=value" piece to setProperty. Because of that limit, the
     * last piece keeps any further "&" inside its value. A piece without "=" makes substring
     * throw.
     */
    public static PrivilegeBean parseUrlToBean(PrivilegeBean mBean) {
        String url = mBean.getUrl();
        if(!StringUtil.stringIsNull(url)){
            int i = url.indexOf("?");
            Uri.parse(url);
            String dataUrl = url.substring(i+1);

            String[] result = dataUrl.split("&", dataUrl.contains("action") ? 5 : 4);
            for(String map : result){
                setPropertyByName(mBean, map);
            }
        }
        return mBean;
    }

    private static void setPropertyByName(PrivilegeBean mBean, String mapText) {
        String name = getPropertyName(mapText);
        String value = getValue(mapText);
        mBean.setProperty(name, value);
    }

    private static String getPropertyName(String data){
        return  data.substring(0,data.indexOf("="));
    }

    /**
     * Returns everything after the first "=", so "title=a=b" gives "a=b"; with no "=", indexOf
     * returns -1 and the whole text is returned.
     */
    private static String getValue(String data){
        return data.substring(data.indexOf("=") + 1);
    }

    /**
     * parse url to bean
     *
     */
    public static PrivilegeBean parseUrlToBean(String url,String privilegeName,String icon) {
        PrivilegeBean mBean = new PrivilegeBean();
        mBean.setPrivilegeName(privilegeName);
        mBean.setIcon(icon);
        if (!StringUtil.stringIsNull(url)) {
            url.indexOf("?");
            Uri.parse(url);
            // Splits the full url with its prefix, so the first piece looks like
            // "page?notifyType=app" and getValue still yields "app" because it cuts at the first
            // "=". The url needs at least four "&"-separated pieces in the fixed order notifyType,
            // type, title, view, or the indexing throws. A fifth piece, possible only when
            // "action" occurs in the url, must hold an integer for parseInt.
            String[] result = url.split("&", url.contains("action") ? 5 : 4);
            String notifyType = getValue(result[0]);
            String type = getValue(result[1]);
            String title = getValue(result[2]);
            String view = getValue(result[3]);

            if (result.length == 5) {
                String action = getValue(result[4]);
                mBean.setAction(Integer.parseInt(action));
            }
            mBean.setUrl(url);
            mBean.setTitle(title);
            mBean.setNotifyType(notifyType);
            mBean.setType(type);
            mBean.setView(view);
        }

        return mBean;
    }



}

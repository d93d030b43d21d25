/*
 * Dialog view for creating a sub-account and then showing the created account's details.
 * onViewReady looks up the input fields, the info labels and the two layouts, and routes clicks on
 * the add and share buttons to this view's click handler. It must run before any other method,
 * because every field stays null until then. Callers read the three edit fields through the
 * getters, switch between the input form and the result panel with showAddLayout and
 * showInfoLayout, and fill the result panel from a JSON string with bindAccountInfo.
 */
package com.pelveza.WeCB.subactivity.member;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennotix.framework.mvp.impl.base.DialogBaseView;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.util.TextChecks;

import org.json.JSONException;
import org.json.JSONObject;

public class AddAccountFragment extends DialogBaseView {
    EditText accountNameEdit;
    EditText passwordEdit;
    EditText confirmPasswordEdit;
    Button addButton;
    TextView accountNameText;
    TextView accountTypeText;
    TextView shopNameText;
    Button shareButton;
    LinearLayout accountInfoLayout;
    LinearLayout addAccountLayout;

    /**
     * Copies loginName, typeDesc and shortName from the JSON text into the three info labels.
     * optString yields empty text for a missing key, so a missing or empty value leaves its label
     * as it was. Empty input does nothing. Malformed JSON is printed and otherwise ignored, and no
     * label changes because parsing fails before any label is set.
     */
    public void bindAccountInfo(String jsonString) {
        if (!TextChecks.isEmpty(jsonString)) {
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                if (jsonObject != null) {
                    String accountName = jsonObject.optString("loginName");
                    if (!TextChecks.isEmpty(accountName)) {
                        accountNameText.setText(accountName);
                    }
                    String accountType = jsonObject.optString("typeDesc");
                    if (!TextChecks.isEmpty(accountType)) {
                        accountTypeText.setText(accountType);

                    }
                    String shopName = jsonObject.optString("shortName");
                    if (!TextChecks.isEmpty(shopName)) {
                        shopNameText.setText(shopName);
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    protected void onViewReady() {
        accountNameEdit = (EditText) getRootView().findViewById(R.id.et_manageraccount);
        passwordEdit = (EditText) getRootView().findViewById(R.id.et_managerpsd);
        confirmPasswordEdit = (EditText) getRootView().findViewById(R.id.et_managerpsd_sure);
        addButton = (Button) getRootView().findViewById(R.id.addAccount_btn);
        addButton.setOnClickListener(this);
        accountNameText = (TextView) getRootView().findViewById(R.id.tv_accountName);
        accountTypeText = (TextView) getRootView().findViewById(R.id.tv_accountType);
        shopNameText = (TextView) getRootView().findViewById(R.id.tv_shopName);
        shareButton = (Button) getRootView().findViewById(R.id.share_to_friend);
        shareButton.setOnClickListener(this);
        // The two layouts are found with findView, while the other views go through
        // getRootView().findViewById.
        accountInfoLayout = (LinearLayout) findView(R.id.layout_acountinfo);
        addAccountLayout = (LinearLayout) findView(R.id.layout_addacount);
    }

    /**
     * The two layouts are always toggled together, so exactly one of the result panel and the
     * input form is visible after either call.
     */
    public void showInfoLayout() {
        accountInfoLayout.setVisibility(View.VISIBLE);
        addAccountLayout.setVisibility(View.GONE);
    }

    public void showAddLayout() {
        accountInfoLayout.setVisibility(View.GONE);
        addAccountLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Whether the user may cancel the loading dialog while a request is pending.
     */
    public void setInputEnabled(boolean enabled) {
        setDialogCancelable(enabled);
    }

    public EditText getAccountNameEdit() {
        return accountNameEdit;
    }

    public EditText getPasswordEdit() {
        return passwordEdit;
    }

    public EditText getConfirmPasswordEdit() {
        return confirmPasswordEdit;
    }
}

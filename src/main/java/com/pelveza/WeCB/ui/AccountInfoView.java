/*
 * Dialog view that shows an account's login name, type and shop name, parsed from a JSON string,
 * with a share button styled by the current skin. onViewReady looks up the views, registers the
 * share click and then applies the skin background. bindAccount parses the string and sets each
 * text only when its JSON value is present and non-empty, so missing values leave earlier text in
 * place.
 */
package com.pelveza.WeCB.ui;

import android.graphics.drawable.Drawable;
import android.widget.Button;
import android.widget.TextView;

import com.fennotix.framework.mvp.impl.base.DialogBaseView;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.skin.SkinManager;
import com.pelveza.WeCB.util.TextChecks;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountInfoView extends DialogBaseView {

    TextView accountNameText, typeText, shopText;

    Button shareButton;

    @Override
    protected void onViewReady() {
        accountNameText = (TextView) (getRootView()
                .findViewById(R.id.tv_accountName));
        typeText = (TextView) (getRootView().findViewById(R.id.tv_accountType));
        shopText = (TextView) (getRootView().findViewById(R.id.tv_shopName));
        shareButton = (Button) (getRootView().findViewById(R.id.share_to_friend));
        // Taps reach the inherited onClick of DialogBaseView, since this class does not override
        // it.
        shareButton.setOnClickListener(this);

        applyButtonStyle();
    }

    private void applyButtonStyle() {
        SkinManager skinManager = SkinManager.getInstance(getContext());
        // With no skin manager, the button keeps its layout background.
        if (null == skinManager) {
            return;
        }

        int id = skinManager.getResourceId("selector_main_button", "drawable");
        Drawable drawable = skinManager.getSkinDrawable(id);

        // A skin without this drawable leaves the default background in place.
        if (null != drawable) {
            shareButton.setBackgroundDrawable(drawable);
        }
    }

    /**
     * 绑定账号信息
     */
    public void bindAccount(String account) {
        if (!TextChecks.isEmpty(account)) {
            try {
                JSONObject jObject = new JSONObject(account);
                if (null != jObject) {
                    // optString returns an empty string for a missing key, so missing fields fail
                    // the isEmpty checks below and are skipped.
                    String number = jObject.optString("loginName");
                    String type = jObject.optString("typeDesc");
                    String shopName = jObject.optString("shortName");
                    if (!TextChecks.isEmpty(number)) {
                        accountNameText.setText(number);
                    }
                    if (!TextChecks.isEmpty(type)) {
                        typeText.setText(type);
                    }
                    if (!TextChecks.isEmpty(shopName)) {
                        shopText.setText(shopName);
                    }
                }
            } catch (JSONException e) {
                // Only the JSONObject constructor can throw here. On malformed JSON, the stack
                // trace is printed and no view is changed.
                e.printStackTrace();
            }

        }
    }

}

/*
 * Settings screen offering three actions: opening the skin picker, opening the help document in
 * the in-app browser, and logging out after a confirmation dialog. The activity registers itself
 * with the app as a theme listener, so applyPrimaryColor runs both at creation and on every theme
 * change, recolouring the toolbar and logout button from the current skin. The logout callback is
 * one shared field that is passed to the logout request and unregistered from ApiRequester in
 * onDestroy.
 */
package com.pelveza.WeCB.subactivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fennotix.ui.dialog.UpdateDialog;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.BaseActivity;
import com.pelveza.WeCB.activity.WebBrowser;
import com.pelveza.WeCB.api.ApiRequester;
import com.pelveza.WeCB.api.TransactionCallback;
import com.pelveza.WeCB.bean.PrivilegeBean;
import com.pelveza.WeCB.module.ThemeListener;
import com.pelveza.WeCB.skin.SkinManager;
import com.pelveza.WeCB.util.ActivityUtils;
import com.pelveza.WeCB.util.LogUtils;
import com.pelveza.WeCB.util.ToolbarUtils;

public class SettingActivity extends BaseActivity implements View.OnClickListener, ThemeListener {

    Button quitButton;
    TextView helpView;
    TextView themeView;
    /**
     * Created once per activity instance; this same object is passed to requestLogout and later
     * removed in onDestroy, so the requester stops holding it once the screen closes.
     */
    TransactionCallback logoutCallback = new SettingLogoutResponseCallback(this);

    /**
     * Must run after setContentView, because the lookups need the inflated layout, and before
     * applyPrimaryColor, which dereferences quitButton.
     */
    private void initViews() {
        this.quitButton = (Button)this.findViewById(R.id.btn_quit_login);
        this.quitButton.setOnClickListener(this);
        this.helpView = (TextView) this.findViewById(R.id.txt_helpDocument_setting);
        this.helpView.setOnClickListener(this);
        this.themeView = (TextView)this.findViewById(R.id.txt_theme_setting);
        this.themeView.setOnClickListener(this);
    }

    @Override
    public void applyPrimaryColor() {
        SkinManager sm = SkinManager.getInstance(this);
        if(sm != null) {
            int primaryColorId= sm.getResourceId("primaryColor", "color");
            // A zero id means the skin has no such colour, so the toolbar keeps whatever
            // background it already had.
            if(primaryColorId != 0) {
                int primaryColor = sm.getSkinColor(primaryColorId);
                this.getToolbar().setBackgroundColor(primaryColor);
            }

            primaryColorId = sm.getResourceId("selector_main_button", "drawable");
            Drawable drawable = sm.getSkinDrawable(primaryColorId);
            // The drawable id is not checked for zero; only a null drawable leaves the button's
            // background unchanged.
            if(drawable != null) {
                this.quitButton.setBackgroundDrawable(drawable);
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // An OK result from the skin screen (request 100) closes settings too.
        if(resultCode == RESULT_OK && requestCode == 100) {
            this.finish();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.txt_theme_setting:
                Intent themeIntent = new Intent(this, SkinActivity.class);
                // Request code 100 is the one onActivityResult tests, so an OK result from the
                // skin screen also closes this one.
                this.startActivityForResult(themeIntent, 100);
                return;
            case R.id.btn_quit_login:
                UpdateDialog logoutDialog = new UpdateDialog(this);
                logoutDialog.setTitle(this.getString(R.string.quit_login));
                logoutDialog.setMessageText(this.getString(R.string.login_out_news));
                // The negative button gets a null listener, so it only shows the cancel label.
                logoutDialog.setButtonMessage(DialogInterface.BUTTON_NEGATIVE, this.getString(R.string.cancle), null);
                logoutDialog.setButtonListener(DialogInterface.BUTTON_POSITIVE, this.getString(R.string.sure), new SettingLogoutClickListener(this));
                logoutDialog.show();
                return;
            case R.id.txt_helpDocument_setting:
                // The URL is parsed into a PrivilegeBean titled with the help string, then handed
                // to WebBrowser as the parcelable extra "UrlBean" alongside moduleType "0".
                // Control then falls into default, which does nothing.
                String helpUrl = "http://help.example/n2hAdapter.do?notifyType=native&type=3&title=帮助文档&view=/client/moduleSystem/helpDoc.do";
                PrivilegeBean helpBean = PrivilegeBean.parseUrlToBean(helpUrl, this.getString(R.string.help_document), "");
                Intent helpIntent = new Intent(this, WebBrowser.class);
                helpIntent.putExtra("moduleType", "0");
                Bundle helpBundle = new Bundle();
                helpBundle.putParcelable("UrlBean", helpBean);
                helpIntent.putExtras(helpBundle);
                this.startActivity(helpIntent);
            default:
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before content is set, so this comes ahead of
        // super.onCreate and setContentView.
        this.requestWindowFeature(1);
        super.onCreate(savedInstanceState);
        LogUtils.logError("SettingActivity", "onCreate and savedInstanceState is " + (savedInstanceState != null?savedInstanceState.toString():"null"));
        ActivityUtils.setup(this);
        this.setContentView(R.layout.setting);
        this.initViews();
        this.applyPrimaryColor();
        // Pairs with removeThemeListener in onDestroy; while registered, onThemeChanged reapplies
        // the skin colours.
        this.getWeCBApp().addThemeListener((ThemeListener) this);
    }

    @Override
    protected void onDestroy() {
        LogUtils.logError("SettingActivity", "onDestroy");
        ApiRequester.getInstance().removeListener(this.logoutCallback);
        this.getWeCBApp().removeThemeListener(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Analytics pause and resume are reported in matching lifecycle callbacks.
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onResume(this);
    }

    @Override
    public void setContentView(int layoutResId) {
        // Calling super first means the toolbar title and cancelable flag are applied only after
        // the layout is in place, for every layout this activity sets.
        super.setContentView(layoutResId);
        ToolbarUtils.setToolbarTitle(getToolbar(), R.string.setting);
        this.getSupportActionBar().setDisplayShowTitleEnabled(false);
        this.setCancelable(Boolean.valueOf(true));
    }

    public void sendLogoutRequest() {
        // Reuses the shared logoutCallback, which is why onDestroy can unregister it by reference.
        ApiRequester.getInstance().requestLogout(Integer.valueOf(15), this.logoutCallback, null);
    }

    @Override
    public void onThemeChanged() {
        this.applyPrimaryColor();
    }
}

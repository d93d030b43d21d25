package com.fennotix.framework.mvp.impl.presenter.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.fennotix.framework.mvp.imvp.vu.IBaseVu;
import com.fennotix.framework.view.LoadingDialog;

/**
 * Activity base of the vu screens. onCreate sets getContentViewId() as content, makes the vu of
 * getVuClass() by reflection and hands it the content, then calls onVuCreated and initData. An
 * activity that implements View.OnClickListener receives the clicks the vu passes on.
 */
public abstract class PresenterActivityBase<V extends IBaseVu> extends BaseActivity {
    V vu;
    LoadingDialog loadingDialog;

    /**
     * The vu class; it needs an accessible no-argument constructor.
     */
    public abstract Class<V> getVuClass();

    protected abstract int getContentViewId();

    /**
     * Runs just before the content view is set, for example to set the theme.
     */
    protected void beforeSetContentView() {
    }

    /**
     * The vu has found its views.
     */
    public void onVuCreated() {
    }

    /**
     * Runs once the views exist (after onVuCreated on a vu screen), to set up adapters and start
     * loading.
     */
    protected void initData() {
    }

    /**
     * Return true to hide the soft keyboard when a touch lands outside the focused text field.
     */
    public boolean willHideSoftKeyBoard() {
        return false;
    }

    @Override
    public boolean shouldHideKeyboard() {
        return willHideSoftKeyBoard();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createVu();
    }

    protected void createVu() {
        beforeSetContentView();
        setContentView(getContentViewId());
        try {
            vu = getVuClass().newInstance();
        } catch (InstantiationException e) {
            throw new IllegalStateException(e);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        if (this instanceof View.OnClickListener) {
            vu.setOnClickListener((View.OnClickListener) this);
        }
        ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
        vu.init(this, content.getChildAt(0));
        onVuCreated();
        initData();
    }

    public V getVuInstance() {
        return vu;
    }

    public Toolbar getToolBar() {
        return getToolbar();
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the loading dialog, made on first use, on the UI thread whichever thread calls it.
     */
    public void showDialog() {
        runOnUiThread(new Runnable() {
            public void run() {
                if (loadingDialog == null) {
                    loadingDialog = LoadingDialog.create(PresenterActivityBase.this);
                }
                if (!loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
            }
        });
    }

    public void dismissDialog() {
        runOnUiThread(new Runnable() {
            public void run() {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Adds fragments to the container rootLayoutId, each under its getFragmentTag(), and shows only
     * the one at showPosition.
     */
    public void addFragment(int rootLayoutId, int showPosition, PresenterFragmentBase[] fragments) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            transaction.add(rootLayoutId, fragments[i], fragments[i].getFragmentTag());
            if (i == showPosition) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
        }
        transaction.commit();
        getSupportFragmentManager().executePendingTransactions();
    }

    /**
     * Shows the fragment tagged showFragmentTag and hides the others, hideFragmentTag's
     * included; see switchFragmentByTag.
     */
    public void showFragment(String showFragmentTag, String hideFragmentTag) {
        switchFragmentByTag(showFragmentTag, hideFragmentTag);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (vu != null) {
            vu.onAfterResume();
        }
    }

    @Override
    protected void onPause() {
        if (vu != null) {
            vu.onBeforePause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        dismissDialog();
        if (vu != null) {
            vu.onDestroy();
        }
        super.onDestroy();
    }
}

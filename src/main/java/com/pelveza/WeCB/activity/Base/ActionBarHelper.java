package com.pelveza.WeCB.activity.Base;

import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

/**
 * Switches the action bar's home title and back arrow of a presenter screen.
 */
public class ActionBarHelper {
    final AppCompatActivity activity;

    public ActionBarHelper(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * The default title; screens that put their own title in the toolbar turn it off.
     */
    public void setHomeEnabled(boolean enabled) {
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(enabled);
        }
    }

    /**
     * The back arrow of the toolbar.
     */
    public void setBackEnabled(boolean enabled) {
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(enabled);
        }
    }
}

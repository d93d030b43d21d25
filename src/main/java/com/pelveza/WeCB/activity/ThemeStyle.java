/*
 * Table of the app's selectable themes, each pairing a primary and a dark colour resource with a
 * ThemeColor. The static block fills THEMES once, when the class loads, in the order default,
 * blue, pink. Each entry's getters return the values given to its constructor.
 */
package com.pelveza.WeCB.activity;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.Manager.ThemeColor;

import java.util.ArrayList;

public class ThemeStyle {
    /**
     * A list position identifies a theme: index 0 is DEFAULT, 1 BLUE and 2 PINK.
     */
    public static ArrayList THEMES;
    static {
        ThemeStyle BLACKThemeStyle = new ThemeStyle(R.color.primaryColor, R.color.primaryColorDark,ThemeColor.DEFAULT);
        ThemeStyle BLUEThemeStyle =new ThemeStyle(R.color.primaryColor_blue,R.color.primaryColorDark_blue,ThemeColor.BLUE);
        ThemeStyle PINKThemeStyle =new ThemeStyle(R.color.primaryColor_pink,R.color.primaryColorDark_pink,ThemeColor.PINK);
        THEMES = new ArrayList();
        THEMES.add(BLACKThemeStyle);
        THEMES.add(BLUEThemeStyle);
        THEMES.add(PINKThemeStyle);
    }

    public ThemeStyle(int primaryColorRes, int primaryColorDarkRes,ThemeColor themeColor) {
        this.primaryColorRes = primaryColorRes;
        this.primaryColorDarkRes = primaryColorDarkRes;
        this.themeType = themeColor;
    }
    private int primaryColorRes;
    private int primaryColorDarkRes;
    private ThemeColor themeType;

    public int getPrimaryColorRes() {
        return primaryColorRes;
    }

    public int getPrimaryColorDarkRes() {
        return primaryColorDarkRes;
    }

    public ThemeColor getThemeType(){
        return themeType;
    }
}

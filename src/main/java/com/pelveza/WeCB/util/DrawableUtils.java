package com.pelveza.WeCB.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.widget.Button;
import android.widget.RadioButton;

import com.fennotix.ui.util.ViewUtils;
import com.pelveza.WeCB.R;

public class DrawableUtils {
    public static Drawable getDrawableByName(Context context, String drawableName){
        Drawable drawable = null;
        // Null context or name returns null.
        if(context == null || drawableName == null){
            return  drawable;
        }
        try{
            String packName = context.getPackageName();
            Resources resources = context.getResources();
            // An unknown name gives id 0; getDrawable then throws, which is caught, so null is
            // returned.
            int resId = resources.getIdentifier(drawableName,"drawable",packName);
            drawable = resources.getDrawable(resId);
        } catch (Exception e){
            e.printStackTrace();
        }
        return drawable;
    }

    public static GradientDrawable getRoundedBackground(Context context) {
        int strokeWidth = ViewUtils.dpToPx(context, 1);
        int bgColor = ViewUtils.getPressedColor(context);
        float cornerRadius = ViewUtils.dpToPx(context, 2);
        GradientDrawable drawable = ViewUtils.createRoundRect(strokeWidth, bgColor, cornerRadius, bgColor);
        return drawable;
    }

    public static void setRadioButtonStyle(Context context, int resId,
                                           RadioButton radioButton, int uncheckedTextColor,
                                           int checkedTextColor) {
        Resources resources = context.getResources();
        // Rows pair with textColors by index; the checked row comes first because the first
        // matching row wins, and the {0} row serves every other state.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_checked},
                new int[]{0}
        };
        int[] textColors = new int[]{checkedTextColor, uncheckedTextColor};
        ColorStateList textColorList = new ColorStateList(states, textColors);
        Drawable drawableTop = resources.getDrawable(resId);
        radioButton.setTextColor(textColorList);
        // The same list tints the icon, so it follows the text color.
        drawableTop = DrawableCompat.wrap(drawableTop);
        DrawableCompat.setTintList(drawableTop, textColorList);
        // Bounds must be set by hand; setCompoundDrawables does not size the drawable.
        drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(), drawableTop.getMinimumHeight());
        radioButton.setCompoundDrawables(null, drawableTop, null, null);
    }

    public static void setButtonBackground(Context context, Button button) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        GradientDrawable shapeHolo = getRoundedBackground(context);
        GradientDrawable shapeSelected = getRoundedGrayBackground(context);
        GradientDrawable shapeStroke = getRoundedStrokeBackground(context);
        // The first matching state wins: pressed beats disabled, and the empty set is the default,
        // so it must stay last.
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, shapeHolo);
        stateListDrawable.addState(new int[]{-android.R.attr.state_enabled}, shapeSelected);
        stateListDrawable.addState(new int[]{}, shapeStroke);
        button.setBackgroundDrawable(stateListDrawable);
    }
    public static boolean isImageFile(String path){
        if(TextChecks.isEmpty(path)){
            return false;
        }else{
            // Case-sensitive: "a.PNG" is not matched.
            return path.endsWith(".png")||path.endsWith(".jpg")||path.endsWith(".jpeg");
        }
    }
    public static GradientDrawable getRoundedGrayBackground(Context context) {
        int strokeWidth = ViewUtils.dpToPx(context, 1);
        float cornerRadius = ViewUtils.dpToPx(context,2);
        int bgColor = context.getResources().getColor(R.color.light_gray_transparent);

        GradientDrawable drawable = ViewUtils.createRoundRect(strokeWidth, bgColor, cornerRadius, bgColor);
        return drawable;
    }

    /**
     * Returns null, empty and "null" unchanged.
     */
    public static String stripExtension(String fileName){
        if(!TextChecks.isEmpty(fileName)){
            // Cuts at the first dot, e.g. "photo.v2.png" becomes "photo".
            int index = fileName.indexOf(".");
            if(index != -1){
                fileName = fileName.substring(0,index);
            }
        }
        return fileName;
    }
    public static GradientDrawable getRoundedStrokeBackground(Context context) {
        int strokeWidth = ViewUtils.dpToPx(context, 1);
        float cornerRadius = ViewUtils.dpToPx(context, 2);
        int strokeColor = ViewUtils.getNormalColor(context);
        GradientDrawable drawable = ViewUtils.createRoundRect(strokeWidth, strokeColor, cornerRadius, strokeColor);
        return drawable;
    }
}

/*
 * Builds theme-colored backgrounds and icons at runtime. Three rounded shapes with a 1dp stroke
 * and 2dp corners pass one color for both stroke and fill, and applyThemeStyleToButton combines
 * them into a state list. The radio helper tints the text and a top icon with the primary color
 * when checked.
 */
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

import com.fennotix.ui.util.DisplayUtil;
import com.pelveza.WeCB.R;

public class DrawableUtil {

    public static GradientDrawable createMainButtonDarkerShape(Context context){
        int strokeWidth = DisplayUtil.dip2px(context,1);
        float radius = DisplayUtil.dip2px(context,2);
        int color = DisplayUtil.getPrimaryDarkerColor(context);
        return DisplayUtil.createShape(strokeWidth,color,radius,color);
    }

    public static GradientDrawable createMainButtonDisableShape(Context context){
        int strokeWidth = DisplayUtil.dip2px(context, 1);
        float radius = DisplayUtil.dip2px(context,2);
        int color = context.getResources().getColor(R.color.light_gray_transparent);
        return DisplayUtil.createShape(strokeWidth,color,radius,color);
    }

    public static GradientDrawable createMainButtonNormalShape(Context context){
        int strokeWidth = DisplayUtil.dip2px(context,1);
        float radius = DisplayUtil.dip2px(context,2);
        int color = DisplayUtil.getPrimaryColor(context);
        return DisplayUtil.createShape(strokeWidth,color,radius,color);
    }

    public static void applyThemeStyleToButton(Context context, Button btn){
        StateListDrawable stateListDrawable = new StateListDrawable();
        // A StateListDrawable uses the first matching entry, so pressed must precede disabled and
        // the empty catch-all set must come last, or it would match every state.
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed},createMainButtonDarkerShape(context));
        stateListDrawable.addState(new int[]{-android.R.attr.state_enabled},createMainButtonDisableShape(context));
        stateListDrawable.addState(new int[]{},createMainButtonNormalShape(context));
        btn.setBackgroundDrawable(stateListDrawable);
    }

    public static void applyThemeToRadioButton(Context context, int drawableId, RadioButton rb, int normalColor){
        Resources res = context.getResources();
        // The {0} entry matches any state, so it is the fallback for unchecked: checked uses the
        // primary color, everything else normalColor.
        final int[][] states = new int[][]{
                new int[]{android.R.attr.state_checked},
                new int[]{0}
        };
        int[] colors = new int[]{DisplayUtil.getPrimaryColor(context), normalColor};
        ColorStateList csl = new ColorStateList(states, colors);
        Drawable is = res.getDrawable(drawableId);
        rb.setTextColor(csl);
        // Wrapping lets the tint list apply to this drawable across API levels.
        is= DrawableCompat.wrap(is);
        DrawableCompat.setTintList(is, csl);
        // setCompoundDrawables does not size the drawable, so bounds come from its minimum size
        // here; with empty bounds the icon would draw nothing.
        is.setBounds(0, 0, is.getMinimumWidth(), is.getMinimumHeight());
        rb.setCompoundDrawables(null, is, null, null);
    }
}

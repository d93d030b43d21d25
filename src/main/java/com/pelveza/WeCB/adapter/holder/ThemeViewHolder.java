/*
 * Shows one theme swatch. Its background takes the theme's primary color, and its indicator,
 * tinted with the dark primary color, appears only on the selected position reported through
 * SelectionListener.
 */
package com.pelveza.WeCB.adapter.holder;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import com.fennotix.framework.ui.recycler.SelectionListener;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.ThemeStyle;
import com.pelveza.WeCB.adapter.holder.base.ImageLoadingHolder;

public class ThemeViewHolder extends ImageLoadingHolder implements SelectionListener {

    /**
     * Defaults to 0, so the first theme appears selected until onSelectionChanged is called.
     */
    int selectedPosition;

    View layoutView;
    ImageView indicatorView;

    public ThemeViewHolder(View itemView) {
        super(itemView);
    }

    public static ThemeViewHolder create(Context context) {
        return new ThemeViewHolder(View.inflate(context, R.layout.item_theme_desc, null));
    }

    public void bindTheme(int position, ThemeStyle themeStyle, int type) {
        // INVISIBLE rather than GONE keeps the indicator's space, so a row has the same layout
        // whether it is selected or not.
        indicatorView.setVisibility(position == selectedPosition ? View.VISIBLE : View.INVISIBLE);
        ((GradientDrawable) indicatorView.getBackground())
                .setColor(getContext().getResources().getColor(themeStyle.getPrimaryColorDarkRes()));
        ((GradientDrawable) layoutView.getBackground())
                .setColor(getContext().getResources().getColor(themeStyle.getPrimaryColorRes()));
    }

    @Override
    public void onSelectionChanged(int position) {
        selectedPosition = position;
    }

    @Override
    public void onBindItem(int position, Object data, int type) {
        bindTheme(position, (ThemeStyle) data, type);
    }

    @Override
    public void onBindPosition(int position) {
        // bindTheme later casts both backgrounds to GradientDrawable, so these views must use that
        // drawable type.
        layoutView = itemView.findViewById(R.id.layout_item_theme);
        indicatorView = findImageView(R.id.iv_item_theme);
    }
}

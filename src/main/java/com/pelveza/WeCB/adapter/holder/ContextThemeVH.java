/*
 * Draws one theme choice in a single-check list. An outer shape is filled with the theme's primary
 * color, and an inner marker is filled with its dark primary color and shown only at the checked
 * position. setCheckedPosition, from SingleCheckAdapter.ISingleChecked, stores the position that
 * bindData compares against, so it must be called before bindData for the marker to be right.
 */
package com.pelveza.WeCB.adapter.holder;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import com.fennotix.framework.ui.recyclerview.SingleCheckAdapter;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.ThemeStyle;
import com.pelveza.WeCB.adapter.holder.abs.RecyclerViewItemImpl;

public class ContextThemeVH extends RecyclerViewItemImpl<ThemeStyle> implements SingleCheckAdapter.ISingleChecked {
    /**
     * Starts at 0, so position 0 shows the marker until another position is set.
     */
    int mCheckedPosition;
    View mBackView;
    ImageView mInnerView;

    public static ContextThemeVH newInstance(Context context) {
        return new ContextThemeVH(View.inflate(context, R.layout.item_theme_desc, null));
    }

    public ContextThemeVH(View itemView) {
        super(itemView);
    }


    @Override
    public void bindView(int mViewType) {
        mBackView = itemView.findViewById(R.id.layout_item_theme);
        mInnerView = findImageView(R.id.iv_item_theme);
    }

    @Override
    public void bindData(int position, ThemeStyle mItem, int mViewType) {
        mInnerView.setVisibility(position == mCheckedPosition ? View.VISIBLE : View.INVISIBLE);
        // The casts need the layout's backgrounds to be GradientDrawable shapes; setColor changes
        // each shape's fill.
        GradientDrawable inner = (GradientDrawable) mInnerView.getBackground();
        inner.setColor(getContext().getResources().getColor(mItem.getPrimaryColorDarkRes()));
        GradientDrawable out = (GradientDrawable) mBackView.getBackground();

        out.setColor(getContext().getResources().getColor(mItem.getPrimaryColorRes()));

    }

    @Override
    public void setCheckedPosition(int checkedPosition) {
        mCheckedPosition = checkedPosition;
    }
}

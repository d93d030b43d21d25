/*
 * Outlines each visible RecyclerView child with a one-pixel stroke in a caller-given color, set to
 * the child's exact layout bounds during onDraw. No gap is reserved between items, and onDraw
 * paints beneath the item views, so the outline sits on the items' own edges.
 */
package com.fennotix.framework.ui.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private int dividerSize;
    int color;
    Drawable divider;
    Context context;
    public GridItemDecoration(Context context, int color) {
        this.context = context;
        this.color = color;
        // This runs after color is assigned because createDivider reads it. A subclass override
        // also runs here, before that subclass's own fields are initialized.
        divider = createDivider();
        dividerSize = 24;
    }
    protected Drawable createDivider(){
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,null);
        drawable.setStroke(1, color);
        return drawable;
    }
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getLeft();
            final int right = child.getRight();
            final int top = child.getTop();
            final int bottom = child.getBottom();
            Log.e("GridLayoutItemDecoration","onDraw : position = " + i + " left = " + left + " right + " +  right + " top + " + top + " bottom + " + bottom);
            // The bounds are the child's raw layout edges and ignore its margins and translation.
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    }
}

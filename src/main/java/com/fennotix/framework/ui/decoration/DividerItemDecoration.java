/*
 * Draws a theme-supplied divider after each visible RecyclerView item and reserves matching space
 * through item offsets, below items in a vertical list or to their right in a horizontal one. The
 * constructor takes the drawable from the theme's listDivider attribute and checks the
 * orientation. onDraw and getItemOffsets branch on that same orientation, so each painted strip
 * lands in the gap that was reserved for it.
 */
package com.fennotix.framework.ui.decoration;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

        /**
         * A single attribute, so index 0 of the resulting TypedArray is listDivider.
         */
        private static final int[] ATTRS = new int[]{
                android.R.attr.listDivider
        };

        private Drawable divider;
        private int orientation;
        private int dividerHeight;

        public DividerItemDecoration(Context context, int orientation) {
            TypedArray a = context.obtainStyledAttributes(ATTRS);
            divider = a.getDrawable(0);
            a.recycle();
            // Read once here, so the theme must supply a divider. drawVertical uses this
            // height as the thickness.
            dividerHeight = divider.getIntrinsicHeight();
            setOrientation(orientation);
        }

        /**
         * Only LinearLayout.HORIZONTAL or VERTICAL is accepted and anything else throws, so the
         * else branches in onDraw and getItemOffsets always mean horizontal.
         */
        public void setOrientation(int orientation) {
            if (orientation != LinearLayout.HORIZONTAL && orientation != LinearLayout.VERTICAL) {
                throw new IllegalArgumentException("invalid orientation");
            }
            this.orientation = orientation;
        }

        /**
         * RecyclerView reaches this older overload through the default body of the State-taking
         * onDraw.
         */
        @Override
        public void onDraw(Canvas c, RecyclerView parent) {
            super.onDraw(c, parent);
            if (orientation == LinearLayout.VERTICAL)
                drawVertical(c, parent);
            else
                drawHorizontal(c, parent);
        }

        @Override
        public void getItemOffsets(Rect outRect, int position, RecyclerView parent) {
            if (orientation == LinearLayout.VERTICAL)
                outRect.set(0, 0, 0, divider.getIntrinsicHeight());
            else
                outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }

        public void drawVertical(Canvas c, RecyclerView parent) {
            // The divider spans the list's width inside its padding: for example, a width of 1080
            // with 16 px padding on each side draws from 16 to 1064.
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();

            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The divider starts below the child's bottom margin and adds its translation, so
                // it moves with animating items. For example, bottom 200, margin 8 and
                // translationY 3.4 give top 211, and a 2 px divider then ends at 213.
                int top = child.getBottom() + params.bottomMargin + Math.round(ViewCompat.getTranslationY(child));
                int bottom = top + dividerHeight;
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }

        public void drawHorizontal(Canvas c, RecyclerView parent) {
            int top = parent.getPaddingTop();
            int bottom = parent.getHeight() - parent.getPaddingBottom();

            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                int left = child.getRight() + params.rightMargin + Math.round(ViewCompat.getTranslationX(child));
                // Thickness is the drawable's intrinsic width, matching what getItemOffsets
                // reserves, since this divider runs vertically.
                int right = left + divider.getIntrinsicWidth();
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }

        }
}

/*
 * Lays out thumbnail cells as a grid of equal squares three to a row with a fixed gap between
 * them, or as one cell two thirds wide sized by the picture's own aspect ratio. setThumbnailItems
 * keeps one child cell per item and hands each cell with its item to the loader. onMeasure then
 * sizes every cell alike from the items list and the single flag set by prepare. onLayout places
 * child i at column i % 3 and row i / 3.
 */
package com.fennotix.ui.thumbail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Thumbnail grid: three square cells a row, or one picture alone at its own aspect ratio.
 */
public class ThumbnailGridLayout extends ViewGroup {

    static final int COLUMNS = 3;

    List<? extends Thumbnail> items = new ArrayList<Thumbnail>();
    ThumbnailLoader loader;
    boolean single;
    int spacing;

    public ThumbnailGridLayout(Context context) {
        this(context, null);
    }

    public ThumbnailGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Gap of 4 dp in pixels, rounded; at density 2 it is 8 px.
        spacing = Math.round(4 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * @param single true: a single picture is shown two thirds wide at its own aspect ratio
     */
    public void prepare(boolean single) {
        this.single = single;
        requestLayout();
    }

    public void setThumbnailLoader(ThumbnailLoader loader) {
        this.loader = loader;
    }

    /**
     * Cells are reused; surplus cells are removed and reported to the loader. Every item, EMPTY
     * ones included, goes to the loader.
     */
    public void setThumbnailItems(List<? extends Thumbnail> items) {
        this.items = items;
        // Surplus cells go from the end so the cells that stay keep their indexes, and the loader
        // hears of each removed one.
        while (getChildCount() > items.size()) {
            ThumbnailImageView cell = (ThumbnailImageView) getChildAt(getChildCount() - 1);
            removeViewAt(getChildCount() - 1);
            if (loader != null) {
                loader.onRemoveThumbnail(this, cell);
            }
        }
        for (int i = 0; i < items.size(); i++) {
            ThumbnailImageView cell;
            if (i < getChildCount()) {
                cell = (ThumbnailImageView) getChildAt(i);
            } else {
                cell = new ThumbnailImageView(getContext());
                cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
                addView(cell);
            }
            // Cleared first so a reused cell doesn't show its previous picture while the loader
            // works.
            cell.setImageDrawable(null);
            if (loader != null) {
                loader.loadThumbnail(this, cell, items.get(i));
            }
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        int cellWidth;
        int cellHeight;
        // Ceiling division: 4 cells make (4 + 2) / 3 = 2 rows, and 0 cells make 0 rows.
        int rows = (count + COLUMNS - 1) / COLUMNS;
        // The single layout needs both the flag and exactly one cell; with more cells the flag has
        // no effect. Example: width 900 gives a cell 600 wide, and a 400x300 picture gives a
        // height of 600 * 300 / 400 = 450.
        if (single && count == 1) {
            Thumbnail item = items.get(0);
            cellWidth = width * 2 / 3;
            // With no size known the picture is shown square.
            cellHeight = item.getThumbnailWidth() > 0 && item.getThumbnailHeight() > 0
                    ? cellWidth * item.getThumbnailHeight() / item.getThumbnailWidth() : cellWidth;
        } else {
            // The two gaps are taken out before dividing: width 900 with 8 px gaps gives (900 -
            // 16) / 3 = 294, and the leftover pixels stay at the right edge.
            cellWidth = (width - spacing * (COLUMNS - 1)) / COLUMNS;
            cellHeight = cellWidth;
        }
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY));
        }
        // Height covers the rows and the gaps between them only, so 2 rows of 294 give 2 * 294 + 8
        // = 596, and no cells give 0.
        setMeasuredDimension(width, rows == 0 ? 0 : rows * cellHeight + (rows - 1) * spacing);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Position comes from the measured size, which is the same for every cell, so the
            // single cell sits at the top left.
            int left = (i % COLUMNS) * (child.getMeasuredWidth() + spacing);
            int top = (i / COLUMNS) * (child.getMeasuredHeight() + spacing);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }
}

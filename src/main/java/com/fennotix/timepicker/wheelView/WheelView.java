/*
 * Wraps a string WheelAdapter in a TextAdapter, which makes one centred TextView per string, and
 * hands it to the parent wheel, which scrolls and draws those rows. onDraw then lays the wheel_val
 * band over the middle slot and draws the label just right of the current string. The listener
 * methods take this package's listener types and adapt them to the parent's, so callers are always
 * handed this subclass. setAdapter must release the old TextAdapter so a replaced string adapter
 * stops notifying the wheel.
 */
package com.fennotix.timepicker.wheelView;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennotix.timepicker.DrawableRes;

/**
 * 文字滚轮: shows the strings of a {@link WheelAdapter}, the current one on the wheel_val band with
 * the label beside it. Scrolling is the one of the view wheel it extends.
 */
public class WheelView extends com.fennotix.timepicker.wheelView2.WheelView {

    /**
     * Used for the row text, the label paint and the row padding, so label and rows match in size.
     */
    private static final int TEXT_SIZE_SP = 18;

    private WheelAdapter adapter;
    private TextAdapter textAdapter;
    private String label;
    private final Drawable centerDrawable;
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(DrawableRes.wheel_bg);
        centerDrawable = getResources().getDrawable(DrawableRes.wheel_val);
        // Converted from sp to pixels because Paint takes pixels, while TextView.setTextSize in
        // getView takes sp.
        labelPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP,
                getResources().getDisplayMetrics()));
    }

    /**
     * A null adapter clears the parent's rows; setViewAdapter also brings the current item back
     * within the new item count.
     */
    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        if (textAdapter != null) {
            // Unregisters the old TextAdapter from its string adapter, which would otherwise keep
            // notifying this wheel.
            textAdapter.release();
        }
        textAdapter = adapter == null ? null : new TextAdapter(getContext(), adapter);
        setViewAdapter(textAdapter);
    }

    /**
     * Shown right of the current item; null shows none.
     */
    public void setLabel(String label) {
        this.label = label;
        // The label is drawn in onDraw, not in a row view, so only a redraw shows the change.
        invalidate();
    }

    /**
     * Each call adds a new wrapper, so a listener added twice hears each change twice.
     */
    public void addChangingListener(final OnWheelChangedListener listener) {
        addChangingListener(new com.fennotix.timepicker.wheelView2.OnWheelChangedListener() {
            @Override
            public void onChanged(com.fennotix.timepicker.wheelView2.WheelView wheel, int oldValue, int newValue) {
                listener.onChanged(WheelView.this, oldValue, newValue);
            }
        });
    }

    public void addScrollingListener(final OnWheelScrollListener listener) {
        addScrollingListener(new com.fennotix.timepicker.wheelView2.OnWheelScrollingListener() {
            @Override
            public void onScrollingStarted(com.fennotix.timepicker.wheelView2.WheelView wheel) {
                listener.onScrollingStarted(WheelView.this);
            }

            @Override
            public void onScrollingFinished(com.fennotix.timepicker.wheelView2.WheelView wheel) {
                listener.onScrollingFinished(WheelView.this);
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The parent draws the rows and shadows first, so the band drawn next lies over the middle
        // row.
        super.onDraw(canvas);
        // Same formula as the parent's middle slot, so the band lines up with the current row.
        int middle = (getHeight() - getItemHeight()) / 2;
        centerDrawable.setBounds(0, middle, getWidth(), middle + getItemHeight());
        centerDrawable.draw(canvas);
        String item = adapter == null ? null : adapter.getItem(getCurrentItem());
        if (label != null && item != null) {
            // Half the width plus half the text width reaches the right edge of the centred text,
            // plus a gap of a quarter of the text size: width 300, text 40 px, size 48 gives 170 +
            // 12 = 182.
            float x = (getWidth() + labelPaint.measureText(item)) / 2 + labelPaint.getTextSize() / 4;
            // Ascent is negative, so this puts the baseline where the text is centred vertically:
            // height 250, ascent -45, descent 12 gives 125 + 16.5 = 141.5.
            float y = getHeight() / 2 - (labelPaint.ascent() + labelPaint.descent()) / 2;
            canvas.drawText(label, x, y, labelPaint);
        }
    }

    /**
     * One centred TextView per string; redraws the wheel when the string adapter changes.
     */
    private static class TextAdapter extends com.fennotix.timepicker.wheelView2.WheelAdapter {
        final Context context;
        final WheelAdapter adapter;
        /**
         * Passes changes of the string adapter on to the parent wheel's observer, which re-clamps
         * the current item and re-measures.
         */
        final DataSetObserver observer = new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataChanged();
            }
        };

        TextAdapter(Context context, WheelAdapter adapter) {
            this.context = context;
            this.adapter = adapter;
            // Stays registered until release is called.
            adapter.registerDataSetObserver(observer);
        }

        void release() {
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getItemCount() {
            return adapter.getItemsCount();
        }

        @Override
        public View getView(int index, View convertView, ViewGroup parent) {
            // The parent hands back the view it drew in the same slot; it clears those views on
            // setViewAdapter, so each is a TextView this adapter made.
            TextView text = (TextView) convertView;
            if (text == null) {
                text = new TextView(context);
                text.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                text.setGravity(Gravity.CENTER);
                text.setTextSize(TEXT_SIZE_SP);
                // Half the text size turned into pixels, e.g. density 2 gives 18 px above and
                // below; this padding sets the row height, and so the wheel's item height.
                int padding = (int) (TEXT_SIZE_SP * context.getResources().getDisplayMetrics().density / 2);
                text.setPadding(0, padding, 0, padding);
            }
            // Set on every call because a reused view may have shown another index.
            text.setText(adapter.getItem(index));
            return text;
        }
    }
}

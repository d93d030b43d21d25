/*
 * Custom view that loads a drawable once while it is constructed and draws it at (50, 50) through
 * a red SRC_ATOP color filter. The filter turns every visible pixel red while keeping the bitmap's
 * alpha. onDraw then draws a quarter pie wedge over the same rectangle with a DST_ATOP paint.
 * Under DST_ATOP, pixels already drawn stay on top and the blue fill shows only where they are
 * transparent, so the draw order matters.
 */
package com.galnelor.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.galnelor.ColorIds;
import com.galnelor.Drawables;

public class PorterDuffXfermode extends View {

    Bitmap bitmap;

    Paint filterPaint;

    Paint fillPaint;

    Paint whitePaint;

    RectF arcBounds;

    public PorterDuffXfermode(Context context) {
        this(context, null);
    }

    public PorterDuffXfermode(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PorterDuffXfermode(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initPaints();
    }
    private void initPaints() {
        bitmap = BitmapFactory.decodeResource(getResources(), Drawables.test);

        fillPaint = new Paint();
        fillPaint.setColor(getContext().getResources().getColor(ColorIds.thislight_blue));
        // Fully qualified because this class's own name hides android.graphics.PorterDuffXfermode.
        fillPaint.setXfermode(new android.graphics.PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        filterPaint = new Paint();
        filterPaint.setColorFilter(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP));

        whitePaint = new Paint();
        whitePaint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        arcBounds = new RectF(50, 50, bitmap.getWidth() + 50, bitmap.getHeight() + 50);

        canvas.drawBitmap(bitmap, 50, 50, filterPaint);

        // Starts at 3 o'clock and sweeps 90 degrees clockwise; useCenter makes it a pie slice in
        // the lower-right quarter of the bitmap's area.
        canvas.drawArc(arcBounds, 0, 90, true, fillPaint);
    }

}

/*
 * Draws its image as a circle. When the drawable is a BitmapDrawable, onDraw builds a new
 * round-masked copy with toCircleBitmap on every draw and paints it at the view's top-left corner
 * at the bitmap's own pixel size. Any other drawable is drawn by the normal ImageView code. The
 * single paint field is shared by both methods, so onDraw resets it after the masking step.
 */
package com.pelveza.WeCB.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CircleImageView extends ImageView {

    /**
     * Shared paint; toCircleBitmap leaves the SRC_IN transfer mode on it, which is why onDraw
     * resets it before drawing.
     */
    private Paint paint = new Paint();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private Bitmap toCircleBitmap(Bitmap bitmap, int pixels) {
        //创建一张空白图片，使用给定的宽和高、ARGB_8888颜色质量
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap
                .getHeight(), Bitmap.Config.ARGB_8888);
        // 创建画布
        Canvas canvas = new Canvas(output);
        //画布的大小
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // 画笔
        paint.setAntiAlias(true);
        // Clears the new bitmap to fully transparent so pixels outside the circle stay clear.
        canvas.drawARGB(0, 0, 0, 0);
        // 设置画笔颜色
        paint.setColor(0xff424242);
        // 画园
        int s = bitmap.getWidth();
        // Centre and radius both come from the width with integer division: a 100-pixel-wide
        // bitmap gives centre (50,50) and radius 50, and a 101-pixel-wide one gives the same.
        canvas.drawCircle(s / 2, s / 2, s / 2, paint);
        // 设置图片取交集模式，即只显示园内图片
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // 画图
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 获取图片的drawable
        Drawable imgDrawable = getDrawable();
        if (imgDrawable instanceof BitmapDrawable) {
            // 获取图片的Bitmap
            Bitmap mbitmap = ((BitmapDrawable) imgDrawable).getBitmap();
            Bitmap bitmap = toCircleBitmap(mbitmap, 14);
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            final int right = width;
            final int bottom = height;
            Rect src = new Rect(0, 0, width, height);
            Rect dst = new Rect(0, 0, right, bottom);
            // Drops the SRC_IN mode left by toCircleBitmap; without this the view's canvas would
            // also be drawn in that mode.
            paint.reset();
            canvas.drawBitmap(bitmap, src, dst, paint);
        } else {
            super.onDraw(canvas);
        }
    }
}

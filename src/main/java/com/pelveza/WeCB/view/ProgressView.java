/*
 * Horizontal progress bar drawn by hand: a rounded outline, a rounded fill whose width follows a 0
 * to 100 progress, and a percentage label that rides at the end of the fill or sticks to the right
 * edge. updateProgress resets to 0 and lets its ProgressHandler animate up to the target, while
 * setProgress jumps straight to a value and redraws.
 */
package com.pelveza.WeCB.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.galnelor.util.DensityUtils;
import com.pelveza.WeCB.R;

public class ProgressView extends View{
	
	private int progress;
	private int inset=5;
	private int strokeWidth=3;
	
	Paint paint, textPaint;
	private String progressText="";
	private ProgressHandler handler=null;
	
	public ProgressView(Context context) {
		this(context, null);
	}
	
	public ProgressView(Context context, AttributeSet attrs){
		this(context, attrs, 0);
	}
	
	public ProgressView(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		initPaints();
	}
	
	private void initPaints(){
		paint = new Paint();
		paint.setStyle(Paint.Style.FILL);
		paint.setStrokeWidth(strokeWidth);
		paint.setAntiAlias(true);
		paint.setColor(this.getResources().getColor(R.color.main_red));
		
		textPaint = new Paint();
		textPaint.setColor(this.getResources().getColor(R.color.main_red));
		handler = new ProgressHandler(this);
	}
	
	private void updateText(){
		progressText = progress+"%";
	}
	
	public int getProgress(){
		return progress;
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// The height, run through DensityUtils.pxToDp, serves as both the corner radius and the
		// basis for the text size.
		int radius = DensityUtils.pxToDp(this.getContext(), this.getHeight());
		
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawRoundRect(new RectF(strokeWidth, strokeWidth, this.getWidth()-strokeWidth, this.getHeight()-strokeWidth), radius, radius, paint);
		paint.setStyle(Paint.Style.FILL);
		
		// The right edge of the fill is progress percent of the full width minus inset and stroke,
		// so width 200 at 50 gives 92.
		canvas.drawRoundRect(new RectF(inset+strokeWidth, inset+strokeWidth, progress/100f*this.getWidth()-inset-strokeWidth, this.getHeight()-inset-strokeWidth), 
				DensityUtils.pxToDp(this.getContext(), this.getHeight()-inset-strokeWidth), 
				DensityUtils.pxToDp(this.getContext(), this.getHeight()-inset-strokeWidth), paint);
		
		Rect rect=new Rect();
		// With inset 5 and stroke 3, integer division makes the text size the radius minus 4.
		textPaint.setTextSize(radius-(strokeWidth+inset)/2);
		
		textPaint.getTextBounds(progressText, 0, progressText.length(), rect);
		int w = rect.right-rect.left;
		int h = Math.abs(rect.top-rect.bottom);
		
		// The label follows the fill only while the space to its right, minus inset and 5 px, is
		// wider than the label. At width 200 and progress 90 that space is 10, so a 20 px label is
		// pinned at x 172.
		if(this.getWidth()-progress/100f*this.getWidth()-inset-5>w){
			canvas.drawText(progressText, progress/100f*this.getWidth(), this.getHeight()/2+h/2, textPaint);
		}else{
			canvas.drawText(progressText, this.getWidth()-inset-strokeWidth-w, this.getHeight()/2+h/2, textPaint);
		}
	}

	public void setProgress(int progress) {
		this.progress = progress;
		updateText();
		this.invalidate();
	}
	
	int targetProgress;
	/**
	 * Restarting clears every queued message, including the endless redraw loop, so only one
	 * animation runs at a time.
	 */
	public void updateProgress(int targetProgress){
		this.targetProgress = targetProgress;
		this.progress = 0;
		updateText();
		handler.removeCallbacksAndMessages(null);
		handler.sendEmptyMessage(1);	
	}
}

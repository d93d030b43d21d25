/*
 * Draws a row of dots centered in the view, one per page, with one highlighted dot that follows a
 * ViewPager. onDraw recomputes each dot's x center from the count, radius and spacing, then paints
 * the row and the highlight. As a page-change listener, onPageSelected stores the page, and
 * onPageScrolled slides the highlight between dot centers by the scroll offset. The highlight
 * snaps to the stored page once the offset is near 0 or 1. Radius and spacing come from styleable
 * attributes, defaulting to 10 px.
 */
package com.pelveza.WeCB.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.pelveza.WeCB.R;

public class PagerIndicatorView extends View implements ViewPager.OnPageChangeListener {
	
	private final String TAG = "PagerIndicatorView";
	public static final int DEFAULT_INTERVAL = 10;
	public static final int DEFAULT_RADIUS = 10;
	public static final int DEFAULT_POINT_COLOR = Color.parseColor("#EDEDED");
	public static final int DEFAULT_CHECK_COLOR = Color.parseColor("#FF00FF");
	
	private float p_interval; //指示点间距
	private int p_count = 1; //指示点个数
	private float p_radius =0; //指示点半径
	private int p_color; //指示点颜色
	private int p_checked_color;
	
	private Paint mPaint;
	private Context context ;
	private int[] positions;//保存坐标位置
	private int index = 0;//当前的点
	
	private int checkedPointPosition; //当前选择点的位置。
	
	public PagerIndicatorView(Context context) {
		this(context,null);
	}
	
	public PagerIndicatorView(Context context,AttributeSet attrs){
		super(context, attrs);
		this.context = context;
		TypedArray a=context.obtainStyledAttributes(attrs,R.styleable.Tinypoint);
		p_interval = a.getDimension(R.styleable.Tinypoint_interval, DEFAULT_INTERVAL);
		p_radius = a.getDimension(R.styleable.Tinypoint_radius, DEFAULT_RADIUS);
		p_color = a.getColor(R.styleable.Tinypoint_color, DEFAULT_POINT_COLOR);
		p_checked_color = a.getColor(R.styleable.Tinypoint_check_Color, DEFAULT_CHECK_COLOR);
		a.recycle();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Rebuilt on every draw; onPageScrolled reads it, so the highlight only moves after a
		// first draw.
		positions = new int[p_count];
		// One dot or none draws nothing.
		if(p_count > 1){
			//p_count >= 2
			//first point x coordinate for Even number
			int mFirstP ;
			if(isEvenNumber(p_count)){
				int left = p_count / 2;
				int middle = getWidth() / 2;
				// The two middle dots sit half a gap plus a radius from the center; e.g. width
				// 200, count 4, radius 10, gap 10 gives 100 - 15 - 30 = 55, then 85, 115, 145.
				int last = (int) (middle - (p_interval/2 + p_radius ) -((left-1)*(p_radius*2+p_interval)));
				mFirstP = last;
			}else{
			//first point x coordinate for odd number
				int mMiddle = getWidth() / 2 ;
				int left = p_count /2;
				// The middle dot is at the center; e.g. width 200, count 3, radius 10, gap 10
				// gives 100 - 30 = 70, then 100, 130.
				int middle = (int) (mMiddle - left*(p_radius*2+p_interval));
				mFirstP = middle;
			}
			positions[0] = mFirstP;
			for(int i = 0 ; i < p_count-1; i ++ ){
				positions[i + 1] = (int) (positions[i] + (p_radius*2 + p_interval));
			}	
			
			drawIndicator(canvas);
			drawCheckedIndicator(canvas);
		}
		
	}
	
	private void drawIndicator(Canvas canvas ){
		mPaint = new Paint();
		mPaint.setColor(p_color);
		mPaint.setStyle(Paint.Style.FILL);
		mPaint.setAntiAlias(true);
		int mY = getHeight() / 2;
		for(int p : positions){
			canvas.drawCircle(p, mY, p_radius, mPaint);
		}
	}
	
	private void drawCheckedIndicator(Canvas canvas){
	   if(p_count == 0 ){
		   return;
	   }
	   // 0 stands for not yet set, so the first draw puts the highlight on the stored page's dot.
	   if(checkedPointPosition == 0){
		   checkedPointPosition = positions[index];
	   }
       mPaint.setColor(p_checked_color);	
       //center point y coordinate 
       int mY = getHeight() / 2;
       canvas.drawCircle(checkedPointPosition, mY, p_radius, mPaint);	
	}
	
	public void setCount(int count){
		this.p_count = count;
		invalidate();
	}
	
	public void setRadius(int r){
		this.p_radius= r;
		invalidate();
	}
	
	public void setCheckPointColor(int color){
		this.p_checked_color = color;
		invalidate();
	}
	
	@Override
	public void invalidate() {
		super.invalidate();
	}
	
	public boolean isEvenNumber(int n){
		return n % 2 == 0;
	}
	
	public void Log(String message){
		Log.d(TAG, message);
	}
	
	private int oldPage;
	private State mState;

	private static enum State {
		IDLE, GOING_LEFT, GOING_RIGHT
	}


	
	@Override
	public void onPageScrollStateChanged(int state) {		
	}

	@Override
	public void onPageScrolled(int position,
			float positionOffset, int positionOffsetPixels) {
		// A position equal to the recorded page means the next page is coming in, so the scroll
		// goes right.
		if(mState==State.IDLE && positionOffset>0){
			oldPage=getCurrentItem();
			mState=position==oldPage? State.GOING_RIGHT:State.GOING_LEFT;
		}
		boolean goingRight=position == oldPage;
		if(mState==State.GOING_RIGHT&&!goingRight)
			mState=State.GOING_LEFT;
		else if(mState==State.GOING_LEFT&&goingRight)
			mState=State.GOING_RIGHT;
		// Returns until dots have been placed; a first dot at x 0 counts as not placed.
		if(p_count == 0 || positions == null || positions[0 ] == 0 ){
			return;
		}
		
		// e.g. first dot 55, step 30, position 1, offset 0.5 gives 55 + 45 = 100, halfway between
		// dots.
		checkedPointPosition = positions[0] + (int) ((position + positionOffset) *(p_radius*2 + p_interval));
		
		invalidate();
		// Near either end the scroll has settled: the state resets and the highlight snaps to the
		// page stored by onPageSelected, which the pending redraw shows.
		if(isSmall(positionOffset)){
			mState=State.IDLE;
			checkedPointPosition = positions[0] +(int) (getCurrentItem()*(p_radius*2 + p_interval));
		}
	}
	
	private int getCurrentItem(){
		return index;
	}
	
	private boolean isSmall(float positionOffset){
		return Math.abs(positionOffset)<0.001||Math.abs(1-positionOffset)<0.001;
	}
	
	@Override
	public void onPageSelected(int index) {	
		this.index = index;
	}
}

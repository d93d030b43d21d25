/*
 * Main-loop driver for ProgressView. Message 1 steps the view's progress toward its
 * targetProgress, and message 0 keeps redrawing the view every refreshDelay ms. The view is held
 * through a weak reference, so both loops stop once the view has been collected.
 */
package com.pelveza.WeCB.view;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class ProgressHandler extends Handler{
	
	
	private WeakReference viewRef = null;
	int currentProgress = 0;

	/** 重绘间隔 单位：毫秒*/
	private int refreshDelay = 100;
	
	public ProgressHandler(ProgressView view){
		viewRef = new WeakReference(view);
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch(msg.what){
		case 0:
			if(viewRef.get()!=null){
				((ProgressView)viewRef.get()).invalidate();
				sendEmptyMessageDelayed(0, refreshDelay);
			}
				
			break;
		case 1: // 匀速动画，动画步长为5
			ProgressView view = (ProgressView)viewRef.get();
			if(view == null){
				break;
			}
			currentProgress = view.getProgress();
			
			// Progress moves in steps of 5 every 30 ms. For a target of 12 it goes 0, 5, 10, then
			// 15 is clamped to 12 and the redraw loop starts.
			if(currentProgress< view.targetProgress){
				currentProgress+=5;
			}
			if(currentProgress >= view.targetProgress ){
				currentProgress = view.targetProgress;
				view.setProgress(currentProgress);
				sendEmptyMessage(0);
			}else{
				view.setProgress(currentProgress);
				sendEmptyMessageDelayed(1, 30);
			}
			break;
		}
	}
	
	
}

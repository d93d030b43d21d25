/*
 * Two-state button that draws nothing of its own; its background switches between an on drawable
 * and an off drawable whenever the checked state is set. The drawables come from SwitchButton
 * attributes in the two-argument constructor, or from setImgON and setImgOFF.
 */
package com.pelveza.WeCB.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;

public class SwitchButton extends CompoundButton{
	
	private Drawable offDrawable;
	private Drawable onDrawable;
	
	public SwitchButton(Context context) {
		super(context);
	}

	public SwitchButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, com.pelveza.WeCB.Styleable.SwitchButton, 0, 0);
		try{
			// Index 1 holds the off image and index 0 holds the on image.
			offDrawable = typedArray.getDrawable(1);
			onDrawable = typedArray.getDrawable(0);
		}catch(Exception e){
			e.printStackTrace();
		}
		typedArray.recycle();
	}

	public SwitchButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onFinishInflate() {
		// Applies the background that matches the initial state after inflation.
		udpateDrawable();
		super.onFinishInflate();
	}
	
	@SuppressWarnings("deprecation")
	public void udpateDrawable(){
		if(this.isChecked()){
			this.setBackgroundDrawable(onDrawable);
		}else{
			this.setBackgroundDrawable(offDrawable);
		}
	}

	/**
	 * A new image takes effect only on the next setChecked or udpateDrawable call.
	 */
	public void setImgOFF(Drawable drawable){
		this.offDrawable = drawable;
	}
	
	public void setImgON(Drawable drawable){
		this.onDrawable=drawable;
	}
	
	@Override
	public void setChecked(boolean checked) {
		super.setChecked(checked);
		udpateDrawable();
	}
}

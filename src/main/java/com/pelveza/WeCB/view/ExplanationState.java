package com.pelveza.WeCB.view;

/**
 * States the explanation view moves through during its show and hide animations.
 */
enum ExplanationState {
	
	/** 说明显示完毕 **/
	SHOW,
	
	/** 说明隐藏完毕 **/
	HIDE,
	
	/** 说明正在动画中 **/
	ANIMATING;
}

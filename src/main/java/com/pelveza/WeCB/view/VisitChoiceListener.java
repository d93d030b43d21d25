/*
 * Callback that receives the index of the chosen visit option button.
 */
package com.pelveza.WeCB.view;

public interface VisitChoiceListener {
	
	public void onVisitChoice(int button);
}

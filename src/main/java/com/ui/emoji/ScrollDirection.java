/*
 * Scroll states the page indicator tracks: idle, or moving either way.
 */
package com.ui.emoji;

enum ScrollDirection {
	IDLE, GOING_LEFT, GOING_RIGHT
}

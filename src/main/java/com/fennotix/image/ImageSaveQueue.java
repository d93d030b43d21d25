/*
 * Declares a private-constructor singleton that holds a LinkedList queue, a HashMap, and size
 * values of 1000 and 50.
 */
package com.fennotix.image;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Queue;

public class ImageSaveQueue {
	private static ImageSaveQueue instance = null;
	
	private Queue queue;
	private HashMap map;
	private int maxSize ;
	private int trimSize ;

	private ImageSaveQueue() {
		queue = new LinkedList();
		map = new HashMap();
		maxSize = 1000;
		trimSize = 50;
	}
}

package com.pelveza.WeCB.bean.health;

import java.io.Serializable;
import java.util.Map;

/**
 * Carries a map of health records through an Intent extra or a saved-state Bundle.
 */
public class SerializableMap implements Serializable {

	private final Map map;

	public SerializableMap(Map map) {
		this.map = map;
	}

	public Map getMap() {
		return map;
	}
}

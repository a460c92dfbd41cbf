package com.jalnebex.aage;

import java.io.Serializable;

/**
 * A map that the player is not on, with what the player has seen of it and where the player
 * stands when it is entered again.
 */
public class StoredMap implements Serializable {

	private static final long serialVersionUID = 1L;

	private Map map;
	private VisibilityMap visibility;
	private int x;
	private int y;

	public StoredMap(Map map, VisibilityMap visibility, int x, int y) {
		this.map = map;
		this.visibility = visibility;
		this.x = x;
		this.y = y;
	}

	public Map getMap() {
		return map;
	}

	public VisibilityMap getVisibility() {
		return visibility;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}
}

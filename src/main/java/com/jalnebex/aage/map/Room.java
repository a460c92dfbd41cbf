package com.jalnebex.aage.map;

import java.io.Serializable;

/**
 * A rectangle of ground cells in a DungeonMap.
 */
public class Room implements Serializable {

	private static final long serialVersionUID = 1L;

	int x;
	int y;
	int width;
	int height;

	public Room(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
}

package com.jalnebex.aage;

import java.io.Serializable;

/**
 * Anything that stands on one cell of a map and is drawn with its own tile.
 */
public class MapObject implements Serializable {

	private static final long serialVersionUID = 1L;

	protected int x;
	protected int y;
	protected Tile tile;

	public MapObject() {

	}

	public MapObject(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public MapObject(int x, int y, Tile tile) {
		this(x, y);
		this.tile = tile;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public Tile getTile() {
		return tile;
	}
}

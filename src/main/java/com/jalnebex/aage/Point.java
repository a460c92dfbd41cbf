/*
 * An immutable, serializable cell coordinate, used for map positions, path steps and starting
 * cells.
 */
package com.jalnebex.aage;

import java.io.Serializable;

public class Point implements Serializable {

	private static final long serialVersionUID = 1L;

	private int x;
	private int y;

	public Point(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}
}

package com.jalnebex.aage.map;

import com.jalnebex.aage.Map;
import com.jalnebex.aage.Point;
import com.jalnebex.aage.Tile;

import java.util.HashMap;

/**
 * The player's map before a game starts: blank cells and nothing else.
 */
public class BlankMap extends Map {

	private static final long serialVersionUID = 1L;

	public BlankMap(int seed) {
		super(seed, 80, 21);
		fill(Tile.BlankTile);
	}

	/**
	 * Nothing to build; the constructor blanks the map.
	 */
	public void generate(HashMap<String, Integer> param) {
	}

	public Point getStartingPosition() {
		return new Point(0, 0);
	}
}

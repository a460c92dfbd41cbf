/*
 * A passable '>' stair holding the seed of the map below. CaveMap places it with seed 0 and fills
 * in the child's seed through setChild.
 */
package com.jalnebex.aage.object;

import com.jalnebex.aage.MapObject;
import com.jalnebex.aage.Player;
import com.jalnebex.aage.Tile;

import net.slashie.libjcsi.CSIColor;

/**
 * The way down, to the map stored under toSeed.
 */
public class DownStair extends MapObject implements DownStairType {

	private static final long serialVersionUID = 1L;

	private int toSeed;

	public DownStair(int x, int y, int toSeed) {
		super(x, y, new Tile('>', CSIColor.WHITE, true));
		this.toSeed = toSeed;
	}

	public void setToSeed(int toSeed) {
		this.toSeed = toSeed;
	}

	/**
	 * Passes toSeed to the player's changeMap, with no check that a map exists for it.
	 */
	public void transport(Player player) {
		player.changeMap(toSeed);
	}
}

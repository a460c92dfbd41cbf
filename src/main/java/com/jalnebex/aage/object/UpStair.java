/*
 * A passable '<' stair holding the seed of the map above. CaveMap places it with seed 0, gives it
 * the parent's seed through setParent, and uses it as the starting position.
 */
package com.jalnebex.aage.object;

import com.jalnebex.aage.MapObject;
import com.jalnebex.aage.Player;
import com.jalnebex.aage.Tile;

import net.slashie.libjcsi.CSIColor;

/**
 * The way up, to the map stored under toSeed.
 */
public class UpStair extends MapObject implements UpStairType {

	private static final long serialVersionUID = 1L;

	private int toSeed;

	public UpStair(int x, int y, int toSeed) {
		super(x, y, new Tile('<', CSIColor.WHITE, true));
		this.toSeed = toSeed;
	}

	public void setToSeed(int toSeed) {
		this.toSeed = toSeed;
	}

	public void transport(Player player) {
		player.changeMap(toSeed);
	}
}

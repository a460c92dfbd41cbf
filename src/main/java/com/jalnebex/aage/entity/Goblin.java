/*
 * Defines the goblin: a brown 'g' tile with GoblinRace, placed at given coordinates on a map.
 */
package com.jalnebex.aage.entity;

import com.jalnebex.aage.Map;
import com.jalnebex.aage.Tile;
import com.jalnebex.aage.race.GoblinRace;

import net.slashie.libjcsi.CSIColor;

public class Goblin extends Monster {

	public Goblin(int x, int y, Map m) {
		super(x, y, new Tile('g', CSIColor.BROWNER), m, new GoblinRace());
	}

}

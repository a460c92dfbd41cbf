/*
 * Defines the kobold: a maroon 'k' tile with KoboldRace, placed at given coordinates on a map.
 */
package com.jalnebex.aage.entity;

import com.jalnebex.aage.Map;
import com.jalnebex.aage.Tile;
import com.jalnebex.aage.race.KoboldRace;

import net.slashie.libjcsi.CSIColor;

public class Kobold extends Monster {

	public Kobold(int x, int y, Map m) {
		super(x, y, new Tile('k', CSIColor.MAROON), m, new KoboldRace());
	}

}

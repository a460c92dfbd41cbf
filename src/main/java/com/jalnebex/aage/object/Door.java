package com.jalnebex.aage.object;

import com.jalnebex.aage.MapObject;
import com.jalnebex.aage.Tile;

import net.slashie.libjcsi.CSIColor;

/**
 * Doors should be pure aesthetics. They do not do anything themselves.
 *
 */
public class Door extends MapObject {
	
	/**
	 * Only a marker, drawn as a gray backslash.
	 */
	public Door(int x, int y) {
		super(x, y, new Tile('\\', CSIColor.GRAY, true));
	}

}

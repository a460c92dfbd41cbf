/*
 * Names the three kinds of map: cave, dungeon and world.
 */
package com.jalnebex.aage;

public enum MapType {
	CAVE, DUNGEON, WORLD;
}

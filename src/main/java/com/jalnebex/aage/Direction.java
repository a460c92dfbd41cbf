/*
 * Lists the eight compass directions, clockwise from north.
 */
package com.jalnebex.aage;

public enum Direction {
	NORTH, NORTHEAST, EAST, SOUTHEAST, SOUTH, SOUTHWEST, WEST, NORTHWEST
}

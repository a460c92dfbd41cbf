/*
 * Builds a cave name from one word of each fixed list, drawn with the caller's Random.
 */
package com.jalnebex.aage.map;

import java.util.Random;

/**
 * Names such as "Whispering Hollow", read as "the <name>".
 */
public class CaveNameGenerator {

	private static final String[] FIRST = {"Dark", "Deep", "Whispering", "Forgotten", "Echoing", "Damp", "Crystal", "Black", "Howling", "Silent"};
	private static final String[] SECOND = {"Caverns", "Hollow", "Grotto", "Depths", "Pit", "Burrow", "Caves", "Warren"};

	/**
	 * Draws FIRST before SECOND, so equal Random states give equal names; the 10 by 8 lists give
	 * 80 names.
	 */
	public static String getName(Random random) {
		return FIRST[random.nextInt(FIRST.length)] + " " + SECOND[random.nextInt(SECOND.length)];
	}
}

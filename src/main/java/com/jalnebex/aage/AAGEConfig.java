package com.jalnebex.aage;

/**
 * Size of the console window in cells.
 */
public class AAGEConfig {

	public static int getWidth() {
		return 80;
	}

	public static int getHeight() {
		return 25;
	}
}

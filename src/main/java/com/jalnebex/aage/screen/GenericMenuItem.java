package com.jalnebex.aage.screen;

import net.slashie.libjcsi.textcomponents.MenuItem;

/**
 * A menu line, chosen with its char.
 */
public class GenericMenuItem implements MenuItem {

	private char menuChar;
	private String description;

	/**
	 * The int is not read; every caller passes 0.
	 */
	public GenericMenuItem(char menuChar, int unused, String description) {
		this.menuChar = menuChar;
		this.description = description;
	}

	public char getMenuChar() {
		return menuChar;
	}

	public String getMenuDescription() {
		return description;
	}
}

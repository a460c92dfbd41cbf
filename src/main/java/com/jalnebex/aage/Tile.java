package com.jalnebex.aage;

import java.io.Serializable;

import net.slashie.libjcsi.CSIColor;

public class Tile implements Serializable {

	private static final long serialVersionUID = 1L;

	public static final Tile WallTile = new Tile('#', CSIColor.GRAY);
	public static final Tile GroundTile = new Tile('.', CSIColor.WHITE, true);
	public static final Tile BlankTile = new Tile(' ', CSIColor.WHITE);

	private char character;
	private CSIColor color;
	private boolean passable;

	/**
	 * Not passable, so entities with such a tile block each other.
	 */
	public Tile(char character, CSIColor color) {
		this(character, color, false);
	}

	public Tile(char character, CSIColor color, boolean passable) {
		this.character = character;
		this.color = color;
		this.passable = passable;
	}

	public char getCharacter() {
		return character;
	}

	public CSIColor getColor() {
		return color;
	}

	/**
	 * Half as bright, for cells seen before but not in sight now.
	 */
	public CSIColor getVisitedColor() {
		return new CSIColor(color.getRed() / 2, color.getGreen() / 2, color.getBlue() / 2);
	}

	public boolean isPassable() {
		return passable;
	}
}

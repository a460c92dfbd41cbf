package net.slashie.libjcsi;

import java.awt.Color;

/**
 * Stand-in for libjcsi's CSIColor, written for AAGE from its calls: an RGB colour. java.awt.Color
 * is Serializable, so tiles keep their colours in a save.
 */
public class CSIColor extends Color {

	private static final long serialVersionUID = 1L;

	public static final CSIColor WHITE = new CSIColor(255, 255, 255);
	public static final CSIColor GRAY = new CSIColor(128, 128, 128);
	public static final CSIColor BROWNER = new CSIColor(170, 110, 50);
	public static final CSIColor MAROON = new CSIColor(128, 0, 0);
	public static final CSIColor GREEN = new CSIColor(0, 128, 0);

	public CSIColor(int r, int g, int b) {
		super(r, g, b);
	}
}

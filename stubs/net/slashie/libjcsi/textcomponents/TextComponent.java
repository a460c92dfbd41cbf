package net.slashie.libjcsi.textcomponents;

import net.slashie.libjcsi.ConsoleSystemInterface;

/**
 * Stand-in written for AAGE: the position and size that TextInformBox and MenuBox share.
 */
public abstract class TextComponent {

	protected ConsoleSystemInterface si;
	protected int x, y, width, height;

	public TextComponent(ConsoleSystemInterface si) {
		this.si = si;
	}

	public void setPosition(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setHeight(int height) {
		this.height = height;
	}
}

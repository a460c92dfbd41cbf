package net.slashie.libjcsi.textcomponents;

/**
 * Stand-in for libjcsi's MenuItem, written for AAGE from its calls: one line of a MenuBox, chosen
 * by its char.
 */
public interface MenuItem {

	public char getMenuChar();

	public String getMenuDescription();
}

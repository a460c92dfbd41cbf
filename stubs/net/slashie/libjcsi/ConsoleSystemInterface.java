package net.slashie.libjcsi;

/**
 * Stand-in for libjcsi's ConsoleSystemInterface, written for AAGE from its calls: a grid of
 * character cells that is drawn into, then shown with refresh.
 */
public interface ConsoleSystemInterface {

	public void print(int x, int y, String what, CSIColor color);

	public void print(int x, int y, char what, CSIColor color);

	public void print(int x, int y, String what);

	public void cls();

	public void refresh();

	/**
	 * Blocks until a key is pressed.
	 */
	public CharKey inkey();
}

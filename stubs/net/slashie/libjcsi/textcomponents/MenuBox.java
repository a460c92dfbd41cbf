package net.slashie.libjcsi.textcomponents;

import java.util.List;

import net.slashie.libjcsi.ConsoleSystemInterface;

/**
 * Stand-in for libjcsi's MenuBox, written for AAGE from its calls: shows its items one a line and
 * returns the one whose char is the letter pressed.
 */
public class MenuBox extends TextComponent {

	private List<? extends MenuItem> items;

	public MenuBox(ConsoleSystemInterface si) {
		super(si);
	}

	public void setMenuItems(List<? extends MenuItem> items) {
		this.items = items;
	}

	/**
	 * Draws the items, refreshes the window and waits for one key. Returns null when the key is
	 * no item's letter, in either case.
	 */
	public MenuItem getSelection() {
		for(int i = 0; i < items.size() && i < height; i++) {
			String line = items.get(i).getMenuChar() + " - " + items.get(i).getMenuDescription();
			si.print(x, y + i, line.substring(0, Math.min(line.length(), width)));
		}
		si.refresh();
		int code = si.inkey().code;
		if(code < 64 || code > 115) {
			return null;
		}
		char letter = (char) (code < 90 ? code - 64 + 'A' : code - 90 + 'A');
		for(MenuItem item : items) {
			if(Character.toUpperCase(item.getMenuChar()) == letter) {
				return item;
			}
		}
		return null;
	}
}

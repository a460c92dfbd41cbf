package net.slashie.libjcsi.textcomponents;

import net.slashie.libjcsi.ConsoleSystemInterface;

/**
 * Stand-in for libjcsi's TextInformBox, written for AAGE from its calls: texts run on one after
 * another, wrapped at the width; draw prints the lines that fit in the height.
 */
public class TextInformBox extends TextComponent {

	private String text = "";

	public TextInformBox(ConsoleSystemInterface si) {
		super(si);
	}

	public void clear() {
		text = "";
	}

	public void addText(String toAdd) {
		text = text.isEmpty() ? toAdd : text + " " + toAdd;
	}

	public void draw() {
		String rest = text;
		for(int line = 0; line < height && !rest.isEmpty(); line++) {
			int cut = rest.length();
			if(cut > width) {
				cut = rest.lastIndexOf(' ', width);
				if(cut <= 0) {
					cut = width;
				}
			}
			si.print(x, y + line, rest.substring(0, cut));
			rest = rest.substring(cut).trim();
		}
	}
}

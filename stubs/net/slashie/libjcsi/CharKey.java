package net.slashie.libjcsi;

/**
 * Stand-in for libjcsi's CharKey, written for AAGE from its calls: the code of one pressed key.
 * 0 to 3 are the arrow keys up, down, left and right; 60, 61 and 62 are '<', '>' and '?'; 64 to
 * 89 are 'A' to 'Z' and 90 to 115 'a' to 'z'; 118 to 126 are numpad 1 to 9; 116 is any other key.
 */
public class CharKey {

	public int code;

	public CharKey(int code) {
		this.code = code;
	}
}

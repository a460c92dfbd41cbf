package com.jalnebex.aage;

/**
 * A message and the cell it comes from.
 */
public class Message {

	private String message;
	private int xsource;
	private int ysource;

	public Message(String message, int x, int y) {
		this.message = message;
		this.xsource = x;
		this.ysource = y;
	}

	public String getMessage() {
		return message;
	}

	public int getXsource() {
		return xsource;
	}

	public int getYsource() {
		return ysource;
	}
}

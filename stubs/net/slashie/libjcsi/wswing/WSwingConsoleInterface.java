/*
 * Draws a console of character cells in a Swing window: print writes only into a back buffer, and
 * refresh copies that buffer under a lock into the shown buffer that paintComponent draws, then
 * repaints. The key listener turns each pressed key into a CharKey code and queues it. inkey takes
 * from that queue and blocks until a key arrives.
 */
package net.slashie.libjcsi.wswing;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import javax.swing.JFrame;
import javax.swing.JPanel;

import net.slashie.libjcsi.CSIColor;
import net.slashie.libjcsi.CharKey;
import net.slashie.libjcsi.ConsoleSystemInterface;

/**
 * Stand-in for libjcsi's Swing console, written for AAGE from its calls: a window of 80 by 25
 * cells in a monospaced font. print writes into a buffer, refresh shows it, inkey waits for a key
 * pressed in the window. Closing the window ends the program.
 */
public class WSwingConsoleInterface implements ConsoleSystemInterface {

	private static final int COLUMNS = 80;
	private static final int ROWS = 25;

	private final char[][] chars = new char[COLUMNS][ROWS];
	private final CSIColor[][] colors = new CSIColor[COLUMNS][ROWS];
	private final char[][] shownChars = new char[COLUMNS][ROWS];
	private final CSIColor[][] shownColors = new CSIColor[COLUMNS][ROWS];
	private final BlockingQueue<CharKey> keys = new LinkedBlockingQueue<>();
	private final JPanel panel;

	public WSwingConsoleInterface(String title) {
		Font font = new Font(Font.MONOSPACED, Font.PLAIN, 16);
		panel = new JPanel() {
			private static final long serialVersionUID = 1L;

			@Override
			protected void paintComponent(Graphics g) {
				super.paintComponent(g);
				g.setFont(font);
				FontMetrics metrics = g.getFontMetrics();
				synchronized(shownChars) {
					for(int x = 0; x < COLUMNS; x++) {
						for(int y = 0; y < ROWS; y++) {
							if(shownChars[x][y] != 0) {
								g.setColor(shownColors[x][y]);
								g.drawString(String.valueOf(shownChars[x][y]), x * metrics.charWidth('W'), y * metrics.getHeight() + metrics.getAscent());
							}
						}
					}
				}
			}
		};
		FontMetrics metrics = panel.getFontMetrics(font);
		panel.setPreferredSize(new Dimension(COLUMNS * metrics.charWidth('W'), ROWS * metrics.getHeight()));
		panel.setBackground(Color.BLACK);
		JFrame frame = new JFrame(title);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.add(panel);
		frame.pack();
		frame.setResizable(false);
		frame.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				keys.add(new CharKey(code(e)));
			}
		});
		frame.setVisible(true);
	}

	private static int code(KeyEvent e) {
		switch(e.getKeyCode()) {
			case KeyEvent.VK_UP:
				return 0;
			case KeyEvent.VK_DOWN:
				return 1;
			case KeyEvent.VK_LEFT:
				return 2;
			case KeyEvent.VK_RIGHT:
				return 3;
		}
		if(e.getKeyCode() >= KeyEvent.VK_NUMPAD1 && e.getKeyCode() <= KeyEvent.VK_NUMPAD9) {
			return 118 + e.getKeyCode() - KeyEvent.VK_NUMPAD1;
		}
		char c = e.getKeyChar();
		if(c >= 'A' && c <= 'Z') {
			return 64 + c - 'A';
		}
		if(c >= 'a' && c <= 'z') {
			return 90 + c - 'a';
		}
		int sign = "<>?".indexOf(c);
		return sign < 0 ? 116 : 60 + sign;
	}

	public void print(int x, int y, String what, CSIColor color) {
		for(int i = 0; i < what.length(); i++) {
			print(x + i, y, what.charAt(i), color);
		}
	}

	public void print(int x, int y, char what, CSIColor color) {
		if(x >= 0 && x < COLUMNS && y >= 0 && y < ROWS) {
			chars[x][y] = what;
			colors[x][y] = color;
		}
	}

	public void print(int x, int y, String what) {
		print(x, y, what, CSIColor.WHITE);
	}

	public void cls() {
		for(char[] column : chars) {
			Arrays.fill(column, (char) 0);
		}
	}

	public void refresh() {
		synchronized(shownChars) {
			for(int x = 0; x < COLUMNS; x++) {
				shownChars[x] = chars[x].clone();
				shownColors[x] = colors[x].clone();
			}
		}
		panel.repaint();
	}

	public CharKey inkey() {
		try {
			return keys.take();
		} catch(InterruptedException e) {
			throw new IllegalStateException(e);
		}
	}
}

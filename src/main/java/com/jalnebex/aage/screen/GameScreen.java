/*
 * Base for screens: holds the game and requires update and redraw.
 */
package com.jalnebex.aage.screen;

import com.jalnebex.aage.AAGEGame;

public abstract class GameScreen {

	protected AAGEGame game;
	
	abstract public void update();
	
	abstract public void redraw();
	
	public GameScreen(AAGEGame game) {
		this.game = game;
	}
}

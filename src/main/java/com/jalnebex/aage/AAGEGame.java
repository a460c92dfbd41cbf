/*
 * Starts the program and runs an endless loop. The constructor creates the Player and an empty
 * screen list. run then opens on a MenuScreen and, on each pass, updates the active screen,
 * redraws it and refreshes the window. changeScreen clears the window and swaps the active screen,
 * which the next pass then drives.
 */
package com.jalnebex.aage;

import com.jalnebex.aage.screen.GameScreen;
import com.jalnebex.aage.screen.MenuScreen;

import java.util.ArrayList;

public class AAGEGame {

	private Player player;
	
	public static final int GAMEWIDTH = AAGEConfig.getWidth();
	public static final int GAMEHEIGHT = AAGEConfig.getHeight();
	public static final int SEEDRANGE = Integer.MAX_VALUE;
	
	private ArrayList<GameScreen> screens;
	
	private GameScreen activeScreen;
	
	public static void main(String[] args){
		AAGEGame game = new AAGEGame();	
		game.run();
	}

	
	public AAGEGame(){
		this.setPlayer(new Player(this));
		screens = new ArrayList<GameScreen>();	
	}
	
	private void run(){
		activeScreen = new MenuScreen(this);
				
		WindowManager.getWindow().refresh();
		// The loop has no break; Player's save keys end the process with System.exit.
		while(true){
			activeScreen.update();
			activeScreen.redraw();
			WindowManager.getWindow().refresh();
		}
	}


	/**
	 * @return the player
	 */
	public Player getPlayer() {
		return player;
	}


	/**
	 * @param player the player to set
	 */
	public void setPlayer(Player player) {
		this.player = player;
	}


	public void changeScreen(GameScreen gameScreen) {
		WindowManager.getWindow().cls();
		activeScreen = gameScreen;	
	}


	public GameScreen getScreen() { 
		return activeScreen;
	}
}

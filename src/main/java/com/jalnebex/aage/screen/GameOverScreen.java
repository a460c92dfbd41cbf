/*
 * Shows the death notice, then on a key press deletes the player's save file and exits the
 * program.
 */
package com.jalnebex.aage.screen;

import com.jalnebex.aage.AAGEConfig;
import com.jalnebex.aage.AAGEGame;
import com.jalnebex.aage.WindowManager;

import java.io.File;

import net.slashie.libjcsi.CSIColor;

public class GameOverScreen extends GameScreen {

	public GameOverScreen(AAGEGame game) {
		super(game);
	}

	public void update() {
		// Blocks until a key is pressed, so the notice drawn by redraw stays visible.
		WindowManager.getWindow().inkey(); //halt
		
		File saveFile = new File("saves/" + this.game.getPlayer().getName() + ".dat");
		if(saveFile.exists()) {
			saveFile.delete();
		}
		System.exit(0);
	}

	public void redraw() {
		String toPrint = "You have died. Press any key to quit.";
		WindowManager.getWindow().print((AAGEConfig.getWidth() - toPrint.length())/2, AAGEConfig.getHeight()/2 - 5, toPrint, CSIColor.WHITE);
	}
}

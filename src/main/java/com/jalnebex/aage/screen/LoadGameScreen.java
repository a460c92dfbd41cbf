package com.jalnebex.aage.screen;

import com.jalnebex.aage.AAGEConfig;
import com.jalnebex.aage.AAGEGame;
import com.jalnebex.aage.Player;
import com.jalnebex.aage.WindowManager;

import java.io.File;
import java.util.ArrayList;

import net.slashie.libjcsi.textcomponents.MenuBox;

/**
 * Lists the saved characters as menu items a, b, c and on, and loads the one chosen.
 */
public class LoadGameScreen extends GameScreen {

	MenuBox menu;

	public LoadGameScreen(AAGEGame game) {
		super(game);
		this.menu = new MenuBox(WindowManager.getWindow());

		ArrayList<GenericMenuItem> items = new ArrayList<GenericMenuItem>();
		File[] saves = new File("saves/").listFiles((dir, file) -> file.endsWith(".dat"));
		for(int i = 0; saves != null && i < saves.length; i++) {
			String name = saves[i].getName();
			items.add(new GenericMenuItem((char) ('a' + i), 0, name.substring(0, name.length() - 4)));
		}

		menu.setMenuItems(items);
		menu.setHeight(AAGEConfig.getHeight() - 2);
		menu.setWidth(AAGEConfig.getWidth());
		menu.setPosition(2, 2);
	}

	/**
	 * A key that matches no save, or a save that can't be read, returns to the menu.
	 */
	public void update() {
		GenericMenuItem item = (GenericMenuItem) menu.getSelection();
		Player player = item == null ? null : Player.load(item.getMenuDescription());
		if(player == null) {
			this.game.changeScreen(new MenuScreen(this.game));
			return;
		}
		player.setGame(this.game);
		this.game.setPlayer(player);
		this.game.changeScreen(new MapScreen(this.game));
	}

	public void redraw() {
		WindowManager.getWindow().print(2, 0, "Choose a character to load; any other key returns to the menu");
	}
}

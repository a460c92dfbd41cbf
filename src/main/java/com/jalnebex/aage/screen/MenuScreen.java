/*
 * Shows the title menu and acts on the chosen entry. It can quit, start a new game on a freshly
 * generated world map, or switch to the load or about screens.
 */
package com.jalnebex.aage.screen;

import com.jalnebex.aage.AAGEConfig;
import com.jalnebex.aage.AAGEGame;
import com.jalnebex.aage.Map;
import com.jalnebex.aage.MapType;
import com.jalnebex.aage.MessageManager;
import com.jalnebex.aage.WindowManager;

import java.util.ArrayList;

import javax.swing.JOptionPane;

import net.slashie.libjcsi.CSIColor;
import net.slashie.libjcsi.textcomponents.MenuBox;

public class MenuScreen extends GameScreen {

	MenuBox menu;
	
	public MenuScreen(AAGEGame game) {
		super(game);
		this.menu = new MenuBox(WindowManager.getWindow());
		
		ArrayList<GenericMenuItem> items = new ArrayList<GenericMenuItem>();
		items.add(new GenericMenuItem('N', 0, "New game"));
		items.add(new GenericMenuItem('L', 0, "Load Game"));
		items.add(new GenericMenuItem('A', 0, "About AAGE"));
		items.add(new GenericMenuItem('Q', 0, "Quit"));
		
		menu.setMenuItems(items);
		menu.setHeight(4);
		menu.setWidth(20);
		// Centres the 20-wide box; height 4 fits the four entries.
		menu.setPosition(((AAGEConfig.getWidth() - 20)/2), (AAGEConfig.getHeight()/2) - 2 );
	}
	
	/**
	 * The text is printed here on every update, which is why redraw is empty.
	 */
	public void update() {
		String toPrint = "Welcome to AAGE. Please make a selection";
		WindowManager.getWindow().print((AAGEConfig.getWidth() - toPrint.length())/2, AAGEConfig.getHeight()/2 - 5, toPrint, CSIColor.WHITE);
	
		toPrint = "Programmed by Alex Doe, 2011";
		WindowManager.getWindow().print((AAGEConfig.getWidth() - toPrint.length())/2, AAGEConfig.getHeight()/2 + 3, toPrint, CSIColor.WHITE);
		toPrint = "Uses libjsci, http://slashie.net/libjcsi/";
		WindowManager.getWindow().print((AAGEConfig.getWidth() - toPrint.length())/2, AAGEConfig.getHeight()/2 + 4, toPrint, CSIColor.WHITE);
		
		// Returns null until the user picks an entry, leaving the menu on screen.
		GenericMenuItem item = (GenericMenuItem) menu.getSelection();
		if(item == null) {
			return;
		}
		
		if(item.getMenuChar() == 'Q') {
			System.exit(0);
		}
		else if(item.getMenuChar() == 'N') {
			// Seed from 0 to Integer.MAX_VALUE - 1 for the world map; the same value is used to
			// store and select the map.
			int seed = (int) Math.floor(Math.random() * Integer.MAX_VALUE);
			
			String name = JOptionPane.showInputDialog("Choose a name for your character");
			// Cancelling the dialog or entering nothing returns to the menu without starting a
			// game.
			if(name == null || name.equals("")) {
				return;
			}
			else {
				this.game.getPlayer().setName(name);
			}
			
			Map overworld = Map.create(MapType.WORLD, seed, this.game.getPlayer());
			this.game.getPlayer().storeMap(overworld);
			
			this.game.getPlayer().changeMap(seed);
			
			MapScreen screen = new MapScreen(this.game);
			
			MessageManager.addMessage("Press ? at any time to see the controls");
			// Loads the hint into the new screen's message box before it becomes the current
			// screen.
			screen.updateMessages(this.game.getPlayer());
			
			this.game.changeScreen(screen);
		}
		else if(item.getMenuChar() == 'L') {
			this.game.changeScreen(new LoadGameScreen(this.game));
		}
		else if(item.getMenuChar() == 'A') {
			this.game.changeScreen(new TextScreen(this.game, "about", this));
		}
	}

	public void redraw() {
	}
	
}

/*
 * Checks that quitting saves the game and that a new game object loads that save and can keep
 * playing, and that the load screen returns to the menu when nothing can be loaded. Keys.type
 * queues characters that later update calls read one at a time, and Keys.exits reports whether
 * running the given call ends the program.
 */
package com.jalnebex.aage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.jalnebex.aage.object.CaveEntrance;
import com.jalnebex.aage.screen.LoadGameScreen;
import com.jalnebex.aage.screen.MapScreen;
import com.jalnebex.aage.screen.MenuScreen;
import com.jalnebex.aage.screen.TextScreen;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;

public class SaveLoadTest {

	/**
	 * Each test needs an empty saves folder, so the load screen only sees the saves that this test
	 * writes.
	 */
	@Before
	public void noSaves() {
		File[] saves = new File("saves").listFiles();
		// listFiles gives null when the folder does not exist yet, so the loop is skipped on a
		// first run.
		for(int i = 0; saves != null && i < saves.length; i++) {
			saves[i].delete();
		}
	}

	@Test
	public void quitSavesAndLoadingGoesOn() {
		AAGEGame game = new AAGEGame();
		Keys.newGame(game, "saver");
		Player player = game.getPlayer();
		Map world = player.getMap();
		CaveEntrance entrance = world.getObjects(CaveEntrance.class).get(0);
		player.x = entrance.getX();
		player.y = entrance.getY();
		Keys.type(">");
		player.update();
		player.addExperience(100);
		Map cave = player.getMap();
		// The save of a player named "saver" is expected at Saver.dat, since the name is stored
		// capitalised. Making a directory at that path makes the first save fail, so quitting must
		// print the error and not exit. Deleting the directory lets the second quit save and exit.
		File blocked = new File("saves/Saver.dat");
		blocked.mkdirs();
		// Clearing the messages puts the save error at index 0.
		MessageManager.clearMessages();
		Keys.type("q");
		assertFalse(Keys.exits(player::update));
		assertEquals("Your game could not be saved.", MessageManager.getMessages().get(0).getMessage());
		blocked.delete();
		Keys.type("q");
		assertTrue(Keys.exits(player::update));

		AAGEGame next = new AAGEGame();
		LoadGameScreen screen = new LoadGameScreen(next);
		// "A" picks the first entry, which is the only save because the folder was emptied before
		// the test.
		Keys.type("A");
		screen.update();
		Player loaded = next.getPlayer();
		assertNotSame(player, loaded);
		assertTrue(next.getScreen() instanceof MapScreen);
		assertEquals(cave.getSeed(), loaded.getMap().getSeed());
		assertEquals(player.getX(), loaded.getX());
		assertEquals(player.getY(), loaded.getY());
		// The level must come back as 2 after the 100 experience added before quitting.
		assertEquals(2, loaded.getLevel());
		assertEquals(player.getHealth(), loaded.getHealth());
		// What the player has seen is saved as well, so the tile below the player is still visible
		// after loading.
		assertEquals(Visibility.VISIBLE, loaded.getVisibilityMap().getVisibility(player.getX(), player.getY() + 1));

		// "<" climbs from the cave back to the world at the entrance, then "?" opens the help
		// screen on the next update.
		Keys.type("<?");
		loaded.update();
		assertEquals(world.getSeed(), loaded.getMap().getSeed());
		assertEquals(entrance.getX(), loaded.getX());
		loaded.update();
		assertTrue(next.getScreen() instanceof TextScreen);
	}

	@Test
	public void loadingNothingReturnsToTheMenu() throws IOException {
		AAGEGame game = new AAGEGame();
		Keys.type("a");
		new LoadGameScreen(game).update();
		assertTrue(game.getScreen() instanceof MenuScreen);

		new File("saves").mkdir();
		// A file that is not a save must not crash the load screen. It sends the player back to a
		// newly made menu, which is what assertNotSame checks.
		try(FileWriter broken = new FileWriter("saves/Broken.dat")) {
			broken.write("not a save");
		}
		MenuScreen menu = (MenuScreen) game.getScreen();
		Keys.type("a");
		new LoadGameScreen(game).update();
		assertTrue(game.getScreen() instanceof MenuScreen);
		assertNotSame(menu, game.getScreen());
	}
}

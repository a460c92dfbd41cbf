/*
 * Checks how screens hand control to each other: the about and help text screens return to the
 * exact screen that opened them, and the menu's quit key ends the program. redraw is called on
 * each text screen so that drawing runs at least once.
 */
package com.jalnebex.aage;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.jalnebex.aage.screen.GameScreen;
import com.jalnebex.aage.screen.LoadGameScreen;
import com.jalnebex.aage.screen.MenuScreen;
import com.jalnebex.aage.screen.TextScreen;

import org.junit.Test;

public class ScreensTest {

	@Test
	public void aboutReturnsToAMenuThatStillWorks() {
		AAGEGame game = new AAGEGame();
		MenuScreen menu = new MenuScreen(game);
		Keys.type("A");
		menu.update();
		assertTrue(game.getScreen() instanceof TextScreen);
		game.getScreen().redraw();

		Keys.type(" ");
		game.getScreen().update();
		assertSame(menu, game.getScreen());
		// 'z' is not a menu letter, so the first update leaves the menu in place; the queued 'l'
		// then opens the load screen on the second update.
		Keys.type("zl");
		menu.update();
		assertSame(menu, game.getScreen());
		menu.update();
		assertTrue(game.getScreen() instanceof LoadGameScreen);
	}

	@Test
	public void helpReturnsToTheMap() {
		AAGEGame game = new AAGEGame();
		Keys.newGame(game, "helped");
		GameScreen map = game.getScreen();
		Keys.type("?");
		game.getPlayer().update();
		assertTrue(game.getScreen() instanceof TextScreen);
		game.getScreen().redraw();

		Keys.type(" ");
		game.getScreen().update();
		assertSame(map, game.getScreen());
	}

	@Test
	public void quitInTheMenuEndsTheProgram() {
		MenuScreen menu = new MenuScreen(new AAGEGame());
		Keys.type("Q");
		assertTrue(Keys.exits(menu::update));
	}
}

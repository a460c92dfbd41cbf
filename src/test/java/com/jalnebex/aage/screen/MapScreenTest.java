/*
 * Checks that walking right on the world map scrolls the view, which keeps the player
 * SCROLLDISTANCE cells from the right edge.
 */
package com.jalnebex.aage.screen;

import static org.junit.Assert.assertEquals;

import com.jalnebex.aage.AAGEGame;
import com.jalnebex.aage.Keys;
import com.jalnebex.aage.Tile;

import java.awt.event.KeyEvent;

import org.junit.Test;

public class MapScreenTest {

	@Test
	public void walkingNearTheEdgeScrollsTheView() {
		AAGEGame game = new AAGEGame();
		Keys.newGame(game, "walker");
		MapScreen screen = (MapScreen) game.getScreen();
		// Making the whole map ground means no right step is blocked, so all 40 moves take the
		// player from 80 to 120.
		game.getPlayer().getMap().fill(Tile.GroundTile);
		for(int i = 0; i < 40; i++) {
			Keys.press(KeyEvent.VK_RIGHT, KeyEvent.CHAR_UNDEFINED);
			screen.update();
			screen.redraw();
		}
		assertEquals(120, game.getPlayer().getX());
		// When the view scrolls, it stops at the point where the player sits SCROLLDISTANCE cells
		// inside the right edge of the screen.
		assertEquals(120 - screen.screenwidth + MapScreen.SCROLLDISTANCE, screen.viewx);
	}
}

/*
 * Drives a player through key events on a cave of all ground, checking movement, blocking, combat,
 * experience, monster turns, healing, saving and game over. Before each test a fresh game is made,
 * cave seed 5 is filled with ground, and the player's map and visibility are bound to it.
 */
package com.jalnebex.aage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jalnebex.aage.entity.Goblin;
import com.jalnebex.aage.entity.Kobold;
import com.jalnebex.aage.screen.GameOverScreen;

import java.awt.event.KeyEvent;
import java.io.File;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;

public class EntitiesTest {

	private AAGEGame game;
	private Player player;
	private Map map;

	/**
	 * Alex stands at 40, 10 of an open cave.
	 */
	@Before
	public void openCave() {
		game = new AAGEGame();
		player = game.getPlayer();
		player.setName("alex");
		map = Map.create(MapType.CAVE, 5, player);
		// Removes every wall but leaves the stairs from create, so moves fail only on what a test
		// adds.
		map.fill(Tile.GroundTile);
		player.currentMap = map;
		// The player's old VisibilityMap was sized for the map it was built with.
		player.setVisibilityMap(new VisibilityMap(map));
		player.x = 40;
		player.y = 10;
		MessageManager.clearMessages();
	}

	private ArrayList<String> messages() {
		ArrayList<String> texts = new ArrayList<>();
		for(Message message : MessageManager.getMessages()) {
			texts.add(message.getMessage());
		}
		return texts;
	}

	@Test
	public void keysMoveInEightDirectionsUntilBlocked() {
		// Each row holds a key and its expected dx and dy. The thirteen moves sum to 0, 0, so the
		// player ends back at 40, 10.
		int[][] moves = {{KeyEvent.VK_UP, 0, -1}, {KeyEvent.VK_DOWN, 0, 1}, {KeyEvent.VK_LEFT, -1, 0}, {KeyEvent.VK_RIGHT, 1, 0},
				{KeyEvent.VK_NUMPAD1, -1, 1}, {KeyEvent.VK_NUMPAD2, 0, 1}, {KeyEvent.VK_NUMPAD3, 1, 1}, {KeyEvent.VK_NUMPAD4, -1, 0},
				{KeyEvent.VK_NUMPAD5, 0, 0}, {KeyEvent.VK_NUMPAD6, 1, 0}, {KeyEvent.VK_NUMPAD7, -1, -1}, {KeyEvent.VK_NUMPAD8, 0, -1},
				{KeyEvent.VK_NUMPAD9, 1, -1}};
		for(int[] move : moves) {
			int x = player.getX();
			int y = player.getY();
			Keys.press(move[0], KeyEvent.CHAR_UNDEFINED);
			player.update();
			assertEquals(x + move[1], player.getX());
			assertEquals(y + move[2], player.getY());
		}

		// With a wall to the east and a goblin to the south, both moves are blocked, and the
		// player stays at 40, 10.
		map.terrain[player.getX() + 1][player.getY()] = Tile.WallTile;
		map.objects.add(new Goblin(player.getX(), player.getY() + 1, map));
		Keys.press(KeyEvent.VK_RIGHT, KeyEvent.CHAR_UNDEFINED);
		Keys.press(KeyEvent.VK_SHIFT, KeyEvent.CHAR_UNDEFINED);
		Keys.press(KeyEvent.VK_DOWN, KeyEvent.CHAR_UNDEFINED);
		player.update();
		player.update();
		assertEquals(40, player.getX());
		assertEquals(10, player.getY());
	}

	@Test
	public void killsGiveExperienceAndLevels() {
		Goblin goblin = new Goblin(41, 10, map);
		map.objects.add(goblin);
		int turns = 0;
		// Each pass presses toward the goblin; its bumps stand in for moves, so x stays at 40.
		while(!goblin.isDead()) {
			Keys.press(KeyEvent.VK_RIGHT, KeyEvent.CHAR_UNDEFINED);
			player.update();
			turns++;
		}
		assertEquals(40, player.getX());
		assertTrue(turns >= 4);
		assertTrue(messages().contains("Alex hits the Goblin."));
		assertEquals("Alex kills the Goblin.", messages().get(messages().size() - 1));
		assertFalse(map.getObjects().contains(goblin));
		assertEquals(1, player.getLevel());
		// The goblin is level 1, so it gives 25 experience, which getLevelProgress rounds down to
		// 26 percent.
		assertEquals(26, player.getLevelProgress());

		Keys.type("XXXXXXX");
		for(int i = 0; i < 7; i++) {
			player.update();
		}
		assertEquals(2, player.getLevel());
		// Max health 42 includes the endurance / 5 that levelUp adds.
		assertEquals(42, player.getMaxHealth());
	}

	@Test
	public void monstersHuntThePlayerAndEachOther() {
		map.objects.add(new Goblin(45, 10, map));
		map.objects.add(new Goblin(10, 5, map));
		map.objects.add(new Kobold(13, 5, map));
		for(int i = 0; i < 12; i++) {
			Keys.press(KeyEvent.VK_NUMPAD5, '5');
			// map.update runs the turn of each living entity, so the monsters act while the player
			// waits.
			map.update();
		}
		assertTrue(messages().stream().anyMatch(text -> text.matches("The Goblin (hits|misses) Alex\\.")));
		assertTrue(messages().stream().anyMatch(text -> text.matches("The (Goblin|Kobold) (hits|misses) the (Kobold|Goblin)\\.")));
	}

	@Test
	public void healthComesBackButDeathEndsTheGameAndItsSave() {
		player.changeHealth(-20);
		for(int i = 0; i < 200; i++) {
			Keys.press(KeyEvent.VK_NUMPAD5, '5');
			player.update();
		}
		// changeHealth never lifts health above maxHealth, so equality shows that the full health
		// is back.
		assertEquals(player.getMaxHealth(), player.getHealth());

		player.save();
		File save = new File("saves/Alex.dat");
		assertTrue(save.exists());
		// Losing the whole max health leaves health at 0 or below, so isDead holds.
		player.changeHealth(-player.getMaxHealth());
		assertTrue(game.getScreen() instanceof GameOverScreen);
		Keys.type(" ");
		assertTrue(Keys.exits(game.getScreen()::update));
		assertFalse(save.exists());
	}
}

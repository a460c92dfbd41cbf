/*
 * Checks moving between maps: a new game starts on the world, its entrances lead into caves and
 * dungeons, stairs go down and up, and returning to a level gives back the same map object. It
 * also checks that dungeons are rebuilt the same way from their seed, and that walls block both
 * sight and path finding. The player is placed with standOn, which sets x and y directly and skips
 * the rules for moving.
 */
package com.jalnebex.aage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.jalnebex.aage.map.CaveMap;
import com.jalnebex.aage.map.DungeonMap;
import com.jalnebex.aage.map.WorldMap;
import com.jalnebex.aage.object.CaveEntrance;
import com.jalnebex.aage.object.Door;
import com.jalnebex.aage.object.DownStair;
import com.jalnebex.aage.object.DungeonEntrance;
import com.jalnebex.aage.object.UpStair;
import com.jalnebex.aage.screen.MapScreen;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import org.junit.Test;

public class TravelTest {

	@Test
	public void newGameStartsOnTheWorld() {
		AAGEGame game = new AAGEGame();
		// An empty name starts no game, so no screen is set.
		Keys.newGame(game, "");
		assertNull(game.getScreen());

		Keys.newGame(game, "tess");
		Player player = game.getPlayer();
		assertTrue(game.getScreen() instanceof MapScreen);
		assertEquals("Tess", player.getName());
		Map world = player.getMap();
		assertTrue(world instanceof WorldMap);
		assertTrue(world.getWidth() > 80 && world.getHeight() > 21);
		Point start = world.getStartingPosition();
		assertEquals(start.getX(), player.getX());
		assertEquals(start.getY(), player.getY());
		// The tile diagonally next to the start must already be visible before any move.
		assertEquals(Visibility.VISIBLE, player.getVisibilityMap().getVisibility(start.getX() + 1, start.getY() - 1));

		ArrayList<MapObject> entrances = new ArrayList<>(world.getObjects(CaveEntrance.class));
		assertTrue(entrances.size() > 1);
		assertTrue(world.getObjects(DungeonEntrance.class).size() > 1);
		entrances.addAll(world.getObjects(DungeonEntrance.class));
		// Every cave and dungeon entrance must be reachable on foot from the starting point.
		for(MapObject entrance : entrances) {
			assertNotNull(world.getPath(start, new Point(entrance.getX(), entrance.getY())));
		}
	}

	private static Player standOn(MapObject obj, Player player) {
		player.x = obj.getX();
		player.y = obj.getY();
		return player;
	}

	@Test
	public void caveLevelsAreWalkedByTheirStairs() {
		AAGEGame game = new AAGEGame();
		Keys.newGame(game, "caver");
		Player player = game.getPlayer();
		Map world = player.getMap();
		CaveEntrance entrance = world.getObjects(CaveEntrance.class).get(0);
		standOn(entrance, player);
		MessageManager.clearMessages();
		Keys.type(">");
		player.update();

		Map first = player.getMap();
		assertTrue(first instanceof CaveMap);
		assertEquals(1, first.getDepth());
		// Discovering a level is expected to set level progress to 21. The same value at the end
		// shows that going back down to a level already found adds nothing.
		assertEquals(21, player.getLevelProgress());
		assertTrue(MessageManager.getMessages().get(0).getMessage().startsWith("You discovered the " + first.getName() + "!"));
		Point up = first.getStartingPosition();
		assertEquals(up.getX(), player.getX());
		assertEquals(up.getY(), player.getY());
		DownStair down = first.getObjects(DownStair.class).get(0);
		assertNotNull(first.getPath(up, new Point(down.getX(), down.getY())));

		standOn(down, player);
		// Each update reads one of the queued keys: '>' goes down to depth 2, then '<' comes back
		// up to the down stair of the first level.
		Keys.type("><");
		player.update();
		assertEquals(2, player.getMap().getDepth());
		player.update();
		assertSame(first, player.getMap());
		assertEquals(down.getX(), player.getX());

		standOn(first.getObjects(UpStair.class).get(0), player);
		Keys.type("<>");
		player.update();
		assertSame(world, player.getMap());
		assertEquals(entrance.getX(), player.getX());
		assertEquals(entrance.getY(), player.getY());
		// Going back down the entrance gives the same cave map object, so levels already visited
		// are kept and not built again.
		player.update();
		assertSame(first, player.getMap());
		assertEquals(21, player.getLevelProgress());
	}

	@Test
	public void dungeonEntranceLeadsToItsFirstLevel() {
		AAGEGame game = new AAGEGame();
		Keys.newGame(game, "delver");
		Player player = game.getPlayer();
		standOn(player.getMap().getObjects(DungeonEntrance.class).get(0), player);
		Keys.type(">");
		player.update();
		assertEquals("Dungeon", player.getMap().getName());
		assertEquals(1, player.getMap().getDepth());
		assertEquals(21, player.getLevelProgress());

		Map first = player.getMap();
		// A new entrance with a different seed must lead to a different first level, still at
		// depth 1.
		new DungeonEntrance(0, 0, new Random(2244), 0).transport(player);
		assertNotSame(first, player.getMap());
		assertEquals(1, player.getMap().getDepth());
	}

	/**
	 * The 20 second timeout stops the test if building a map never finishes.
	 */
	@Test(timeout = 20000)
	public void dungeonMapsAreRebuiltFromTheirSeed() {
		Player player = new AAGEGame().getPlayer();
		for(int seed : new int[] {299, 1000053}) {
			Map dungeon = Map.create(MapType.DUNGEON, seed, player);
			Map again = Map.create(MapType.DUNGEON, seed, player);
			assertEquals(1, dungeon.getObjects(UpStair.class).size());
			assertFalse(dungeon.getObjects(Door.class).isEmpty());
			for(int x = 0; x < dungeon.getWidth(); x++) {
				for(int y = 0; y < dungeon.getHeight(); y++) {
					// Building twice from one seed must give the same tile objects in every cell,
					// and every ground tile must be reachable from the starting position.
					assertSame(dungeon.getTile(x, y), again.getTile(x, y));
					if(dungeon.getTile(x, y) == Tile.GroundTile) {
						assertNotNull(dungeon.getPath(dungeon.getStartingPosition(), new Point(x, y)));
					}
				}
			}
		}
		// terrain is indexed [x][y], so filling terrain[0] turns the column at x 0 into wall. The
		// cell at (1, 5) next to it is expected to give WEST.
		DungeonMap open = new DungeonMap(1);
		open.fill(Tile.GroundTile);
		Arrays.fill(open.terrain[0], Tile.WallTile);
		assertEquals(Direction.WEST, open.getDirection(1, 5));
	}

	@Test
	public void wallsStopSightAndPaths() {
		Map map = new CaveMap(1);
		map.fill(Tile.GroundTile);
		// A wall runs down column 10 but stops one row short of the bottom, which leaves a single
		// gap in the last row.
		for(int y = 0; y < map.getHeight() - 1; y++) {
			map.terrain[10][y] = Tile.WallTile;
		}
		VisibilityMap seen = new VisibilityMap(map);
		seen.update(8, 5, 5);
		assertEquals(Visibility.VISIBLE, seen.getVisibility(10, 5));
		assertEquals(Visibility.INVISBLE, seen.getVisibility(11, 5));
		// Asking about a cell outside the map gives INVISBLE and does not throw.
		assertEquals(Visibility.INVISBLE, seen.getVisibility(-1, 5));
		seen.update(8, 15, 5);
		// After the viewer moves to (8, 15), the cell (8, 5) is out of range but has been seen
		// before, so it becomes VISITED.
		assertEquals(Visibility.VISITED, seen.getVisibility(8, 5));

		ArrayList<Point> path = map.getPath(new Point(8, 5), new Point(12, 5));
		// With diagonal steps, the two columns of sideways movement fit inside the runs down to
		// the gap and back up. The path is therefore only those two runs of (height - 1 - 5) steps
		// each, with one point per step, the start left out, and the last point at x 12.
		assertEquals(2 * (map.getHeight() - 1 - 5), path.size());
		assertEquals(12, path.get(path.size() - 1).getX());
		// Closing the gap cuts the map in two, so no path exists.
		map.terrain[10][map.getHeight() - 1] = Tile.WallTile;
		assertNull(map.getPath(new Point(8, 5), new Point(12, 5)));
	}
}

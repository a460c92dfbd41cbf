package com.jalnebex.aage.map;

import com.jalnebex.aage.Map;
import com.jalnebex.aage.Point;
import com.jalnebex.aage.Tile;
import com.jalnebex.aage.object.CaveEntrance;
import com.jalnebex.aage.object.DungeonEntrance;

import java.util.HashMap;
import java.util.Random;

import net.slashie.libjcsi.CSIColor;

/**
 * The overworld: open ground larger than the screen, with clumps of mountains and forest, and the
 * entrances of caves and dungeons.
 */
public class WorldMap extends Map {

	private static final long serialVersionUID = 1L;

	private static final Tile MOUNTAIN = new Tile('^', CSIColor.GRAY);
	private static final Tile FOREST = new Tile('&', CSIColor.GREEN);

	public WorldMap(int seed) {
		super(seed, 160, 60);
		setName("The Overworld");
	}

	/**
	 * All randomness comes from one Random seeded with getSeed(). Every entrance can be walked to
	 * from the starting position. param is not read here.
	 */
	public void generate(HashMap<String, Integer> param) {
		Random random = new Random(getSeed());
		fill(Tile.GroundTile);

		for(int i = 0; i < 60; i++) {
			Tile feature = random.nextBoolean() ? MOUNTAIN : FOREST;
			int centrex = random.nextInt(getWidth());
			int centrey = random.nextInt(getHeight());
			int radius = random.nextInt(4) + 1;
			for(int x = centrex - radius; x <= centrex + radius; x++) {
				for(int y = centrey - radius; y <= centrey + radius; y++) {
					if(getTile(x, y) != null && Math.hypot(x - centrex, y - centrey) <= radius) {
						terrain[x][y] = feature;
					}
				}
			}
		}
		Point start = getStartingPosition();
		terrain[start.getX()][start.getY()] = Tile.GroundTile;

		for(int i = random.nextInt(3) + 6; i > 0; i--) {
			Point p = getFreeCell(random);
			// An entrance walled off from the start gets a straight way cleared to it.
			if(getPath(start, p) == null) {
				for(int x = start.getX(); x != p.getX(); x += Integer.signum(p.getX() - x)) {
					terrain[x][start.getY()] = Tile.GroundTile;
				}
				for(int y = start.getY(); y != p.getY(); y += Integer.signum(p.getY() - y)) {
					terrain[p.getX()][y] = Tile.GroundTile;
				}
			}
			// Half the entrances lead into caves, the others into dungeons.
			if(i % 2 == 0) {
				objects.add(new CaveEntrance(p.getX(), p.getY(), random, getSeed()));
			} else {
				objects.add(new DungeonEntrance(p.getX(), p.getY(), random, getSeed()));
			}
		}
	}

	/**
	 * The centre of the world.
	 */
	public Point getStartingPosition() {
		return new Point(getWidth() / 2, getHeight() / 2);
	}
}

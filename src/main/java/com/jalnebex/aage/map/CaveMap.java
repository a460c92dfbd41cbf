package com.jalnebex.aage.map;

import com.jalnebex.aage.Map;
import com.jalnebex.aage.Point;
import com.jalnebex.aage.Tile;
import com.jalnebex.aage.object.DownStair;
import com.jalnebex.aage.object.UpStair;

import java.util.HashMap;
import java.util.Random;

/**
 * One cave level of 80 by 21 cells, dug by a random walk from the centre, so all its ground is
 * joined. An UpStair and a DownStair stand on ground.
 */
public class CaveMap extends Map {

	private static final long serialVersionUID = 1L;

	private static final int GROUNDPERCENT = 40;

	public CaveMap(int seed) {
		super(seed, 80, 21);
	}

	/**
	 * All randomness comes from one Random seeded with getSeed(). param is not read here.
	 */
	public void generate(HashMap<String, Integer> param) {
		Random random = new Random(getSeed());
		fill(Tile.WallTile);

		int x = getWidth() / 2;
		int y = getHeight() / 2;
		// The walk stays off the outer cells, so the cave is closed by wall.
		for(int dug = 0; dug < getWidth() * getHeight() * GROUNDPERCENT / 100;) {
			if(terrain[x][y] != Tile.GroundTile) {
				terrain[x][y] = Tile.GroundTile;
				dug++;
			}
			x = Math.max(1, Math.min(getWidth() - 2, x + random.nextInt(3) - 1));
			y = Math.max(1, Math.min(getHeight() - 2, y + random.nextInt(3) - 1));
		}

		Point up = getFreeCell(random);
		objects.add(new UpStair(up.getX(), up.getY(), 0));
		Point down = getFreeCell(random);
		objects.add(new DownStair(down.getX(), down.getY(), 0));
	}

	/**
	 * The up stair.
	 */
	public Point getStartingPosition() {
		UpStair stair = getObjects(UpStair.class).get(0);
		return new Point(stair.getX(), stair.getY());
	}

	public void setParent(int parentSeed) {
		getObjects(UpStair.class).get(0).setToSeed(parentSeed);
	}

	public void setChild(int childSeed) {
		getObjects(DownStair.class).get(0).setToSeed(childSeed);
	}

	/**
	 * For the last level, which leads nowhere further down.
	 */
	public void removeDownStair() {
		objects.removeAll(getObjects(DownStair.class));
	}
}

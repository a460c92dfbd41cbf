package com.jalnebex.aage;

import com.jalnebex.aage.entity.Monster;
import com.jalnebex.aage.map.CaveMap;
import com.jalnebex.aage.map.DungeonMap;
import com.jalnebex.aage.map.WorldMap;

import java.io.Serializable;
import java.util.Arrays;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

/**
 * Terrain of width by height cells and the objects on it, built from its seed by generate.
 */
public abstract class Map implements Serializable {

	private static final long serialVersionUID = 1L;

	protected Tile[][] terrain;

	protected ArrayList<MapObject> objects = new ArrayList<>();

	private int seed;
	private String name;
	private int depth;
	private int difficulty;
	private MonsterSpawner spawner = new MonsterSpawner(this);

	public Map(int seed, int width, int height) {
		this.seed = seed;
		terrain = new Tile[width][height];
	}

	/**
	 * A generated map of the type, with the player among its objects so it takes its turns there.
	 */
	public static Map create(MapType type, int seed, Player player) {
		Map map;
		switch(type) {
			case CAVE:
				map = new CaveMap(seed);
				break;
			case DUNGEON:
				map = new DungeonMap(seed);
				break;
			default:
				map = new WorldMap(seed);
		}
		map.generate(new HashMap<String, Integer>());
		map.objects.add(player);
		return map;
	}

	public abstract void generate(HashMap<String, Integer> param);

	public abstract Point getStartingPosition();

	public void fill(Tile tile) {
		for(Tile[] column : terrain) {
			Arrays.fill(column, tile);
		}
	}

	/**
	 * Null outside the map.
	 */
	public Tile getTile(int x, int y) {
		if(x < 0 || y < 0 || x >= getWidth() || y >= getHeight()) {
			return null;
		}
		return terrain[x][y];
	}

	public int getWidth() {
		return terrain.length;
	}

	public int getHeight() {
		return terrain[0].length;
	}

	public int getSeed() {
		return seed;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getDepth() {
		return depth;
	}

	public void setDepth(int depth) {
		this.depth = depth;
	}

	public int getDifficulty() {
		return difficulty;
	}

	public void setDifficulty(int difficulty) {
		this.difficulty = difficulty;
	}

	public MonsterSpawner getSpawner() {
		return spawner;
	}

	public ArrayList<MapObject> getObjects() {
		return objects;
	}

	public ArrayList<MapObject> getObjects(int x, int y) {
		ArrayList<MapObject> found = new ArrayList<>();
		for(MapObject obj : objects) {
			if(obj.getX() == x && obj.getY() == y) {
				found.add(obj);
			}
		}
		return found;
	}

	public <T> ArrayList<T> getObjects(Class<T> type) {
		ArrayList<T> found = new ArrayList<>();
		for(MapObject obj : objects) {
			if(type.isInstance(obj)) {
				found.add(type.cast(obj));
			}
		}
		return found;
	}

	/**
	 * 10 for each level of each monster on the map.
	 */
	public int getChallengeLevel() {
		int challenge = 0;
		for(Monster monster : getObjects(Monster.class)) {
			challenge += 10 * monster.getLevel();
		}
		return challenge;
	}

	/**
	 * Each living entity takes its turn, then the spawner. A copy is walked, since entities die
	 * and stairs change maps during a turn.
	 */
	public void update() {
		for(MapObject obj : new ArrayList<>(objects)) {
			if(obj instanceof Entity && !((Entity) obj).isDead()) {
				((Entity) obj).update();
			}
		}
		spawner.update();
	}

	/**
	 * The shortest walk over passable terrain in eight directions, from left out and to included;
	 * null when there is none.
	 */
	public ArrayList<Point> getPath(Point from, Point to) {
		Point[][] previous = new Point[getWidth()][getHeight()];
		ArrayDeque<Point> queue = new ArrayDeque<>();
		previous[from.getX()][from.getY()] = from;
		queue.add(from);
		while(!queue.isEmpty()) {
			Point p = queue.poll();
			if(p.getX() == to.getX() && p.getY() == to.getY()) {
				ArrayList<Point> path = new ArrayList<>();
				for(; p != from; p = previous[p.getX()][p.getY()]) {
					path.add(0, p);
				}
				return path;
			}
			for(int dx = -1; dx <= 1; dx++) {
				for(int dy = -1; dy <= 1; dy++) {
					Tile next = getTile(p.getX() + dx, p.getY() + dy);
					if(next != null && next.isPassable() && previous[p.getX() + dx][p.getY() + dy] == null) {
						previous[p.getX() + dx][p.getY() + dy] = p;
						queue.add(new Point(p.getX() + dx, p.getY() + dy));
					}
				}
			}
		}
		return null;
	}

	/**
	 * A random cell of passable terrain with no object on it.
	 */
	protected Point getFreeCell(Random random) {
		int x, y;
		do {
			x = random.nextInt(getWidth());
			y = random.nextInt(getHeight());
		} while(!terrain[x][y].isPassable() || !getObjects(x, y).isEmpty());
		return new Point(x, y);
	}
}

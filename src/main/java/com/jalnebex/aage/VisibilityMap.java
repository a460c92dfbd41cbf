package com.jalnebex.aage;

import java.io.Serializable;
import java.util.Arrays;

/**
 * What one entity has seen of one map.
 */
public class VisibilityMap implements Serializable {

	private static final long serialVersionUID = 1L;

	private Map map;
	private Visibility[][] visibility;

	public VisibilityMap(Map map) {
		this.map = map;
		visibility = new Visibility[map.getWidth()][map.getHeight()];
		for(Visibility[] column : visibility) {
			Arrays.fill(column, Visibility.INVISBLE);
		}
	}

	/**
	 * INVISBLE outside the map.
	 */
	public Visibility getVisibility(int x, int y) {
		if(map.getTile(x, y) == null) {
			return Visibility.INVISBLE;
		}
		return visibility[x][y];
	}

	/**
	 * What was VISIBLE becomes VISITED, then each cell within the radius of (x, y) becomes VISIBLE
	 * when no impassable terrain stands between; a wall itself is seen.
	 */
	public void update(int x, int y, int radius) {
		for(Visibility[] column : visibility) {
			for(int j = 0; j < column.length; j++) {
				if(column[j] == Visibility.VISIBLE) {
					column[j] = Visibility.VISITED;
				}
			}
		}
		for(int dx = -radius; dx <= radius; dx++) {
			for(int dy = -radius; dy <= radius; dy++) {
				if(dx * dx + dy * dy <= radius * radius && map.getTile(x + dx, y + dy) != null && inSight(x, y, dx, dy)) {
					visibility[x + dx][y + dy] = Visibility.VISIBLE;
				}
			}
		}
	}

	private boolean inSight(int x, int y, int dx, int dy) {
		int steps = Math.max(Math.abs(dx), Math.abs(dy));
		for(int i = 1; i < steps; i++) {
			if(!map.getTile(x + Math.round((float) dx * i / steps), y + Math.round((float) dy * i / steps)).isPassable()) {
				return false;
			}
		}
		return true;
	}
}

package com.jalnebex.aage.object;

import com.jalnebex.aage.Map;
import com.jalnebex.aage.MapObject;
import com.jalnebex.aage.MapType;
import com.jalnebex.aage.Player;
import com.jalnebex.aage.Tile;
import com.jalnebex.aage.map.CaveMap;

import java.util.Random;

import net.slashie.libjcsi.CSIColor;

public class DungeonEntrance extends MapObject implements DownStairType {

	private int[] seeds; //seeds in order from "top" to "bottom"
	private int parentSeed;
	private static final long serialVersionUID = -8670980747569024969L;

	
	public DungeonEntrance(int x, int y, Random r, int parent) {
		this.x = x;
		this.y = y;
		this.tile = new Tile('o', CSIColor.BROWNER, true);
		this.parentSeed = parent;

		// Depth is 10 plus three times a Gaussian, truncated, and at least 1. A draw of 1.5 gives 14.
		int depth = Math.max(1, (int) (10 + (r.nextGaussian() * 3))); //usually between 4 and 16
		seeds = new int[depth];
		
		// Prints the chosen depth to standard output.
		System.out.println(depth);
		
		for(int i = 0; i < depth; i++) {
			seeds[i] = r.nextInt(Integer.MAX_VALUE);
		}
	}

	/**
	 * Builds the levels top to bottom, linking each parent and child seed. Experience is granted
	 * only when seeds[0] is not yet held.
	 */
	public void transport(Player player) {
		//If we don't have any maps of this type
		if(!player.hasMap(seeds[0])) {
			for(int i = 0; i < seeds.length; i++) {
				CaveMap cave = (CaveMap) Map.create(MapType.CAVE, seeds[i], player);
				
				//configure map
				if(i == 0) {
					cave.setParent(this.parentSeed);
				}
				else {
					cave.setParent(seeds[i - 1]);
				}
				
				if(i == (seeds.length -1)) {
					//remove downstair
					cave.removeDownStair();
				}
				else {
					//add downstair
					cave.setChild(seeds[i + 1]);
				}
				
				cave.setName("Dungeon");
				
				cave.setDepth(i + 1);
				
				//store map
				player.storeMap(cave);
			}
			
			player.addExperience(20);
		}
		
		//set map to the first "level" of the dungeon
		player.changeMap(seeds[0]);
	}
	
	
	
}

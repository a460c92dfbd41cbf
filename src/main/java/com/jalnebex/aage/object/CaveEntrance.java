package com.jalnebex.aage.object;

import com.jalnebex.aage.Map;
import com.jalnebex.aage.MapObject;
import com.jalnebex.aage.MapType;
import com.jalnebex.aage.MessageManager;
import com.jalnebex.aage.Player;
import com.jalnebex.aage.Tile;
import com.jalnebex.aage.map.CaveMap;
import com.jalnebex.aage.map.CaveNameGenerator;

import java.util.Random;

import net.slashie.libjcsi.CSIColor;

/**
 * Entrance to a chain of named cave levels whose seeds are all fixed at construction from r.
 */
public class CaveEntrance extends MapObject implements DownStairType {

	int parentSeed;
	private int[] seeds; 
	String name;
	
	public CaveEntrance(int x, int y, Random r,int parentSeed) {
		super(x, y);
		this.tile = new Tile('O', CSIColor.GRAY, true);
		this.parentSeed = parentSeed;
		// Depth is the truncated Gaussian plus 5, and at least 1. A draw of 0.7 gives 5, and -1.3 gives 3.
		int depth = Math.max(1, (int) (r.nextGaussian() + 5));
		seeds = new int[depth];
		name = CaveNameGenerator.getName(r);
		
		for(int i = 0; i < depth; i++) {
			seeds[i] = r.nextInt(Integer.MAX_VALUE);
		}
	}
	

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
				
				cave.setName(name);
				
				cave.setDepth(i + 1);
				
				cave.setDifficulty(player.getLevel());
				
				cave.getSpawner().populateMap();
				
				//store map
				player.storeMap(cave);
				
			}
			
			player.addExperience(20);
			MessageManager.addMessage("You discovered the " + name + "! You've gained experience.");
		}
		
		//set map to the part of this map chain
		player.changeMap(seeds[0]);
	}
}

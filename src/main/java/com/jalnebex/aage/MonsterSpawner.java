/*
 * Keeps a map's monster population near a target challenge of difficulty times depth times 20;
 * difficulty 2 at depth 3 gives 120. populateMap spawns until the map's challenge level reaches
 * the target. Each update spawns with a 5 percent chance while the map is below it. A spawn tries
 * random tiles until one is passable, then adds a goblin or a kobold with even odds.
 */
package com.jalnebex.aage;

import com.jalnebex.aage.entity.Goblin;
import com.jalnebex.aage.entity.Kobold;
import com.jalnebex.aage.entity.Monster;

import java.io.Serializable;

public class MonsterSpawner implements Serializable{
	
	private static final long serialVersionUID = 6981816960264922695L;

	private Map map;
	
	
	public MonsterSpawner(Map m){
		this.map = m;
	}
	
	
	public void spawnMonster(){
		
		int x, y;
		do {
			x = (int)(Math.random() * map.getWidth());
			y = (int)(Math.random() * map.getHeight());
		} while (!map.getTile(x, y).isPassable());
		
		double chance = (Math.random() * 100);
		Monster m;
		if(chance<50){
			m = new Goblin(x, y, map);
		} else {
			m = new Kobold(x, y, map);
		}
		
		map.objects.add(m);
		
	}

	public void update(){
		
		int desiredChallenge = getDesiredChallenge();
		
		if(map.getChallengeLevel() < desiredChallenge){
			int chance = (int) (Math.random() * 100);
			if(chance<5){
				spawnMonster();
			}
		}
		
	}
	
	private int getDesiredChallenge() {
		return (map.getDifficulty() * map.getDepth() * 20);
	}

	public void populateMap(){
		int desiredChallenge =  getDesiredChallenge();
		
		while(map.getChallengeLevel() < desiredChallenge){
			spawnMonster();
		}
		
		
	}
	
}

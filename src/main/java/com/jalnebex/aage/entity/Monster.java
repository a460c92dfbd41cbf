/*
 * Drives monster AI as a three-state machine, run once per update. An idle monster looks for a
 * visible hostile entity; failing that, with a 15 percent chance, it paths to a random seen,
 * passable tile and starts walking. A walking monster follows that path one step per update and
 * keeps looking for hostiles. An attacking monster re-paths toward its target each update and hits
 * it when adjacent. It falls back to idle when the target is null, dead or on another map.
 */
package com.jalnebex.aage.entity;

import com.jalnebex.aage.Entity;
import com.jalnebex.aage.Map;
import com.jalnebex.aage.MapObject;
import com.jalnebex.aage.Point;
import com.jalnebex.aage.Tile;
import com.jalnebex.aage.Visibility;
import com.jalnebex.aage.race.Race;

import java.util.ArrayList;

public abstract class Monster extends Entity {
	
	enum AIState {
		IDLE, WALKING, ATTACKING;
	}
	
	AIState currentState = AIState.IDLE;
	
	private ArrayList<Point> currentPath = null;
	
	private Point targetPoint; 
	
	private Entity aimingTowards;
	
	public Monster(int x, int y, Tile t, Map m, Race r){
		super(x, y, t, m, r);
	}
	
	
	@Override
	public String toString(){
		return "the " + this.getRace().toString();
	}

	@Override
	public void update() {
		super.update();
		// An exhausted path is reset to null, so the WALKING case turns it into a return to IDLE.
		if(currentPath != null && currentPath.size() == 0){
			currentPath = null;
		}
		switch (currentState){
		case IDLE:{
			if(findHostile()){
				break;
			}
			
			int chance = (int) (Math.random() * 100);
			

			//Choose new target point
			if(chance < 15){
				int x,y;
				// Repeats until a tile is both passable and seen at least once, VISITED or
				// VISIBLE; the monster's own tile can qualify.
				do {
					x = (int) (Math.random() * currentMap.getWidth());
					y = (int) (Math.random() * currentMap.getHeight());
				} while (this.getVisibilityMap().getVisibility(x, y) == Visibility.INVISBLE 
						|| !currentMap.getTile(x, y).isPassable());
				targetPoint = new Point(x, y);
				//passive pathfind
				long startTime = System.currentTimeMillis();
				currentPath = this.currentMap.getPath(new Point(this.x, this.y), targetPoint);
				long endTime = System.currentTimeMillis();
				// Only pathfinding slower than 100 ms is logged.
				if(endTime - startTime > 100){
					System.out.println("Time to passive pathfind: " + (endTime - startTime));
					System.out.println("Target: " + targetPoint.getX() + ", " + targetPoint.getY() + " current: " + this.x + ", " + this.y);
				}
				// WALKING is entered even when getPath returned null; the next update then goes
				// back to IDLE.
				currentState = AIState.WALKING;
			}

			break;
		}
		case WALKING:
			if(currentPath == null){
				targetPoint = null;
				currentState = AIState.IDLE;
				break;
			}
			
			if(findHostile()){
				break;
			}
			
			moveToNext();

			break;
		case ATTACKING:
			if(aimingTowards == null || aimingTowards.isDead() || !aimingTowards.getCurrentMap().equals(this.currentMap)){
				targetPoint = null;
				currentPath = null;
				currentState = AIState.IDLE;
				break;
			}
			// Losing sight sets WALKING, but this update still re-paths and steps toward the
			// target; next update WALKING follows that path or finds the target again.
			if(this.getVisibilityMap().getVisibility(aimingTowards.getX(), aimingTowards.getY()) != Visibility.VISIBLE){
				currentState = AIState.WALKING;
			}
			targetPoint = new Point(aimingTowards.getX(), aimingTowards.getY());
			currentPath = this.currentMap.getPath(new Point(this.x, this.y), targetPoint);
			
			// With no path, WALKING sends the monster to IDLE next update, and moveToNext below
			// does nothing.
			if(currentPath == null){
				currentState = AIState.WALKING;
			}
			
			// Adjacency includes diagonals: dx=1, dy=1 attacks, while dx=2 moves instead.
			if(Math.abs(aimingTowards.getX() - x) <= 1 && Math.abs(aimingTowards.getY() - y) <= 1){
				attack(aimingTowards);
			} else {
				moveToNext();
			}
			break;
		}
	}
	
	/**
	 * Takes one step toward the path's first point. The point is removed only when the move
	 * succeeds, so a blocked step is retried next update.
	 */
	private void moveToNext() {

		if(currentPath == null || currentPath.size() == 0){
			currentPath = null;
			return;
		}

		Point moveTo = currentPath.get(0);

		boolean moved = move(moveTo.getX() - x, moveTo.getY() - y);
		if(moved){
			currentPath.remove(0);
		}
	}


	/**
	 * Picks the first entity in map order that is VISIBLE to this monster and whose race it is
	 * hostile toward, skipping itself. It sets the target, path and ATTACKING state and returns
	 * true; otherwise it changes nothing and returns false.
	 */
	private boolean findHostile() {
		ArrayList<MapObject> objs = currentMap.getObjects();
		for(MapObject obj : objs){
			if(obj instanceof Entity){
				Entity e = (Entity) obj;
				if(e.equals(this)){
					continue;
				}
				if(this.getVisibilityMap().getVisibility(e.getX(), e.getY()) == Visibility.VISIBLE){
					if(this.getRace().hostileTowards(e.getRace().getClass())){
						targetPoint = new Point(e.getX(), e.getY());
						currentPath = this.currentMap.getPath(new Point(this.x, this.y), targetPoint);
						aimingTowards = e;
						currentState = AIState.ATTACKING;
						return true;
					}
				}
			}
		}
		return false;
		
	}

}

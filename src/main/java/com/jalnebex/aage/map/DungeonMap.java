/*
 * Builds an 80 by 21 dungeon level from a seed by carving rectangular ground rooms out of solid
 * wall. generate first places one random room holding an up stair. It then keeps picking random
 * ground cells, and for each one getDirection finds a side that is fully wall and makeRoom places
 * a candidate room beyond that side. roomValid accepts the room only if it lies wholly in wall,
 * and fillRoom then carves it and a door cell joins it to the existing ground. This repeats until
 * getDensity reaches the target percentage, and the first up stair later supplies the start
 * position and the parent link.
 */
package com.jalnebex.aage.map;

import com.jalnebex.aage.Direction;
import com.jalnebex.aage.Map;
import com.jalnebex.aage.Point;
import com.jalnebex.aage.Tile;
import com.jalnebex.aage.object.Door;
import com.jalnebex.aage.object.UpStair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class DungeonMap extends Map {

	//All distances are in cells. Distance values must have a min of 1
	private final int MINROOMSIZE = 3;
	/**
	 * Sizes come from nextInt(MAX - MIN) + MIN, so the max is exclusive: rooms are 3 to 9 cells
	 * wide or high.
	 */
	private final int MAXROOMSIZE = 10;
	private final int MAXCORRIDORSIZE = 15;
	private final int MINCORRIDORSIZE = 15;
	/**
	 * The target ground coverage is likewise 20 to 34 percent.
	 */
	private final int MINDENSITY = 20;
	private final int MAXDENSITY = 35;
	private final int CORRIDORCHANCE = 25;
	private final int NUMROOMS = 10;
	private final int MAKEDOORCHANCE = 4; //x in 1 chance of making a door

	/**
	 * Every accepted room, base room first.
	 */
	private ArrayList<Room> rooms = new ArrayList<Room>(); //holds a list of all rooms in the map

	public DungeonMap(int seed) {
		super(seed, 80, 21);
	}

	public void generate(HashMap<String, Integer> param) {

		// Seeded from the map seed, so the same seed always gives the same layout.
		Random random = new Random(getSeed());
		
		int density = random.nextInt(MAXDENSITY - MINDENSITY) + MINDENSITY;
		
		this.fill(Tile.WallTile);
		//Create the base room for the level at a random size and position
		
		boolean success = false;
		
		while(!success) {

			int width = random.nextInt(MAXROOMSIZE - MINROOMSIZE) + MINROOMSIZE;
			int height = random.nextInt(MAXROOMSIZE - MINROOMSIZE) + MINROOMSIZE;
			// Keeps one wall cell on the map edge: with width 9, x runs 1 to 70, so the room ends
			// at column 78 at most.
			int x = random.nextInt(getWidth() - width - 1) + 1;
			int y = random.nextInt(getHeight() - height - 1) + 1;

			Room tempRoom = new Room(x, y, width, height);	


			if(roomValid(tempRoom)) {
				fillRoom(tempRoom);
				this.rooms.add(tempRoom);

				// The up stair sits on the room's centre cell, e.g. x 10 and width 5 give column
				// 12.
				UpStair stair = new UpStair(x + (width/2), y + (height/2), 0);
				objects.add(stair);

				success = true;
			}
		}

	
		//Keep adding rooms off existing ground until the target density is reached
		while(getDensity() < density) {
			
			// Picks a cell from 1 to width - 2, so getDirection's neighbour checks stay on the
			// map.
			int x = random.nextInt(getWidth() - 2) + 1;
			int y = random.nextInt(getHeight() - 2) + 1;
				
			if(this.getTile(x, y) == Tile.GroundTile) {
				// Null means no side of this cell is fully wall, so the sample is skipped.
				Direction dir = getDirection(x, y);
				
				if(dir != null) {
	
					int width = random.nextInt(MAXROOMSIZE - MINROOMSIZE) + MINROOMSIZE;
					int height = random.nextInt(MAXROOMSIZE - MINROOMSIZE) + MINROOMSIZE;
	
					Room tempRoom = makeRoom(x, y, width, height, dir, random);
					
					// Rooms overlapping any non-wall cell are rejected and another cell is
					// sampled.
					if(roomValid(tempRoom)) {
						System.out.println("Found a valid room!!!");
						fillRoom(tempRoom);
						this.rooms.add(tempRoom);
						
						//Place a door next to the starting point, offset by the direction
						int doorx = x;//You can probably do this in one step, but this is clearer
						int doory = y;
						// The door goes in the one cell between the starting ground cell and the
						// new room, which makeRoom leaves one step away in dir.
						switch(dir) {
							case NORTH:
								doory-=1;
								break;
							case SOUTH:
								doory+=1;
								break;
							case EAST:
								doorx+=1;
								break;
							case WEST:
								doorx-=1;
								break;
							default:
								break;
						}
						
						// Carving the door cell connects the new room to the existing ground.
						this.terrain[doorx][doory] = Tile.GroundTile;
						
						Door door = new Door(doorx, doory);
						this.objects.add(door);
						
						
						
					}
				}
			}
		}
	}
	
	/**
	 * Places a room two cells from (x, y) in dir, leaving one cell between for the door. It shifts
	 * the room sideways by a random amount that keeps x's column or y's row inside it. For NORTH
	 * with height 4 and y 10, the room covers rows 5 to 8 and the door is row 9.
	 */
	private Room makeRoom(int x, int y, int width, int height, Direction dir, Random random) {
		
		int roomX = x;
		int roomY = y;
		
		switch(dir) {
			case NORTH:
				roomY -= height + 1;
				roomX -= random.nextInt(width);
				break;
			case SOUTH:
				roomY += 2;
				roomX -= random.nextInt(width);
				break;
			case WEST:
				roomX -= width + 1;
				roomY -= random.nextInt(height);
				break;
			case EAST:
				roomX += 2;
				roomY -= random.nextInt(height);
				break;
		}
		
		return new Room(roomX, roomY, width, height);
	}

	/**
	 * Returns the truncated percentage of ground cells: 400 ground cells out of 1680 gives 23.
	 */
	private int getDensity() {
		
		double total = (this.getWidth() * this.getHeight());
		double filled = 0;
		
		for(int i = 0; i < this.getWidth(); i++) {
			for(int j = 0; j < this.getHeight(); j++) {
				if(this.terrain[i][j] == Tile.GroundTile) {
					filled++;
				}
			}
		}
		
		
		return (int) ((filled/total) * 100);
	}

	private void fillRoom(Room room) {
		for(int i = 0; i < room.width; i++) {
			for(int j = 0; j < room.height; j++) {
				this.terrain[room.x + i][room.y + j] = Tile.GroundTile;
			}
		}
	}

	/**
	 * Returns the first side, checked north, south, east, then west, whose three adjacent cells
	 * are all wall; a room placed there starts in solid rock.
	 */
	public Direction getDirection(int x, int y) {

		if(this.getTile(x, y - 1) == Tile.WallTile && this.getTile(x - 1, y - 1) == Tile.WallTile && this.getTile(x + 1, y - 1) == Tile.WallTile) {
			return Direction.NORTH;
		}

		if(this.getTile(x,  y + 1) == Tile.WallTile && this.getTile(x-1, y+1) == Tile.WallTile && this.getTile(x+1, y+1) == Tile.WallTile) {
			return Direction.SOUTH;
		}

		if(this.getTile(x + 1, y) == Tile.WallTile && this.getTile(x + 1, y - 1) == Tile.WallTile && this.getTile(x+1, y+1) == Tile.WallTile) {
			return Direction.EAST;
		}

		if(this.getTile(x - 1, y) == Tile.WallTile && this.getTile(x - 1, y - 1) == Tile.WallTile && this.getTile(x - 1, y + 1) == Tile.WallTile) {
			return Direction.WEST;
		}

		return null; //no suitable direction found;
	}

	/**
	 * True only if every cell the room covers is wall.
	 */
	private boolean roomValid(Room room) {

		for(int i = 0; i < room.width; i++) {
			for(int j = 0; j < room.height; j++) {
				if(this.getTile(room.x + i, room.y + j) != Tile.WallTile) {
					return false;
				}
			}
		}

		return true;
	}

	/**
	 * The start is the first up stair's cell, or (0, 0) if the map has none.
	 */
	public Point getStartingPosition() {

		ArrayList<UpStair> stairs = getObjects(UpStair.class);

		if(stairs.size() > 0) {
			int x = stairs.get(0).getX();
			int y = stairs.get(0).getY();
			return new Point(x, y);
		}

		return new Point(0, 0);
	}

	/**
	 * Points the first up stair at the parent map's seed, and does nothing when there is no stair.
	 */
	public void setParent(int parentSeed) {
		ArrayList<UpStair> stairs = getObjects(UpStair.class);

		if(stairs.size() > 0) {
			stairs.get(0).setToSeed(parentSeed);
		}
	}
}

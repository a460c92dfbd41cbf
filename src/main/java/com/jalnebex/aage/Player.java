/*
 * Acts as the player character each turn. update waits for a key, may heal, then moves, attacks a
 * monster it bumps into, or handles stair, help, experience and save keys. Maps left behind live
 * in mapStorage keyed by seed, together with the visibility and position the player had there, so
 * changeMap can return to them and storeMap can queue a fresh map. save and load write and read
 * the Player as a serialized object inside a zip under saves/.
 */
package com.jalnebex.aage;

import com.jalnebex.aage.entity.Monster;
import com.jalnebex.aage.map.BlankMap;
import com.jalnebex.aage.object.DownStairType;
import com.jalnebex.aage.object.UpStair;
import com.jalnebex.aage.object.UpStairType;
import com.jalnebex.aage.race.HumanRace;
import com.jalnebex.aage.screen.GameOverScreen;
import com.jalnebex.aage.screen.TextScreen;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import net.slashie.libjcsi.CSIColor;

/**
 * game is transient, so a loaded Player is handed the game by setGame.
 */
public class Player extends Entity implements Serializable{

	private transient AAGEGame game;
	
	private static final long serialVersionUID = -5744746904030105512L;
	
	/**
	 * Seed to stored map, visibility and position; an entry is dropped when changeMap restores it.
	 */
	private Hashtable<Integer, StoredMap> mapStorage;
	
	private String name;
	
	@Override
	public String toString(){
		return name;
	}
	
	public Player(AAGEGame g){
		super(new BlankMap(0), new HumanRace());
		game = g;
		
		mapStorage = new Hashtable<>();
		tile = new Tile('@', CSIColor.BROWNER);
	}

	public void setMap(Map map){

		currentMap = map;
		currentMap.objects.add(this);
		
		// The player starts on the first UpStair returned; with none, x and y keep their old
		// values.
		ArrayList<UpStair> s = map.getObjects(UpStair.class);	
		if(s.size() > 0){
			x = s.get(0).getX();
			y = s.get(0).getY();	
		} else {
			System.out.println("Fail");
		}
	}
	
	
	public Map getMap() {
		return currentMap;
	}
	
	
	/**
	 * Stores the current map under its own seed, then restores the map stored under the given
	 * seed. If that seed is absent, only an error is printed and currentMap stays as it was.
	 */
	public void changeMap(int seed){
		if(currentMap != null){
			StoredMap toStore = new StoredMap(currentMap, getVisibilityMap(), x, y);
			mapStorage.put(currentMap.getSeed(), toStore);
		}
		WindowManager.getWindow().cls();
		if(mapStorage.containsKey(seed)){
			StoredMap newMap = mapStorage.get(seed);
			
			currentMap = newMap.getMap();
			setVisibilityMap(newMap.getVisibility());
			this.x = newMap.getX();
			this.y = newMap.getY();

			// The entry is dropped while its map is current; leaving that map stores it anew.
			mapStorage.remove(seed);
		} else {
			System.err.println("Could not find new map in storage");
		}
		
		
	}
	
	@Override
	protected void levelUp(){
		super.levelUp();
		System.out.println("You levelled up!");
	}
	

	/**
	 * Prepares a map for a later changeMap to its seed: visibility is computed from the map's
	 * starting position with the player's radius, and that position is stored.
	 */
	public void storeMap(Map map){
		VisibilityMap genVisibilityMap = new VisibilityMap(map);
		
		Point startPoint = map.getStartingPosition();
		
		int genx = startPoint.getX();
		int geny = startPoint.getY();
		super.update();
		genVisibilityMap.update(genx, geny, getVisibilityRadius());
		
		StoredMap toStore = new StoredMap(map, genVisibilityMap, genx, geny);
		mapStorage.put(map.getSeed(), toStore);
	}
	
	
	@Override
	public void update() {
		super.update();
		
		int key;
		// Keeps reading until a key whose code is not 116 arrives, so 116 is ignored entirely.
		while((key = WindowManager.getWindow().inkey().code)==116){}
		
		// Each turn has an 8 percent chance to heal 10, applied before the key is acted on.
		int chance = (int) (Math.random() * 100);
		
		if(chance < 8){
			changeHealth(10);
		}
		
		// Keys outside the movement cases keep both deltas at 0, and the move-or-attack step below
		// still runs with them.
		int deltax = 0;
		int deltay = 0;
		
		// movement keys (arrow keys and numpad)
		switch (key) {
			case 125:
			case 0:
				deltay = -1;
				break;
			case 3:
			case 123:
				deltax = 1;
				break;
			case 121:
			case 2:
				deltax = -1;
				break;
			case 119:
			case 1:
				deltay = 1;
				break;
			case 118:
				deltax = -1;
				deltay = 1;
				break;
			case 120:
				deltax = 1;
				deltay = 1;
				break;
			case 124:
				deltax = -1;
				deltay = -1;
				break;
			case 126:
				deltax = 1;
				deltay = -1;
				break;
		}
		
		// When the move is refused, the first Monster on the target tile is attacked, so walking
		// into a monster fights it.
		boolean moved = move(deltax, deltay);		
		if (!moved){
			ArrayList<MapObject> objs = currentMap.getObjects(x + deltax, y + deltay);
			for(MapObject obj : objs){
				if(obj instanceof Monster){
					attack((Entity) obj);
					break;
				}
			}
		}
		
		// No code here is also a movement code, so at most one of the two switches acts on a key.
		switch(key){
		case 87:
			addExperience(10);
			break;
		case 60:
			// Every UpStairType on the player's own tile is asked to transport the player.
			for(MapObject obj : currentMap.getObjects(x, y)){
				if(obj instanceof UpStairType){
					((UpStairType) obj).transport(this);
				}
			}
			break;
		case 61:
			for(MapObject obj : currentMap.getObjects(x, y)){
				if(obj instanceof DownStairType){
					((DownStairType) obj).transport(this);
				}
			}
			break;
		case 62:
			game.changeScreen(new TextScreen(game, "help", game.getScreen()));
			break;
		// Saves and exits the process; a failed save leaves the game running.
		case 80:
		case 106:
			if(this.save()){
				System.exit(0);
			}
			MessageManager.addMessage("Your game could not be saved.");
		}
	}
	
	@Override
	public void changeHealth(int delta){
		super.changeHealth(delta);
		if (this.isDead()){
			game.changeScreen(new GameOverScreen(game));
		}
	}
	
	public boolean hasMap(int seed){
		return mapStorage.containsKey(seed);
	}

	public StoredMap getMap(int seed) {
		return mapStorage.get(seed);
	}

	/**
	 * Writes saves/<name>.dat as a zip with one entry, named after the player, that holds the
	 * serialized Player. Returns false when writing fails.
	 */
	public boolean save() {
		File dir = new File("saves/");
		if(!dir.exists()){
			dir.mkdir();
		}
		try (FileOutputStream fileOut =
					new FileOutputStream("saves/" + name + ".dat")) {
			ZipOutputStream zip = new ZipOutputStream(fileOut);
			zip.putNextEntry(new ZipEntry(name));
			ObjectOutputStream out = new ObjectOutputStream(zip);
			out.writeObject(this);
			// Closing the object stream flushes it and closes the zip beneath, which finishes the
			// archive.
			out.close();
			zip.close();
			return true;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return false;
	}

	public String getName() {
		return this.name;
	}

	/**
	 * Hands a loaded Player the game, since game is transient.
	 */
	public void setGame(AAGEGame game) {
		this.game = game;
	}


	public void setName(String name) {
		// Capitalizes the first letter; an empty name throws StringIndexOutOfBoundsException.
		this.name = name.substring(0, 1).toUpperCase() + name.substring(1);	
	}


	/**
	 * Reads the first zip entry of saves/<name>.dat as a Player. Returns null when the file is
	 * missing, can't be read, or names an unknown class.
	 */
	public static Player load(String name) {	
		try (FileInputStream fileIn = new FileInputStream("saves/" + name + ".dat"))
		   {
			  ZipInputStream zip = new ZipInputStream(fileIn);
			  zip.getNextEntry();
			  ObjectInputStream objIn = new ObjectInputStream(zip);
		      Player p = (Player) objIn.readObject();
		      objIn.close();
		      zip.close();
		      return p;
		   }catch(IOException i)
		   {
		      i.printStackTrace();
		   }catch(ClassNotFoundException c)
		   {
		      c.printStackTrace();
		   }
		return null;
	}


	

}

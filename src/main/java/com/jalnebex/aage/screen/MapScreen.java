/*
 * Draws the current map around the player and scrolls the view as the player moves. update
 * advances the map and recentres the viewport through resetViewPort whenever the player's map
 * changes. It then shifts the view one cell per call near the screen edges and loads nearby
 * messages into the two-row box at the top. redraw prints terrain and objects offset by viewx and
 * viewy according to the player's visibility map, followed by two status lines at the bottom.
 */
package com.jalnebex.aage.screen;

import com.jalnebex.aage.AAGEConfig;
import com.jalnebex.aage.AAGEGame;
import com.jalnebex.aage.Entity;
import com.jalnebex.aage.Map;
import com.jalnebex.aage.MapObject;
import com.jalnebex.aage.Message;
import com.jalnebex.aage.MessageManager;
import com.jalnebex.aage.Player;
import com.jalnebex.aage.Tile;
import com.jalnebex.aage.Visibility;
import com.jalnebex.aage.WindowManager;

import net.slashie.libjcsi.textcomponents.TextInformBox;

public class MapScreen extends GameScreen {

	TextInformBox box;
	int screenwidth;
	int screenheight;
	
	static final int SCROLLDISTANCE = 8; //distance to start scrolling before the edge

	/**
	 * The map seen on the previous update; it starts null, so the first update also resets the
	 * viewport.
	 */
	private Map oldMap;

	/**
	 * May go negative when the map is smaller than the screen, which shifts the map right or down
	 * to centre it.
	 */
	int viewx = 0;//x position on map where screen should begin
	int viewy = 0;//y position on map where screen should begin

	public MapScreen(AAGEGame game) {
		super(game);
		
		screenwidth = AAGEConfig.getWidth();
		// Four rows are held back, two at the top for the message box and two at the bottom for
		// the status lines, which is why drawing adds 2 to y.
		screenheight = AAGEConfig.getHeight() - 4;
		
		this.resetViewPort(game.getPlayer());

		//create box for messages
		box = new TextInformBox(WindowManager.getWindow());
		box.setPosition(0, 0);
		box.setWidth(screenwidth - 1);
		box.setHeight(2);
	}

	public void update() {
		Player player = this.game.getPlayer();

		//update map
		player.getMap().update();
		
		//new map?
		if(player.getMap() != this.oldMap) {
			resetViewPort(player);
			oldMap = player.getMap();
		}

		//scroll up and left
		if(player.getX() < (this.viewx + SCROLLDISTANCE) && player.getX() > SCROLLDISTANCE - 1) {
			viewx--;
		}
		if(player.getY() < (this.viewy + SCROLLDISTANCE) && player.getY() > SCROLLDISTANCE - 1) {
			viewy--;
		}

		//scroll down and right
		if(player.getY() > (this.viewy + this.screenheight - SCROLLDISTANCE) && player.getY() < (player.getMap().getHeight() - SCROLLDISTANCE) + 1) {
			viewy++;
		}
		if(player.getX() > (this.viewx + this.screenwidth - SCROLLDISTANCE) && player.getX() < (player.getMap().getWidth() - SCROLLDISTANCE) + 1) {
			viewx++;
		}
		
		updateMessages(player);
	}
	
	public void updateMessages(Player player) {
		
		box.clear();
		for(Message message : MessageManager.getMessages()) {
			// A message shows if its source lies within 2 cells of straight-line distance from the
			// player; a source of (0, 0) counts as global and always shows.
			if(Math.hypot(message.getXsource() -player.getX(), message.getYsource() - player.getY()) <= 2 || (message.getXsource() == 0 && message.getYsource() == 0)) {
				box.addText(message.getMessage());
			}
		}
		
		// All messages are dropped after each pass, including those too far away to be shown.
		MessageManager.clearMessages();
	}
	
	private void resetViewPort(Player player) {
		// For larger maps, centre on the player, then clamp so the view stays inside the map.
		if(player.getMap().getWidth() > screenwidth || player.getMap().getHeight() > screenheight) {
			//center on player
			viewx = player.getX() - screenwidth/2;
			viewy = player.getY() - screenheight/2;
	
			//Keep the viewport visible - don't go past the edges of the maps!
			if(viewx < 0) {
				viewx = 0;
			}
			if(viewy < 0) {
				viewy = 0;
			}
			if(viewx + screenwidth > player.getMap().getWidth()) {
				viewx = (player.getMap().getWidth() - screenwidth);
			}
			if(viewy + screenheight > player.getMap().getHeight()) {
				viewy = (player.getMap().getHeight() - screenheight);
			}
		}
		else {
			// Smaller maps are centred with a negative offset: screen width 80 and map width 60
			// give viewx -10, so map column 0 lands on screen column 10.
			viewx = -(screenwidth - player.getMap().getWidth())/2;
			viewy = -(screenheight - player.getMap().getHeight())/2;
		}
	}
	
	public void redraw() {
		
		WindowManager.getWindow().cls();
		Map map = this.game.getPlayer().getMap();
		Tile thisTile;
		
		for(int x = 0; x < screenwidth; x++) {
			for(int y = 0; y < screenheight; y++) {
				
				thisTile = map.getTile(x + viewx, y + viewy);
				
				// Null tiles, blank tiles and cells that are neither visible nor visited are left
				// empty.
				if(thisTile != null) {
					if(thisTile.equals(Tile.BlankTile)) {
						//do nothing
					}
					else if(this.game.getPlayer().getVisibilityMap().getVisibility(x + viewx, y + viewy) == Visibility.VISIBLE) {
						WindowManager.getWindow().print(x, y+2, thisTile.getCharacter(), thisTile.getColor());
					} 
					else if(this.game.getPlayer().getVisibilityMap().getVisibility(x + viewx, y + viewy) == Visibility.VISITED) {
						WindowManager.getWindow().print(x, y+2, thisTile.getCharacter(), thisTile.getVisitedColor());
					}
				}
			}
		}

		
		for(MapObject obj : map.getObjects()) {
			


			//print if in viewscreen
			if(viewx <= obj.getX() && obj.getX() < (viewx + screenwidth)) {
				if(viewy <= obj.getY() && obj.getY() < (viewy + screenheight)) {
					if(this.game.getPlayer().getVisibilityMap().getVisibility(obj.getX(), obj.getY()) == Visibility.VISIBLE) {
						WindowManager.getWindow().print((obj.getX()-viewx),(obj.getY()-viewy)+2, obj.getTile().getCharacter(), obj.getTile().getColor());
					} 
					else if(!(obj instanceof Entity) && this.game.getPlayer().getVisibilityMap().getVisibility(obj.getX(), obj.getY()) == Visibility.VISITED) {
						WindowManager.getWindow().print((obj.getX()-viewx),(obj.getY()-viewy)+2, obj.getTile().getCharacter(), obj.getTile().getVisitedColor());
					}
				}
			}
		}

		//level and health
		String firstLine = "L:" + this.game.getPlayer().getLevel() + ", " + this.game.getPlayer().getLevelProgress() + "% H: " + this.game.getPlayer().getHealth() + "/" + this.game.getPlayer().getMaxHealth();
		int depth = this.game.getPlayer().getMap().getDepth();
		// Depth 0 prints only the map name; depth 3 adds "D: 3".
		String secondLine = this.game.getPlayer().getMap().getName() + " " + (depth == 0 ? "" : "D: " + depth);
		WindowManager.getWindow().print(0, AAGEGame.GAMEHEIGHT - 2, firstLine);
		WindowManager.getWindow().print(0, AAGEGame.GAMEHEIGHT - 1, secondLine);

		
		this.box.draw();
	}
}

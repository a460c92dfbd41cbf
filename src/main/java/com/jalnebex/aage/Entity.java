package com.jalnebex.aage;

import com.jalnebex.aage.race.Race;

/**
 * Something on a map that takes turns, sees, fights and gains levels. Its stats come from its
 * race: endurance gives health, strength damage, agility the chance to hit and perception sight.
 */
public abstract class Entity extends MapObject {

	private static final long serialVersionUID = 1L;

	protected Map currentMap;

	private Race race;
	private VisibilityMap visibilityMap;
	private int level = 1;
	private int experience = 0;
	private int health;
	private int maxHealth;

	public Entity(Map map, Race race) {
		this(0, 0, null, map, race);
	}

	public Entity(int x, int y, Tile tile, Map map, Race race) {
		super(x, y, tile);
		this.currentMap = map;
		this.race = race;
		this.visibilityMap = new VisibilityMap(map);
		this.maxHealth = race.getEndurance();
		this.health = maxHealth;
	}

	/**
	 * Looks around; called before acting.
	 */
	public void update() {
		visibilityMap.update(x, y, getVisibilityRadius());
	}

	/**
	 * Fails when the cell is off the map, its terrain impassable or an object there has an
	 * impassable tile.
	 */
	public boolean move(int dx, int dy) {
		Tile target = currentMap.getTile(x + dx, y + dy);
		if(target == null || !target.isPassable()) {
			return false;
		}
		for(MapObject obj : currentMap.getObjects(x + dx, y + dy)) {
			if(!obj.getTile().isPassable()) {
				return false;
			}
		}
		x += dx;
		y += dy;
		return true;
	}

	/**
	 * Hits with a chance of 50% plus the difference in agility, for a fifth of the strength. A
	 * kill gives 25 experience a level of the victim and takes it off its map.
	 */
	public void attack(Entity target) {
		if(Math.random() * 100 >= 50 + race.getAgility() - target.getRace().getAgility()) {
			tell(this + " misses " + target);
			return;
		}
		tell(this + " hits " + target);
		target.changeHealth(-race.getStrength() / 5);
		if(target.isDead()) {
			tell(this + " kills " + target);
			target.getCurrentMap().objects.remove(target);
			addExperience(25 * target.getLevel());
		}
	}

	/**
	 * A message from this entity's cell, as a sentence.
	 */
	private void tell(String text) {
		MessageManager.addMessage(Character.toUpperCase(text.charAt(0)) + text.substring(1) + ".", x, y);
	}

	public void changeHealth(int delta) {
		health = Math.min(health + delta, maxHealth);
	}

	public boolean isDead() {
		return health <= 0;
	}

	public void addExperience(int amount) {
		experience += amount;
		while(level < ExperienceTable.MAXLEVEL && experience >= ExperienceTable.getExperience(level + 1)) {
			levelUp();
		}
	}

	/**
	 * One level up; max health, and health with it, grow by a fifth of the endurance.
	 */
	protected void levelUp() {
		level++;
		maxHealth += race.getEndurance() / 5;
		health += race.getEndurance() / 5;
	}

	public int getLevel() {
		return level;
	}

	/**
	 * Percent of the way from this level's experience to the next level's.
	 */
	public int getLevelProgress() {
		int from = ExperienceTable.getExperience(level);
		return (experience - from) * 100 / (ExperienceTable.getExperience(level + 1) - from);
	}

	public int getHealth() {
		return health;
	}

	public int getMaxHealth() {
		return maxHealth;
	}

	public VisibilityMap getVisibilityMap() {
		return visibilityMap;
	}

	public void setVisibilityMap(VisibilityMap visibilityMap) {
		this.visibilityMap = visibilityMap;
	}

	public int getVisibilityRadius() {
		return race.getPerception() / 3;
	}

	public Race getRace() {
		return race;
	}

	public Map getCurrentMap() {
		return currentMap;
	}
}

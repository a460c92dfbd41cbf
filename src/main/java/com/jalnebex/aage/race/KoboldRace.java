package com.jalnebex.aage.race;

/**
 * NPC race designed to be more clannish and tribal than goblins.
 * KOBOLD KILL!!! KOBOLD BAD!
 *
 */
public class KoboldRace extends Race {

	/**
	 * Hostile to player races and goblins. Endurance 30 is its highest stat and charisma 15 its
	 * lowest.
	 */
	public KoboldRace() {
		hostileRaces.add(PlayerRace.class);
		hostileRaces.add(GoblinRace.class);
		setStrength(20);
		setAgility(25);
		setIntelligence(20);
		setEndurance(30);
		setCharisma(15);
		setPerception(20);
	}
	
	public String toString() {
		return "Kobold";
	}
}

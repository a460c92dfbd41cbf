package com.jalnebex.aage.race;

/**
 * NPC race designed to be a little more "feral" and cunning
 *
 */
public class GoblinRace extends Race {

	/**
	 * Hostile to player races and kobolds. Agility 35 is its highest stat.
	 */
	public GoblinRace() {
		hostileRaces.add(PlayerRace.class);
		hostileRaces.add(KoboldRace.class);
		setStrength(20);
		setAgility(35);
		setIntelligence(20);
		setEndurance(25);
		setCharisma(21);
		setPerception(15);
	}


	public String toString() {
		return "Goblin";
	}

}

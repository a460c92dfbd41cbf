/*
 * Player-selectable race whose six attributes are all 35, shown as Human.
 */
package com.jalnebex.aage.race;

public class HumanRace extends PlayerRace {

	public HumanRace() {
		setStrength(35);
		setAgility(35);
		setIntelligence(35);
		setEndurance(35);
		setCharisma(35);
		setPerception(35);
	}
	
	public String toString() {
		return "Human";
	}
	
}

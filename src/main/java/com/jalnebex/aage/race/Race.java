/*
 * Holds six stats, set after construction, and a list of hostile race classes that subclasses fill
 * in. Entity reads strength, agility, endurance and perception from it.
 */
package com.jalnebex.aage.race;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Stats and enmities shared by all members of a race.
 */
public abstract class Race implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Races attacked on sight; a race that extends one of these is attacked too.
	 */
	protected ArrayList<Class<? extends Race>> hostileRaces = new ArrayList<>();

	/**
	 * Every stat starts at 0 until its setter runs, and Entity copies endurance into max health
	 * when it is built, so the setters must run before any entity of the race exists.
	 */
	private int strength;
	private int agility;
	private int intelligence;
	private int endurance;
	private int charisma;
	private int perception;

	/**
	 * Takes any class and stops at the first listed class that matches it. An empty list gives
	 * false for every class.
	 */
	public boolean hostileTowards(Class<?> other) {
		for(Class<? extends Race> hostile : hostileRaces) {
			if(hostile.isAssignableFrom(other)) {
				return true;
			}
		}
		return false;
	}

	public int getStrength() {
		return strength;
	}

	public void setStrength(int strength) {
		this.strength = strength;
	}

	public int getAgility() {
		return agility;
	}

	public void setAgility(int agility) {
		this.agility = agility;
	}

	public void setIntelligence(int intelligence) {
		this.intelligence = intelligence;
	}

	public int getEndurance() {
		return endurance;
	}

	public void setEndurance(int endurance) {
		this.endurance = endurance;
	}

	public void setCharisma(int charisma) {
		this.charisma = charisma;
	}

	public int getPerception() {
		return perception;
	}

	public void setPerception(int perception) {
		this.perception = perception;
	}
}

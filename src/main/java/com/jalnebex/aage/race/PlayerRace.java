package com.jalnebex.aage.race;

/**
 * This class should only be extended by races that the player can be
 *
 */
public abstract class PlayerRace extends Race {

}

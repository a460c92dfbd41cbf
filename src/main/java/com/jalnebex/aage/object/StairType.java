/*
 * Implemented by objects that move a player elsewhere through transport.
 */
package com.jalnebex.aage.object;

import com.jalnebex.aage.Player;

public interface StairType {
	
	public void transport(Player p);

}

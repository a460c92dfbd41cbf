/*
 * Three visibility states for a tile: invisible, visited and visible.
 */
package com.jalnebex.aage;

public enum Visibility {
	INVISBLE, VISITED, VISIBLE;
}

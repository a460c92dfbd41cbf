package com.jalnebex.aage.object;

/**
 * This class marks any object that goes down a level
 *
 */
public interface DownStairType extends StairType {

}

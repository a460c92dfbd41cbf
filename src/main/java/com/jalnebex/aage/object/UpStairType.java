package com.jalnebex.aage.object;

/**
 * This class marks any object that goes up to the previous level
 *
 */
public interface UpStairType extends StairType {

}

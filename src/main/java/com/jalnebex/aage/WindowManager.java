package com.jalnebex.aage;

import net.slashie.libjcsi.ConsoleSystemInterface;
import net.slashie.libjcsi.wswing.WSwingConsoleInterface;

/**
 * Static holder of the one console window, created on first use.
 */
public class WindowManager {

	private static ConsoleSystemInterface window;

	protected WindowManager(){

	}

	public static ConsoleSystemInterface getWindow(){
		if(window == null){
			window = new WSwingConsoleInterface("AAGE");
		}
		return window;
	}
}

/*
 * Keeps one static message list shared by the whole program, created on first use by whichever
 * method runs first. The one-argument add places its message at 0,0. getMessages returns the live
 * list, so clearMessages also empties what callers already hold.
 */
package com.jalnebex.aage;

import java.util.ArrayList;

public class MessageManager {

	private static ArrayList<Message> messageList;
	
	protected MessageManager(){
		
	}
	
	public static void addMessage(String toAdd){
		if(messageList == null){
			messageList = new ArrayList<>();
		}
		messageList.add(new Message(toAdd, 0, 0));
	}
	
	public static void addMessage(String toAdd, int x, int y){
		if(messageList == null){
			messageList = new ArrayList<>();
		}
		messageList.add(new Message(toAdd, x, y));
	}
	
	public static ArrayList<Message> getMessages(){
		if(messageList == null){
			messageList = new ArrayList<>();
		}
		return messageList;
	}

	public static void clearMessages() {
		if(messageList == null){
			messageList = new ArrayList<>();
		}
		messageList.clear();
	}
	
	
}

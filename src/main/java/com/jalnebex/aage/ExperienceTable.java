/*
 * Lazily builds a single cumulative experience table and returns the total needed for a level.
 */
package com.jalnebex.aage;

public class ExperienceTable {
	
	private static ExperienceTable table = null;
	
	private int[] experienceValues = new int[MAXLEVEL + 1];
	
	public static final int MAXLEVEL = 100;
	
	
	protected ExperienceTable(){
		experienceValues[0] = 0;
		for(int i=1; i <= MAXLEVEL; i++){
			// Integer division pairs the exponents: i=2 and i=3 both add (int) 1.2^26.
			experienceValues[i] = experienceValues[i-1] + (int) Math.pow(1.2, (i+50) / 2);
		}
		
	}
	
	public static int getExperience(int level){
		if(table == null){
			table = new ExperienceTable();
		}
		// Level n reads index n-1, so level 1 needs 0 and a level below 1 throws.
		return table.experienceValues[level - 1];
	}
}

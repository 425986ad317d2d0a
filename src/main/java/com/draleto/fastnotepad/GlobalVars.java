/*
 * Static fields for the current note id, position and checkbox display.
 */
package com.draleto.fastnotepad;

public class GlobalVars {
	public static int curent_note_id = -1;
	public static int curent_note_position = -1;
	
	public static boolean show_checkboxes = true;
}

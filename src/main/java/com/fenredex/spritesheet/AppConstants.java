/*
 * Mutable static device width and height, both starting at zero.
 */
package com.fenredex.spritesheet;

public class AppConstants {
	
	public static int DEVICE_WIDTH = 0;
	public static int DEVICE_HEIGHT = 0;

}

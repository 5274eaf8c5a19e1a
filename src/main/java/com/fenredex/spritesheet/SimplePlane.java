/*
 * Builds a quad that fills the shared left/right/bottom/top bounds, inset by pixel margins
 * converted to normalized units with the screen size from AppConstants.
 */
package com.fenredex.spritesheet;

public class SimplePlane extends Mesh {
  public static float left = -1.0f, right = 1.0f, bottom = -1.0f, top = 1.0f;
  private int marginLeft = 0, marginRight = 0, marginBottom = 0, marginTop = 0;

  public SimplePlane() {
	  this(0, 0, 0, 0);
  }
  
  public SimplePlane(int sl, int sr, int sb, int st) {
  	float vertices[] = {-0.5f, -0.5f, 0.0f, 0.5f, -0.5f, 0.0f, -0.5f, 0.5f, 0.0f, 0.5f, 0.5f, 0.0f};
  	int w = AppConstants.DEVICE_WIDTH, h = AppConstants.DEVICE_HEIGHT;
  	// The span is 2 units, so each pixel is 2 / w; for example, a 54-pixel left margin on a
  	// 1080-wide screen moves left from -1 to -0.9.
  	float adjustLeft = left + (float)sl * 2 / w, adjustRight = right - (float)sr * 2 / w, adjustBottom = bottom + (float)sb * 2 / h, adjustTop = top - (float)st * 2 / h;
  	float fs[] = {adjustLeft, adjustBottom, 0, adjustRight, adjustBottom, 0, adjustLeft, adjustTop, 0, adjustRight, adjustTop, 0};
    setIndices(new short[] { 0, 1, 2, 1, 3, 2 });
    setVertices(fs);
    
    setFrames(5, 5, 3);
    
  }
}

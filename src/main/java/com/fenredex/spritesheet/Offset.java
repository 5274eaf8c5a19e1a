package com.fenredex.spritesheet;

/**
 * Where a trimmed frame sits inside its source size, in pixels from the top-left corner.
 */
public class Offset {
  public int offsetX;
  public int offsetY;

  public Offset(int offsetX, int offsetY) {
    this.offsetX = offsetX;
    this.offsetY = offsetY;
  }
}

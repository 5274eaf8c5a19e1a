package com.fenredex.spritesheet;

/**
 * A width and height in pixels; fastjson binds "w" and "h".
 */
public class Size {
  public int w;
  public int h;

  public Size() {
  }

  public Size(int w, int h) {
    this.w = w;
    this.h = h;
  }
}

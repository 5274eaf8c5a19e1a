/*
 * Holds one atlas frame's region, rotation flag, source rectangle, size, offset and file name.
 */
package com.fenredex.spritesheet;

public class PListFrame extends CommonFrame {
  public Rect frame;
  public boolean rotated = false;
  public Rect sourceColorRect;
  public Size sourceSize;
  public Offset offset;
  public String fileName;
}

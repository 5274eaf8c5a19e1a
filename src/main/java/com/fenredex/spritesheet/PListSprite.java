/*
 * Animates a mesh through a list of atlas frames, one frame per draw. Each draw first calls
 * verCoord, where setVer picks the current frame and places a quad by its trimmed size and offset
 * inside the -1..1 square. It then calls spriteSheet, where next maps the same frame's pixel
 * rectangle to texture coordinates and advances curFrame. next relies on the frame, w and h that
 * setVer set earlier in the same draw. Passes through the list are counted down in repeat and
 * reported to the completion listener.
 */
package com.fenredex.spritesheet;

import android.content.Context;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class PListSprite extends Mesh {
  private Vertex textureCoords;
  private int repeat;
  PListFrame frame;
  private Context context;
  private boolean play = true;
  @SuppressWarnings("unused")
  private boolean pause = false;
  @SuppressWarnings("unused")
  private boolean stop = false;

  private int curFrame = 0;
  private float left = -1.0f;
  private float right = 1.0f;
  private float bottom = -1.0f;
  private float top = 1.0f;

  private List<PListFrame> frameList;
  /**
   * Both constructors need a non-empty list; this one loads the texture named by the first frame.
   */
  public PListSprite(Context context, List<PListFrame> PListFrames) {
    this.frameList = PListFrames;
    repeat = 1;
    setIndices(new short[] { 0, 1, 2, 1, 3, 2 }); // order to draw vertices
    loadFixBitmap(PListFrames.get(0).textureFileName, context);
  }

  public PListSprite(Context context, List<PListFrame> PListFrames, String textureFileName) {
    this.frameList = PListFrames;
    repeat = 1;
    setIndices(new short[] { 0, 1, 2, 1, 3, 2 }); // order to draw vertices
    loadFixBitmap(textureFileName, context);
  }
  
  private void next() {
    int x = frame.frame.x;
    int y = frame.frame.y;
    int textureWidth = frame.textureSize.w;
    int textureHeight = frame.textureSize.h;
    // Quad vertex order is bottom-left, bottom-right, top-left, top-right, and the bottom maps to
    // image row y + h. The normalized values stay valid after the bitmap is stretched to a
    // power-of-two size.
    textureCoords = new Vertex(new float[] { (float) x / textureWidth, (float) (y +  this.h) / textureHeight, 
        (float) (x + this.w) / textureWidth, (float) (y + this.h) / textureHeight, 
        (float) x / textureWidth, (float) y / textureHeight, 
        (float) (x + this.w) / textureWidth, (float) y / textureHeight });
    curFrame ++;
    // After the last frame, curFrame wraps to 0 and one pass is counted. Completion fires when
    // the last of the repeat passes has been drawn.
    if (curFrame == frameList.size()) {
      curFrame = 0;
      // A repeat of 0 or below never reaches zero here, so no callback fires.
      if (--repeat == 0) {
         if (getCompleteSpriteListener() != null) getCompleteSpriteListener().onCompletedSprite(true);
      }
    }
  }

  private void play() {
    if (play) {
      next();
      repeat--;
      if( repeat == 0 ) { // play once
        stop = true;
        if (getCompleteSpriteListener() != null) getCompleteSpriteListener().onCompletedSprite(true);
      }
      else next();
    }
  }
  
  int w, h, width, height, centerX, centerY;
  private void setVer() {
    if (curFrame < frameList.size()) frame = frameList.get(curFrame);
    width = frame.sourceSize.w;
    height = frame.sourceSize.h;
    w = frame.frame.w;
    h = frame.frame.h;
    centerX = (width / 2) + frame.offset.offsetX;
    centerY = (height / 2) + frame.offset.offsetY;
    
    centerX = frame.offset.offsetX + (w / 2);
    
    centerY = height - frame.offset.offsetY - (h / 2);
    // Example: a 100x100 source, a 50x40 frame and offset (10, 20) give centerX 35 and centerY 60,
    // so left is -0.8, right 0.2, bottom -0.2 and top 0.6.
    left =  -1.0f + (float)(centerX - (w / 2)) / ((width / 2));
    right = -1.0f + (float)(centerX + (w / 2)) / ((width / 2));
    bottom = -1.0f + (float)(centerY - (h / 2)) / (height / 2);
    top = -1.0f + (float)(centerY + (h / 2)) / (height / 2);
    
    setVertices(new float[] {left, bottom, 0, right, bottom, 0, left, top, 0, right, top, 0});
  }

  public void draw(GL10 gl) {
    super.draw(gl);
  }
  
  public int getRepeat() {
    return repeat;
  }
  
  public void setRepeat(int repeat) {
    this.repeat = repeat;
  }

  @Override protected void spriteSheet(GL10 gl) {
    super.spriteSheet(gl);
    next();
    gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureCoords.buffer);
  }
  
  @Override protected void verCoord() {
    super.verCoord();
    setVer();
  }
}

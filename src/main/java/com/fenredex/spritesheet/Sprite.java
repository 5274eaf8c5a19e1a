/*
 * Animates a fixed full-square quad through a list of JsonFrame objects, advancing one frame per
 * draw through the spriteSheet hook. Every frame is mapped against the first frame's texture size,
 * and the first frame's texture name also selects the bitmap. The completion listener is kept in
 * this class's own field by overriding the setter, and next notifies it when the passes run out.
 */
package com.fenredex.spritesheet;

import android.content.Context;
import android.util.Log;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class Sprite extends Mesh {
  private OnCompleteSpriteListener completeSpriteListener;
  private Vertex textureCoords;
  private int repeat;
  private Context context;
  private boolean play = true;
  @SuppressWarnings("unused")
  private boolean pause = false;
  private boolean stop = false;

  private int curFrame = 0;
  private float left = -1.0f;
  private float right = 1.0f;
  private float bottom = -1.0f;
  private float top = 1.0f;

  private List<JsonFrame> frameList;
  public Sprite(Context context, List<JsonFrame> JsonFrames) {
    this.frameList = JsonFrames;
    repeat = 1;
    float fs[] = {left, bottom, 0, right, bottom, 0, left, top, 0, right, top, 0};
    setIndices(new short[] { 0, 1, 2, 1, 3, 2 }); // order to draw vertices
    setVertices(fs);
    loadFixBitmap(JsonFrames.get(0).textureName, context);
  }
  
  private void next() {
    if (stop) return;
    JsonFrame frame = frameList.get(0);
    Size ts = frame.textureSize;
    int w = ts.w;
    int h = ts.h;
    // The wrap check runs before a frame is read. With repeat 1, the first wrap lowers it to 0 and
    // the second wrap stops, so a repeat of n plays n + 1 passes. Once stopped, textureCoords
    // keeps the last frame.
    if (curFrame == frameList.size()) {
      curFrame = 0;
      if (repeat == 0) {
         stop = true;
         if (completeSpriteListener != null) completeSpriteListener.onCompletedSprite(true);
         return;
      } else repeat--;
    }
    frame = frameList.get(curFrame);
    int x = frame.frame.x;
    int y = frame.frame.y;
    int width = frame.frame.w;
    int height = frame.frame.h;
    
    Log.e("sprite", "x,y,w,h=" + x + "," + y + "," + width + "," + height);
    Log.e("sprite", "x / width=  "  + (float) x / w);
    // v is measured as 1 - y / h; for example, a 64x64 frame at (128, 64) in a 256x256 texture
    // spans u from 0.5 to 0.75 and v from 0.75 down to 0.5.
    textureCoords = new Vertex(new float[] { (float) x / w + 0, 1f - (float) y / h, 
        (float) (x + width) / w + 0, 1f - (float) y / h, 
        (float) x / w + 0, 1f - (float) (y + height) / h, 
        (float) (x + width) / w + 0, 1f - (float) (y + height) / h });
    curFrame ++;
    Log.e("sprite", "frame" + curFrame + ": " + (float) x / w + " , " +  (1f - (float) y / h) );
    Log.e("sprite", "frame" + curFrame + ": " + (float) (x + width) / w + " , " +  (1f - (float) y / h) );
    Log.e("sprite", "frame" + curFrame + ": " + (float) x / w + " , " +  (1f - (float) (y + height) / h) );
    Log.e("sprite", "frame" + curFrame + ": " + (float) (x + width) / w + " , " +  (1f - (float) (y + height) / h) );
  }

  private void play() {
    if (play) {
      next();
      repeat--;
      if( repeat == 0 ) { // play once
        stop = true;
        if (completeSpriteListener != null) completeSpriteListener.onCompletedSprite(true);
      }
      else next();
    }
  }
  
  @Override
  public void setOnCompleteSpriteListener(OnCompleteSpriteListener l) {
    completeSpriteListener = l;
  }
  
  public void setRepeat(int repeat) {
    this.repeat = repeat;
  }

  @Override protected void spriteSheet(GL10 gl) {
    super.spriteSheet(gl);
    next();
    gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureCoords.buffer);
  }
}

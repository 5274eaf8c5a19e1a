/*
 * Draws one indexed triangle mesh with OpenGL ES 1.x, optionally colored and textured, and
 * prepares its bitmap as a texture. Subclasses fill the vertex, index and color buffers through
 * the protected setters. Each draw call runs the verCoord hook to refresh vertices, uploads any
 * pending bitmap once on the GL thread, runs the spriteSheet hook to supply texture coordinates,
 * and then issues glDrawElements. The bitmap loaders decode in two passes, reading the bounds
 * first, and scale to power-of-two sizes as OpenGL ES 1.x textures expect. mBitmap and
 * mShouldLoadTexture carry a bitmap from a loader to the next draw, which frees it after upload.
 */
package com.fenredex.spritesheet;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;
import android.util.Log;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

public class Mesh {
  // Rounds up to a power of two; oversized results fall back to a fixed size per dimension.
  private int fix(int num, int type) {
    // Doubling from 2 gives the smallest power of two at least num, and 2 for a num of 0, 1 or 2;
    // for example, 300 becomes 512.
    int i = 2;
    while (i < num) {
      i *= 2;
    }
    // Caps apply here: a width of 5000 doubles to 8192, which is not below 4096, so 2048 is
    // returned; a height of 1500 gives 2048, which is not below 2048, so 1024 is returned.
    if (type == TYPE_WIDTH) {
      return i < 4096 ? i : 2048;
    } else {
      return i < 2048 ? i : 1024;
    }
  }

  private void loadGLTexture(GL10 gl) {
    // Any texture left from an earlier upload is deleted first, so reloading a bitmap does not
    // leak GL texture names.
    if (textures != null) gl.glDeleteTextures(1, textures, 0);
    textures = new int[1];
    gl.glGenTextures(1, textures, 0);// 初始化一个纹理
    mTextureId = textures[0];// 获得上面得到的纹理Id
    gl.glBindTexture(GL10.GL_TEXTURE_2D, mTextureId);// 获得添加到OpenGL的绘图環境中，之後所有操作都會是對這個紋理
    gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
        GL10.GL_NEAREST);// 设置过滤方式设置为就近插值
    gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,
        GL10.GL_NEAREST);
    // Requires mBitmap to be non-null and a current GL context on this thread, both of which draw
    // provides.
    GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, mBitmap, 0);
    // After the upload the pixels live in GL memory, so the bitmap is freed; a later reload needs
    // a new call to loadBitmap or loadFixBitmap.
    mBitmap.recycle();
    mBitmap = null;
    System.gc();
  }

  /**
   * Returns a power-of-two decode divisor that keeps the decoded image at least the requested size
   * in both dimensions, and 1 when the source already fits.
   */
  private int calculateInSampleSize(BitmapFactory.Options options,
      int newWidth, int newHeight) {
    final int height = options.outHeight;
    final int width = options.outWidth;
    int inSampleSize = 1;

    // Example: a 1000x1000 source with a 256x256 target has halves of 500; 500/1 exceeds 256, so
    // the value becomes 2, then 500/2 = 250 does not, so 2 is returned.
    if (height > newHeight || width > newWidth) {
      final int halfHeight = height / 2;
      final int halfWidth = width / 2;

      // Calculate the largest inSampleSize value that is a power of 2 and keeps both
      // height and width larger than the requested height and width.
      while ((halfHeight / inSampleSize) > newHeight
          && (halfWidth / inSampleSize) > newWidth) {
        inSampleSize *= 2;
      }
    }
    return inSampleSize;
  }

/**
 * Decodes an image stream into a bitmap stretched to the power-of-two size from fix. Returns null
 * when decoding fails or runs out of memory.
 */
private Bitmap loadResizedBitmap(InputStream is) {
	Bitmap scaledBitmap = null;
  BitmapFactory.Options options = new BitmapFactory.Options();
  options.inJustDecodeBounds = true;
  // This first pass reads only outWidth and outHeight, and no pixels are allocated.
  BitmapFactory.decodeStream(is, null, options);
  int resizedWidth = fix(options.outWidth, TYPE_WIDTH);
  int resizedHeight = fix(options.outHeight, TYPE_HEIGHT);
  options.inSampleSize = calculateInSampleSize(options, resizedWidth, resizedHeight);
  options.inJustDecodeBounds = false;
  // ARGB_4444 uses two bytes per pixel, half the memory of ARGB_8888, at the cost of color depth.
  options.inPreferredConfig = Bitmap.Config.ARGB_4444;
  try {
	  // The bounds pass consumed the stream, so it is rewound here; a stream without mark/reset
	  // support throws, and the catch below turns that into a null result.
	  is.reset();
	  scaledBitmap = BitmapFactory.decodeStream(is, null, options);
	  if( scaledBitmap != null ) {
		  // Filtering is off, so the stretch to exact power-of-two dimensions uses
		  // nearest-neighbor sampling, matching the GL_NEAREST texture filters.
		  scaledBitmap = Bitmap.createScaledBitmap(scaledBitmap, resizedWidth, resizedHeight, false);
	  }
  } catch(OutOfMemoryError o) {
	  Log.e("opengl", "create scaledBitmap failedOOM");
  } catch(Exception e) {
	  Log.e("opengl", e.getMessage());
  }
  return scaledBitmap;
}
  
  /**
   * Uses the same two-pass decode as the stream version, but reads from a file path, which needs
   * no rewind between passes.
   */
  private Bitmap loadResizedBitmap(String path) {
    Bitmap scaledBitmap = null;
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(path, options);
    int resizedWidth = fix(options.outWidth, TYPE_WIDTH);
    int resizedHeight = fix(options.outHeight, TYPE_HEIGHT);
    options.inSampleSize = calculateInSampleSize(options, resizedWidth, resizedHeight);
    options.inJustDecodeBounds = false;
    options.inPreferredConfig = Bitmap.Config.ARGB_4444;
    try {
      scaledBitmap = BitmapFactory.decodeFile(path, options);
      if (scaledBitmap != null) {
        scaledBitmap = Bitmap.createScaledBitmap(scaledBitmap, resizedWidth, resizedHeight, false);
      }
    } catch (OutOfMemoryError o) {
      Log.e("opengl", "create scaledBitmap failedOOM");
    } catch (Exception e) {
      Log.e("opengl", e.getMessage());
    }
    return scaledBitmap;
  }

  /**
   * Decodes a file reduced toward desiredWidth x desiredHeight and, when scale is true, stretches
   * it to exactly that size. Returns null if the bounds cannot be read.
   */
  public static Bitmap loadResizedBitmap(String path, int desiredWidth, int desiredHeight, boolean scale) {
    Bitmap scaledBitmap = null;
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(path, options);
    // Non-positive bounds mean the file could not be decoded, so null is returned without a second
    // pass.
    if (options.outHeight > 0 && options.outWidth > 0) {
      options.inJustDecodeBounds = false;
      options.inSampleSize = 2;
      while (options.outWidth / options.inSampleSize > desiredWidth
          && options.outHeight / options.inSampleSize > desiredHeight) {
        options.inSampleSize++;
      }
      // Trace: a 1000x800 image with a desired 300x300 tries 2 (500x400, both above), then 3
      // (333x266, height not above). It stops at 3 and steps back to 2, the last divisor that
      // keeps both sides above the target. If 2 already fails, the result is 1.
      options.inSampleSize--;
      scaledBitmap = BitmapFactory.decodeFile(path, options);
      if (scaledBitmap != null && scale) {
        scaledBitmap = Bitmap.createScaledBitmap(scaledBitmap, desiredWidth, desiredHeight, false);
      }
    }
    return scaledBitmap;
  }

  /**
   * Renders the mesh for one frame on the GL thread; each call refreshes the vertices and texture
   * coordinates through the subclass hooks.
   */
  public void draw(GL10 gl) {
  	// When no bitmap is pending and no texture was ever uploaded, the listener is notified with
  	// true on every draw.
  	if (!mShouldLoadTexture && completeSpriteListener != null && mTextureId == -1) completeSpriteListener.onCompletedSprite(true);
    gl.glFrontFace(GL10.GL_CCW); // Front face is in counter-clockwise
    // order
    gl.glEnable(GL10.GL_CULL_FACE); // Enable cull face
    gl.glCullFace(GL10.GL_BACK); // Cull the back face (don't display)
    // Enable vertex buffer

    gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
    // verCoord runs before glVertexPointer so a subclass can rebuild mVerticesBuffer for the
    // current frame, and the pointer then picks up the new buffer.
    verCoord();
    // Specifies the location and data format of an array of vertex
    // coordinates to use when rendering.
    gl.glVertexPointer(3, GL10.GL_FLOAT, 0, mVerticesBuffer);
    // The constant color applies when no color array is set, and white by default.
    gl.glColor4f(mRGBA[0], mRGBA[1], mRGBA[2], mRGBA[3]);
    if (mColorBuffer != null) {
      gl.glEnableClientState(GL10.GL_COLOR_ARRAY);
      gl.glColorPointer(4, GL10.GL_FLOAT, 0, mColorBuffer);
    }
    if (mShouldLoadTexture) {
    	// The upload happens here, not in loadBitmap, because GL calls need the render thread's
    	// current context; clearing the flag limits it to one upload per bitmap. Alpha blending is
    	// switched on at that point and stays enabled.
    	loadGLTexture(gl);
      mShouldLoadTexture = false;
      gl.glEnable(GL10.GL_BLEND);
      gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
    }

    if (mTextureId != -1) {
      // enable texture
      gl.glEnable(GL10.GL_TEXTURE_2D);
      // Enable a texture-coordinate array
      gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
      // spriteSheet must set the texture-coordinate pointer here, since the array was just enabled
      // and glDrawElements reads it.
      spriteSheet(gl);
      gl.glBindTexture(GL10.GL_TEXTURE_2D, mTextureId);
    }

    // Renders the primitives.
    gl.glDrawElements(GL10.GL_TRIANGLES, mNumOfIndices,
        GL10.GL_UNSIGNED_SHORT, mIndicesBuffer);
    // Disable the client state before leaving
    gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
    // Client states are disabled after drawing so the next mesh drawn in the same context does not
    // read this mesh's arrays.
    if (mTextureId != -1) {
      gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
    }
    if (mColorBuffer != null) {
      gl.glDisableClientState(GL10.GL_COLOR_ARRAY);
    }
    gl.glDisable(GL10.GL_CULL_FACE);// Disable cull face
  }

  public OnCompleteSpriteListener getCompleteSpriteListener() {
		return completeSpriteListener;
	}

  /**
   * Takes ownership of the bitmap: the next draw recycles it after uploading, so callers must not
   * reuse it.
   */
  public void loadBitmap(Bitmap b) {
    mBitmap = b;
    mShouldLoadTexture = true;
  }

  public void loadFixBitmap(String fileName, Context context) {
  	mBitmap = loadResizedBitmap(fileName);
  	// A failed decode leaves mShouldLoadTexture false, so draw never tries to upload a null
  	// bitmap.
  	mShouldLoadTexture = mBitmap != null;
  }

  protected void setColor(float r, float g, float b, float a) {
    this.mRGBA[0] = r;
    this.mRGBA[1] = g;
    this.mRGBA[2] = b;
    this.mRGBA[3] = a;
  }

  protected void setColors(float[] colors) {
    // Each float takes four bytes, and glColorPointer reads four components (RGBA) per vertex.
    ByteBuffer cb = ByteBuffer.allocateDirect(colors.length * 4);
    cb.order(ByteOrder.nativeOrder());
    mColorBuffer = cb.asFloatBuffer();
    mColorBuffer.put(colors);
    // GL reads the direct, native-order buffer from its position, so rewinding makes it start at
    // the first value.
    mColorBuffer.position(0);
  }

  protected void setFrames(int row, int column, int repeat) {
    frames = GridFrame.generate(row, column, repeat);
  }

  protected void setIndices(short[] indices) {
    // Each short index takes two bytes.
    ByteBuffer byteBuffer = ByteBuffer.allocateDirect(indices.length * 2);
    byteBuffer.order(ByteOrder.nativeOrder());
    mIndicesBuffer = byteBuffer.asShortBuffer();
    mIndicesBuffer.put(indices);
    mIndicesBuffer.position(0);
    // mNumOfIndices is the count passed to glDrawElements; six indices such as 0,1,2,1,3,2 draw a
    // quad as two triangles.
    mNumOfIndices = indices.length;
  }

  public void setOnCompleteSpriteListener(OnCompleteSpriteListener l) {
		completeSpriteListener = l;
	}
  
  protected void setTextureCoordinates(float[] textureCoords) {
    // float is 4 bytes, therefore we multiply the number if
    // vertices with 4.
    ByteBuffer byteBuf = ByteBuffer.allocateDirect(textureCoords.length * 4);
    byteBuf.order(ByteOrder.nativeOrder());
    mTextureBuffer = byteBuf.asFloatBuffer();
    mTextureBuffer.put(textureCoords);
    mTextureBuffer.position(0);
  }

  protected void setVertices(float[] vertices) {
    // float is 4 bytes, therefore we multiply the number if
    // vertices with 4.
    ByteBuffer vbb = ByteBuffer.allocateDirect(vertices.length * 4);
    vbb.order(ByteOrder.nativeOrder());
    mVerticesBuffer = vbb.asFloatBuffer();
    mVerticesBuffer.put(vertices);
    // Without this rewind the position would sit after the written data, and GL would start
    // reading there.
    mVerticesBuffer.position(0);
  }

  /**
   * Hook called from draw only when a texture exists, after texturing and the coordinate array are
   * enabled; subclasses set the texture-coordinate pointer here.
   */
  protected void spriteSheet(GL10 gl) {
  }
  /**
   * Hook called from draw before the vertex pointer is set; subclasses rebuild their vertices
   * here.
   */
  protected void verCoord() {
  }

  /**
   * These select which cap fix applies.
   */
  private static final int TYPE_WIDTH = 0;
  private static final int TYPE_HEIGHT = 1;

  /**
   * Every shown caller passes true.
   */
  public interface OnCompleteSpriteListener {
	void onCompletedSprite(boolean playStop);
  }

	/**
	 * Read in draw, and exposed to subclasses through getCompleteSpriteListener.
	 */
	private OnCompleteSpriteListener completeSpriteListener;

  /**
   * Holds the pending bitmap between a load call and the next draw; it is null after upload.
   */
  private Bitmap mBitmap;

  private FloatBuffer mVerticesBuffer = null;
  private FloatBuffer mTextureBuffer;
  private ShortBuffer mIndicesBuffer = null;
  /**
   * Stays -1 until a texture has been uploaded; draw checks it to decide whether to texture.
   */
  private int mTextureId = -1;
  /**
   * Holds the GL texture name so the next upload can delete it.
   */
  int[] textures;
  /**
   * Set by the load methods and cleared by draw after uploading.
   */
  protected boolean mShouldLoadTexture = false;
  /**
   * Stays -1 until setIndices is called.
   */
  private int mNumOfIndices = -1;
  /**
   * Constant RGBA color passed to glColor4f.
   */
  private final float[] mRGBA = new float[] { 1.0f, 1.0f, 1.0f, 1.0f };
  private FloatBuffer mColorBuffer = null;
  private GridFrame[] frames;
  public float x = 0.0f;
  public float y = 0.0f;
  public float z = 0.0f;

  public float rx = 0.0f;
  public float ry = 0.0f;
  public float rz = 0.0f;

  int i = 0;

  private int frame = 0;

  private int repeat = 1;

}

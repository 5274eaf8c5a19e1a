/*
 * Renders a tree of meshes on the GLSurfaceView thread at a capped frame rate. Meshes go into a
 * root group, and each frame clears color and depth, then asks the group to draw. The projection
 * is orthographic over SimplePlane's shared static bounds.
 */
package com.fenredex.spritesheet;

import android.opengl.GLSurfaceView;
import android.util.Log;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class OpenGLRenderer implements GLSurfaceView.Renderer {
	private final Group root = new Group();
	private long startTime, endTime;
	private int fps;


	public OpenGLRenderer() {
		fps = 10;
	  startTime = System.currentTimeMillis();
	}

	public void addMesh(Mesh mesh) {
		root.add(mesh);
	}

  public int getFps() {
    return fps;
  }

  public void onDrawFrame(GL10 gl) {
		endTime = System.currentTimeMillis();
		long interval = endTime - startTime;
		// Example: at 10 fps the budget is 100 ms, so a frame starting 30 ms after the last one
		// sleeps 70 ms; the start time is taken after sleeping.
		if (interval < 1000 / fps) {
			try {
				Thread.sleep(1000 / fps - interval);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		startTime = System.currentTimeMillis();
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
		root.draw(gl);
	}

  public void onSurfaceChanged(GL10 gl, int width, int height) {
    gl.glViewport(0, 0, width, height);
    gl.glMatrixMode(GL10.GL_PROJECTION);
    gl.glLoadIdentity();
    float ratio = (float) height / width;
    // Uses the same bounds SimplePlane builds its quads in, so a plane with zero margins fills the
    // viewport.
    gl.glOrthof(SimplePlane.left, SimplePlane.right, SimplePlane.bottom, SimplePlane.top, 1, -1);
    Log.e("ratio", String.valueOf(ratio) );
  }

  public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    gl.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
    gl.glShadeModel(GL10.GL_SMOOTH);
    /*
     * By default, OpenGL enables features that improve quality but reduce
     * performance. One might want to tweak that especially on software
     * renderer.
     */
    gl.glClearDepthf(1.0f); // Depth Buffer Setup
    // LEQUAL lets a mesh at equal depth still draw, with later meshes over earlier ones.
    gl.glEnable(GL10.GL_DEPTH_TEST); // Enables Depth Testing
    gl.glDepthFunc(GL10.GL_LEQUAL); // The Type Of Depth Testing To Do
    gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST);
  }

  public void removeMesh(Mesh mesh) {
    root.remove(mesh);
  }

  public void setFPS(int fps) {
    // Clamped to at least 1 so 1000 / fps never divides by zero.
    this.fps =  fps > 0 ? fps : 1;
  }

}

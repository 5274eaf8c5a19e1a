package com.fenredex.spritesheet;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.microedition.khronos.opengles.GL10;

/**
 * Draws its meshes in order. A mesh may remove itself from inside draw (a sprite's completion
 * listener does), so the list is copied on write.
 */
public class Group {
  private final List<Mesh> children = new CopyOnWriteArrayList<Mesh>();

  public void add(Mesh mesh) {
    children.add(mesh);
  }

  public void remove(Mesh mesh) {
    children.remove(mesh);
  }

  public void draw(GL10 gl) {
    for (Mesh mesh : children) {
      mesh.draw(gl);
    }
  }
}

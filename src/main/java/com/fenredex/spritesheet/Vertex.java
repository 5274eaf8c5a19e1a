/*
 * Wraps a float array, kept by reference, in a direct native-order FloatBuffer rewound to zero,
 * ready for OpenGL pointer calls such as texture coordinates.
 */
package com.fenredex.spritesheet;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class Vertex {
  public float vertex[];
  public FloatBuffer buffer;
  
  public Vertex(float vertex[]) {
    this.vertex = vertex;
    ByteBuffer vbb = ByteBuffer.allocateDirect(vertex.length * 4);
    vbb.order(ByteOrder.nativeOrder());
    this.buffer = vbb.asFloatBuffer();
    this.buffer.put(vertex);
    this.buffer.position(0);
  }
}

/*
 * Abstract tensor buffer handle whose base handle always starts at 0L.
 */
package com.google.ai.edge.litert;

import unnamed.NativeHandle;

public abstract class TensorBuffer extends NativeHandle {
  protected TensorBuffer() {
    super(0L);
  }
}

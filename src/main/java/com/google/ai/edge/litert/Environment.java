/*
 * Wraps a LiteRT environment in native memory: create forwards the option tags and values to
 * LiteRtJni and returns the raw handle, the constructor wraps that handle, and destroy frees it.
 */
package com.google.ai.edge.litert;

import unnamed.NativeHandle;

public final class Environment extends NativeHandle {
  public static final int DEFAULT_FLAGS = 0;

  private static final native long nativeCreate(int[] optionTags, String[] optionValues);

  private static final native void nativeDestroy(long environmentHandle);

  static {
    LiteRtJni.loadLibrary("litert_jni");
  }

  public Environment(long handle) {
    super(handle);
  }

  public static final long create(int[] optionTags, String[] optionValues) {
    return LiteRtJni.createEnvironment(optionTags, optionValues);
  }

  @Override
  public final void destroy() {
    LiteRtJni.destroy(handle);
  }
}

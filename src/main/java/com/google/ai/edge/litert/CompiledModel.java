/*
 * Wraps a LiteRT compiled model held in native memory. The static create methods pass every
 * argument unchanged to LiteRtJni and return the raw native handle. The constructor wraps such a
 * handle together with the Environment it was built in. destroy frees the native model, then
 * closes the environment only when ownsEnvironment is set, so a shared environment outlives the
 * models built in it.
 */
package com.google.ai.edge.litert;

import android.content.res.AssetManager;

import unnamed.NativeHandle;

public final class CompiledModel extends NativeHandle {
  public final Environment environment;
  /**
   * True when this model must close its environment in destroy; false leaves closing the
   * environment to its other holder.
   */
  public final boolean ownsEnvironment;

  public static final int DEFAULT_FLAGS = 0;

  private static final native long nativeCreateFromFile(
      long environmentHandle,
      String modelPath,
      int[] acceleratorBits,
      int[] optionNamespaces,
      String[] optionKeys,
      int[] intValues,
      String[] stringValues,
      int[] flatCoreIndices,
      String[] flatCoreIds);

  private static final native long nativeCreateFromAsset(
      long environmentHandle,
      AssetManager assetManager,
      String assetPath,
      int[] acceleratorBits,
      int[] optionNamespaces,
      String[] optionKeys,
      int[] intValues,
      String[] stringValues,
      int[] flatCoreIndices,
      String[] flatCoreIds);

  private static final native void nativeDestroy(long compiledModelHandle);

  private static final native TensorType nativeGetInputTensorType(
      long compiledModelHandle, String signatureName, String inputName);

  private static final native TensorType nativeGetOutputTensorType(
      long compiledModelHandle, String signatureName, String outputName);

  static {
    // The JNI library is loaded when the class initializes, before any native call can run.
    LiteRtJni.loadLibrary("litert_jni");
  }

  public CompiledModel(long handle, Environment environment, boolean ownsEnvironment) {
    super(handle);
    this.environment = environment;
    this.ownsEnvironment = ownsEnvironment;
  }

  /**
   * Returns only the native handle, so a caller still wraps it with the constructor to get a
   * destroyable model.
   */
  public static final long createFromAsset(
      long environmentHandle,
      AssetManager assetManager,
      String assetPath,
      int[] acceleratorBits,
      int[] optionNamespaces,
      String[] optionKeys,
      int[] intValues,
      String[] stringValues,
      int[] flatCoreIndices,
      String[] flatCoreIds) {
    return LiteRtJni.createFromAsset(
        environmentHandle,
        assetManager,
        assetPath,
        acceleratorBits,
        optionNamespaces,
        optionKeys,
        intValues,
        stringValues,
        flatCoreIndices,
        flatCoreIds);
  }

  public static final long createFromFile(
      long environmentHandle,
      String modelPath,
      int[] acceleratorBits,
      int[] optionNamespaces,
      String[] optionKeys,
      int[] intValues,
      String[] stringValues,
      int[] flatCoreIndices,
      String[] flatCoreIds) {
    return LiteRtJni.createFromFile(
        environmentHandle,
        modelPath,
        acceleratorBits,
        optionNamespaces,
        optionKeys,
        intValues,
        stringValues,
        flatCoreIndices,
        flatCoreIds);
  }

  // Queries the tensor type under "images"; the returned type is not used.
  public static final void queryInputTensorType(long compiledModelHandle, String inputName) {
    LiteRtJni.tensorType(compiledModelHandle, "images", inputName);
  }

  // Queries the tensor type under "Identity"; the returned type is not used.
  public static final void queryOutputTensorType(long compiledModelHandle, String outputName) {
    LiteRtJni.tensorType(compiledModelHandle, "Identity", outputName);
  }

  @Override
  public final void destroy() {
    LiteRtJni.destroy(handle);
    // The model is destroyed before its environment is closed.
    if (ownsEnvironment) {
      environment.close();
    }
  }
}

/*
 * Checks a model from an asset or a file against an expected byte count and hash, compiles it for
 * the CPU backend, and holds it alongside a 960 by 960 bitmap and lists of input and output
 * buffers. The constructor checks the bytes before compiling, then queries the input and output
 * tensor types. Any failure in the constructor calls close to release what was acquired. close
 * runs at most once and releases outputs, inputs, model and bitmap in nested finally blocks, so a
 * failure in one step does not skip the later ones.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.google.ai.edge.litert.CompiledModel;
import com.google.ai.edge.litert.TensorBuffer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Iterator;

import kotlin.collections.EmptyList;

public final class TensorModelRunner implements AutoCloseable {
  public CompiledModel model;

  public boolean closed;
  public final Bitmap bitmap;
  public EmptyList inputBuffers;
  public EmptyList outputBuffers;


  @Override
  public final void close() {
    Bitmap bitmap1 = this.bitmap;
    // closed is set before any release, so a repeated call does nothing even if the first call
    // threw.
    if (!closed) {
      closed = true;
      try {
        Iterator outputIterator = outputBuffers.iterator();

        while (outputIterator.hasNext()) {
          TensorBuffer outputBuffer = (TensorBuffer)outputIterator.next();
          outputBuffer.close();
        }
      } finally {
        try {
          Iterator inputIterator = inputBuffers.iterator();

          TensorBuffer tensorBuffer;
          while (inputIterator.hasNext()) {
            tensorBuffer = (TensorBuffer)inputIterator.next();
            tensorBuffer.close();
          }
        } finally {
          try {
            NativeHandle resource = model;
            if (resource != null) {
              resource.close();
            }
          } finally {
            // The bitmap is recycled last, even when a release above throws.
            bitmap1.recycle();
          }

        }
      }

      // These resets run only when every release succeeded; if one throws, the exception leaves
      // before them while closed is already true.
      inputBuffers = EmptyList.INSTANCE;
      outputBuffers = EmptyList.INSTANCE;
      model = null;
    }
  }

  public TensorModelRunner(Context context, AssetSpec spec, File file) {
    String assetName = spec.asset;
    String expectedSha = spec.sha256;
    long expectedBytes = spec.bytes;
    // Both lists start empty so that close can iterate them even when construction fails early.
    outputBuffers = inputBuffers = EmptyList.INSTANCE;
    // ARGB_8888 uses 4 bytes per pixel, so this bitmap takes 960 × 960 × 4 = 3,686,400 bytes.
    Bitmap bitmap = Bitmap.createBitmap(960, 960, Bitmap.Config.ARGB_8888);
    this.bitmap = bitmap;
    new Canvas(this.bitmap);
    new Paint(2);
    try {
      // Verify the model bytes before loading them.
      if (file == null) {
        AssetSpec defaultSpec = ScannerModels.BORDER_MODEL;
        InputStream stream = context.getAssets().open(assetName);
        try {
          ModelChecks.verify(stream, expectedBytes, expectedSha);
        } catch (Throwable failure) {
          // A failed check closes the stream, with the check failure kept as the primary error,
          // and rethrows it.
          Closeables.closeSuppressed(stream, failure);
          throw failure;
        }
        stream.close();
      } else {
        FileInputStream stream = new FileInputStream(file);
        try {
          ModelChecks.verify(stream, expectedBytes, expectedSha);
        } catch (Throwable failure) {
          Closeables.closeSuppressed(stream, failure);
          throw failure;
        }
        stream.close();
      }

      ModelOptions options = new ModelOptions(Backend.CPU);
      options.cpuOptions = new CpuOptions();
      CompiledModel loaded;
      // Compiles from the same source that was checked: the asset by name when file is null,
      // otherwise the file's absolute path.
      if (file == null) {
        int initMarker = CompiledModel.DEFAULT_FLAGS;
        AssetManager assets = context.getAssets();
        loaded = ScannerModelUtils.compileModelFromAsset(assets, assetName, options);
      } else {
        int initMarker = CompiledModel.DEFAULT_FLAGS;
        String absolutePath = file.getAbsolutePath();
        loaded = ScannerModelUtils.compileModelFromFile(absolutePath, options);
      }
      // model is stored before the type queries so that close in the catch block releases it if a
      // query fails.
      model = loaded;
      loaded.ensureOpen();
      CompiledModel.queryInputTensorType(loaded.handle, "");
      NativeHandle resource = model;
      resource.ensureOpen();
      CompiledModel.queryOutputTensorType(resource.handle, "");
      return;
    } catch (Throwable e) {
      // Release everything acquired so far before propagating.
      close();
      // rethrow lets checked exceptions such as IOException leave the constructor unchanged.
      throw rethrow(e);
    }
  }

  // Rethrows the original failure without wrapping it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at run time, so any Throwable is thrown as it is; the
    // RuntimeException return type only lets callers write throw.
    throw (T) thrown;
  }

}

/*
 * Keeps what is needed to read one asset and cache it, and picks a target version byte array from
 * the SDK level once, at construction. openAssetStream opens the asset through a file descriptor,
 * and dispatchResult hands a code and payload to the executor so results arrive on the executor
 * rather than on the caller's thread.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

public final class AssetStreamOpener {
    public final Executor executor;
    public final ErrorSink errorSink;
    public final String assetPath;
    public final File cacheFile;
    /**
     * Chosen by SDK level; null on versions other than 29, 30 and 31+.
     */
    public final byte[] desiredVersion;
    public boolean loaded = false;
    public byte[] buffer;
    public DexProfileData[] profile;

    public AssetStreamOpener(
            AssetManager assetManager, Executor executor, ErrorSink errorSink, String assetPath, File cacheFile) {
        this.executor = executor;
        this.errorSink = errorSink;

        this.assetPath = assetPath;
        this.cacheFile = cacheFile;
        int sdk = Build.VERSION.SDK_INT;
        this.desiredVersion = sdk >= Build.VERSION_CODES.S ? ProfileVersion.API_31_PLUS :
                (sdk == Build.VERSION_CODES.Q || sdk == Build.VERSION_CODES.R)
                        ? ProfileVersion.API_29_30 :
                        null;
    }

    /**
     * Returns null when the asset cannot be opened as a file descriptor; reports it if it is stored
     * compressed.
     */
    public final FileInputStream openAssetStream(AssetManager assets, String assetKey) throws IOException {
        try {
            // openFd works only for assets stored uncompressed, and a compressed asset throws
            // FileNotFoundException here instead.
            AssetFileDescriptor assetFd = assets.openFd(assetKey);
            FileInputStream stream = assetFd.createInputStream();
            return stream;
        } catch (FileNotFoundException exception) {
            String message = exception.getMessage();
            // Only a message mentioning compression is reported. Any other FileNotFoundException
            // still returns null, but silently.
            if (message != null && message.contains("compressed")) {
                errorSink.report();
            }
            return null;
        }
    }

    public final void dispatchResult(int errorMsg, Serializable payload) {
        // The constant 2 is passed through to ResultDispatch unchanged, and the task runs on the
        // executor, so the caller returns before the result is handled.
        ResultDispatch dispatchTask = new ResultDispatch(this, errorMsg, payload, 2);
        executor.execute(dispatchTask);
    }
}

package com.google.ai.edge.litert;

import android.content.res.AssetManager;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for LiteRT's native library litert_jni (not served for this machine), at the boundary where
 * CompiledModel and Environment call it: it hands out handles for environments and compiled models,
 * reads the model (file or asset) and accepts it only as a TFLite flatbuffer (file identifier "TFL3"),
 * answers tensor-type queries on live models and destroys each handle once. It runs no inference.
 */
public final class LiteRtJni {
    private static final Map<Long, Object> HANDLES = new HashMap<>();
    private static long nextHandle = 1L;
    private static boolean loaded;

    private LiteRtJni() {}

    // System.loadLibrary's place: only this library name is served.
    public static synchronized void loadLibrary(String name) {
        if (!name.equals("litert_jni")) {
            throw new UnsatisfiedLinkError("no " + name + " in the LiteRT stand-in");
        }
        loaded = true;
    }

    public static synchronized long createEnvironment(int[] optionTags, String[] optionValues) {
        if (optionTags.length != optionValues.length) {
            throw new IllegalArgumentException("Environment options and values differ in number");
        }
        return register("environment");
    }

    public static long createFromFile(long environment, String path, int[] accelerators, int[] namespaces,
            String[] keys, int[] intValues, String[] stringValues, int[] coreIndices, String[] coreIds) {
        try (InputStream in = new FileInputStream(path)) {
            return compile(environment, in, path, accelerators);
        } catch (IOException e) {
            throw new IllegalStateException("Failed to read model " + path, e);
        }
    }

    public static long createFromAsset(long environment, AssetManager assets, String assetPath, int[] accelerators,
            int[] namespaces, String[] keys, int[] intValues, String[] stringValues, int[] coreIndices,
            String[] coreIds) {
        try (InputStream in = assets.open(assetPath)) {
            return compile(environment, in, assetPath, accelerators);
        } catch (IOException e) {
            throw new IllegalStateException("Failed to read model asset " + assetPath, e);
        }
    }

    // The tensor type of a model's input or output under a signature; the model must be live.
    public static synchronized TensorType tensorType(long model, String signature, String name) {
        if (!(HANDLES.get(model) instanceof String[])) {
            throw new IllegalStateException("Not a live compiled model: " + model);
        }
        return new Type(signature, name);
    }

    public static synchronized void destroy(long handle) {
        if (HANDLES.remove(handle) == null) {
            throw new IllegalStateException("Unknown or destroyed handle: " + handle);
        }
    }

    private static long compile(long environment, InputStream in, String source, int[] accelerators)
            throws IOException {
        byte[] head = in.readNBytes(8);
        synchronized (LiteRtJni.class) {
            if (!"environment".equals(HANDLES.get(environment))) {
                throw new IllegalStateException("Not a live environment: " + environment);
            }
            if (accelerators.length == 0) {
                throw new IllegalArgumentException("No accelerator requested");
            }
            // A TFLite flatbuffer starts with its root offset, then the identifier "TFL3".
            if (head.length < 8 || head[4] != 'T' || head[5] != 'F' || head[6] != 'L' || head[7] != '3') {
                throw new IllegalArgumentException("Not a TFLite model: " + source);
            }
            return register(new String[]{source});
        }
    }

    private static synchronized long register(Object what) {
        if (!loaded) {
            throw new UnsatisfiedLinkError("litert_jni is not loaded");
        }
        long handle = nextHandle++;
        HANDLES.put(handle, what);
        return handle;
    }

    /** A tensor type as the stand-in answers it: the signature and tensor it was asked for. */
    public static final class Type extends TensorType {
        public final String signature;
        public final String name;

        public Type(String signature, String name) {
            this.signature = signature;
            this.name = name;
        }
    }
}

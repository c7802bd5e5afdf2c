package io.flutter.embedding.engine;

import java.nio.ByteBuffer;

/**
 * Stand-in for the Flutter engine's JNI bridge (the engine can't be had here). It keeps what the host hands
 * it: the display refresh rate and the pointer packets, so that the host's side of these calls runs.
 */
public class FlutterJNI {
    public float refreshRateFPS = 60f;
    public final java.util.List<ByteBuffer> pointerPackets = new java.util.ArrayList<>();

    public void setRefreshRateFPS(float refreshRateFPS) {
        this.refreshRateFPS = refreshRateFPS;
    }

    // Keeps a copy of the first packetSize bytes, as the engine would read them.
    public void dispatchPointerDataPacket(ByteBuffer buffer, int packetSize) {
        ByteBuffer copy = ByteBuffer.allocate(packetSize);
        ByteBuffer source = buffer.duplicate();
        source.position(0).limit(packetSize);
        copy.put(source).flip();
        pointerPackets.add(copy);
    }
}

package unnamed;

import kotlin.reflect.KClass;

/**
 * Stand-in for camera-pipe's FrameInfo, as ImageHolder implements it: the frame's metadata, and the
 * wrapped object as a type (unwrapAs).
 */
public interface FrameInfo {
    Object unwrapAs(KClass type);

    FrameMetadata getMetadata();
}

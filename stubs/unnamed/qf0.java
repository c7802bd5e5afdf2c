package unnamed;

import kotlin.reflect.KClass;

/**
 * Stand-in for camera-pipe's FrameInfo, under its R8 name, as ImageHolder implements it: the frame's
 * metadata, and the wrapped object as a type (processNode).
 */
public interface qf0 {
    Object processNode(KClass type);

    FrameMetadata getImage();
}

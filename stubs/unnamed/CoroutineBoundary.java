package unnamed;

/**
 * Stand-in for the class of kotlinx's artificial stack frame (_COROUTINE._BOUNDARY); only its simple
 * name is read.
 */
public final class CoroutineBoundary {
}

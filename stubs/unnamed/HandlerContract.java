package unnamed;

/**
 * Stand-in for kotlinx's CoroutineExceptionHandler as the Android pre-handler copy (ExceptionHandlerElement)
 * implements it. No members here.
 */
public interface HandlerContract {
}

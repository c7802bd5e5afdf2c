package unnamed;

/**
 * A positive reply a CallbackRouter sends (DispatchTask kind 11); only its type is used.
 */
public final class Acknowledgement {
}

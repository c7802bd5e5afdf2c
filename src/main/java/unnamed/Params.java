package unnamed;

/**
 * One name for several roles. Here (CacheProvider) Params.DEFAULT is androidx.window's default
 * tracker decorator, which leaves a window info tracker as it is. OperationTask (the app) uses the
 * name for its argument helpers.
 */
public final class Params {
    public static final Params DEFAULT = new Params();
}

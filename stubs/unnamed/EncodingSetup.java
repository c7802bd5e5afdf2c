package unnamed;

/**
 * Stand-in for firebase-encoders' Configurator as AppHelpers plays it: registers the encoder of
 * each logged message type with a binder.
 */
public interface EncodingSetup {
    void registerTypeAdapters(ContextBinder binder);
}

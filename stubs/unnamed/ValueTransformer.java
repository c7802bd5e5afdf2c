package unnamed;

/**
 * Stand-in for ML Kit's result transformer as AppHelpers plays it: a recognized text block
 * (RecognizedTextBlock) turned into the record handed to the caller.
 */
public interface ValueTransformer {
    Object transformMetadata(Object value);
}

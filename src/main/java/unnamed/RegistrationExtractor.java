package unnamed;

/** Reads a finished task into the next step's value (a gms Continuation). */
public interface RegistrationExtractor {
    Object extractRegistrationId(SegmentationSingle task);
}

package unnamed;

/**
 * What the Binder-page camera dialog calls when it closes (kotlin's Function2): the photo file it
 * wrote, or null with the message to show (null when the user just closed it).
 */
public interface ResultHandler {
    Object onFileResult(Object file, Object message);
}

package unnamed;

import java.io.IOException;

/**
 * The errors of a Firebase Messaging registration: the error code becomes an IOException, thrown
 * undeclared, as the IOException of a failed task is.
 */
public final class RegistrationErrors {
    private RegistrationErrors() {
    }

    public static void handle(String error) {
        throw RegistrationErrors.<RuntimeException>sneakyThrow(new IOException(error));
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}

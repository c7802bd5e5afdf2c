package unnamed;

/**
 * An onboarding call that can't go on, with the code Dart gets (onboarding_stale, onboarding_invalid,
 * onboarding_storage).
 */
public final class OnboardingException extends Exception {
    public final String code;

    public OnboardingException(String code) {
        super(code);
        this.code = code;
    }
}

package unnamed;

/**
 * Stand-in for the records three library copies build under this one name: ML Kit's recognized
 * text pieces (text, bounds, corner points or confidence, language; AppHelpers and JsonValidators)
 * and the record a legacy one is converted to (ScannerModelUtils). The fields keep the four
 * constructor arguments in order.
 */
public final class SettingsRecord {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public SettingsRecord(Object first, Object second, Object third, Object fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}

package unnamed;

/**
 * Stand-in for an ML Kit enum that is parcelled as its int value (TypedParcelCreator kind 7 reads
 * it). The enum's constants are not in the tree, so every value is kept as it comes.
 */
public final class EnumParcel {
    public final int value;

    public EnumParcel(int value) {
        this.value = value;
    }

    public static EnumParcel fromValue(int value) throws EnumException {
        return new EnumParcel(value);
    }
}

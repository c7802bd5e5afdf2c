package unnamed;

/**
 * Stand-in for an ML Kit parcel of five flags (TypedParcelCreator kind 0 reads it).
 */
public final class BooleanFieldsParcel {
    public final boolean first;
    public final boolean second;
    public final boolean third;
    public final boolean fourth;
    public final boolean fifth;

    public BooleanFieldsParcel(boolean first, boolean second, boolean third, boolean fourth, boolean fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }
}

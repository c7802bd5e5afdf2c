package unnamed;

/**
 * Stand-in for an ML Kit parcel of five strings, a number and a sixth string (TypedParcelCreator's
 * last kind reads it).
 */
public final class SixStringParcel {
    public final String first;
    public final String second;
    public final String third;
    public final String fourth;
    public final String fifth;
    public final int number;
    public final String sixth;

    public SixStringParcel(String first, String second, String third, String fourth, String fifth, int number, String sixth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.number = number;
        this.sixth = sixth;
    }
}

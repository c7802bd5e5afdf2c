package unnamed;

/**
 * Stand-in for an ML Kit parcel of three strings, a flag, a number, a fourth string and a second
 * flag (TypedParcelCreator kind 5 reads it).
 */
public final class StringBoolIntParcel {
    public final String first;
    public final String second;
    public final String third;
    public final boolean flag;
    public final int number;
    public final String fourth;
    public final boolean secondFlag;

    public StringBoolIntParcel(String first, String second, String third, boolean flag, int number, String fourth, boolean secondFlag) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
        this.number = number;
        this.fourth = fourth;
        this.secondFlag = secondFlag;
    }
}

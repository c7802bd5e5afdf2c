package unnamed;

/**
 * Stand-in for a LiteRT metadata tag: id is the number the native compile call takes for it.
 */
public final class Tag {
    public final int id;

    public Tag(int id) {
        this.id = id;
    }
}

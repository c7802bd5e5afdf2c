package unnamed;

/**
 * Stand-in for datatransport's Uploader, under its R8 name: W and c0 are its event stores.
 */
public final class ic {
    public Object W;
    public Object c0;
}

package unnamed;

/**
 * Stand-in for kotlin's checkRadix: a radix for Integer.toString must be 2 to 36.
 */
public final class Radix {
    private Radix() {
    }

    public static int check(int radix) {
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range " + Character.MIN_RADIX + ".." + Character.MAX_RADIX);
        }
        return radix;
    }
}

package unnamed;

/**
 * Stand-in for kotlinx's Symbol: a named marker object, compared by identity.
 */
public final class MarkerToken {
    public final String name;

    public MarkerToken(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "<" + this.name + ">";
    }
}

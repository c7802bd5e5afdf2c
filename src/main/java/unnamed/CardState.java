package unnamed;

/** What the scanner keeps about one card of the session, under the card's id. */
public final class CardState {
    public final String key;

    public CardState(String key) {
        this.key = key;
    }
}

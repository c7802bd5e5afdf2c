/*
 * Four card fields, each holding an int value equal to its declaration position, 0 to 3.
 */
package unnamed;

public enum CardField {
    CARD_NAME(0),
    COLLECTOR_NUMBER(1),
    SET_IDENTIFIER(2),
    STAMP(3);

    public final int value;
    public static final EnumLookupFactory lookup = new EnumLookupFactory(12);

    CardField(int value) {
        this.value = value;
    }
}

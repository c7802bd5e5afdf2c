/*
 * Four config types, each carrying a fixed integer that getNumber returns.
 */
package unnamed;

public enum ConfigType implements NumericEnum {
    
    TYPE_UNKNOWN(0),
    
    TYPE_THIN(1),
    
    TYPE_THICK(2),
    
    TYPE_GMV(3);
    
    public final int value;
    
    ConfigType(int value) {
        this.value = value;
    }
    
    /**
     * Returns the constructor value, e.g. 2 for TYPE_THICK.
     */
    @Override
    public final int getNumber() {
        return value;
    }
}

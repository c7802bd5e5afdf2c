package unnamed;

/**
 * Stand-in for kotlin's one-argument function as JsonValidators plays it: maps one value to another
 * (kind 19 turns an ML Kit text parcel into a SettingsRecord).
 */
public interface Mapper {
    Object map(Object value);
}

package unnamed;

/**
 * Stand-in for the marker type of a merged class's extra constructor (JsonValidators): only its
 * type tells the constructors apart.
 */
public final class InitTag {
}

package unnamed;

/**
 * Stand-in for ProfileInstaller's DexProfileData: one dex file's profile, held until it is
 * written. Only its type is used here.
 */
public final class DexProfileData {
}

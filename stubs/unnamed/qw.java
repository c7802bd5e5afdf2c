package unnamed;

/**
 * Stand-in for the R8 helper that MessageInfoRegistry calls for a .proto syntax's ordinal (1: proto3,
 * which has no extensions). MessageInfo.syntax() gives the ordinal already.
 */
public final class qw {
    public static int y(int syntax) {
        return syntax;
    }
}

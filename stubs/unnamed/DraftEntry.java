package unnamed;

/** Stand-in for a sub-message type whose own file is not in the tree: BinderDraftMessage names it in its field layout. */
public final class DraftEntry {
}

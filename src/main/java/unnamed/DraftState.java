package unnamed;

import java.util.List;

/**
 * The Binder-photo draft as ConsentPhotoStore keeps it in draft.json: its id, its pages (FileInfo), when
 * consent was given (null before), the ids of pages already uploaded, and whether withdrawal was asked
 * for. JsonValidators.serializeSession writes it.
 */
public final class DraftState {
    public final String id;
    public final List pages;
    public final String consentedAt;
    public final List uploadedPageIds;
    public final boolean withdrawalRequested;

    public DraftState(String id, List pages, String consentedAt, List uploadedPageIds, boolean withdrawalRequested) {
        this.id = id;
        this.pages = pages;
        this.consentedAt = consentedAt;
        this.uploadedPageIds = uploadedPageIds;
        this.withdrawalRequested = withdrawalRequested;
    }

    /**
     * kotlin's copy with defaults: a set bit in defaults keeps the old value (bit 1 pages, bit 2
     * consentedAt, bit 3 uploadedPageIds, bit 4 withdrawalRequested; the id is always kept). The only
     * withdrawal flag callers give is true (reopenDraft, mask 15).
     */
    public static DraftState copy(DraftState state, List pages, String consentedAt, List uploadedPageIds, int defaults) {
        return new DraftState(state.id,
                (defaults & 2) != 0 ? state.pages : pages,
                (defaults & 4) != 0 ? state.consentedAt : consentedAt,
                (defaults & 8) != 0 ? state.uploadedPageIds : uploadedPageIds,
                (defaults & 16) != 0 ? state.withdrawalRequested : true);
    }

    // Consent was given once consentedAt is set; it is never cleared.
    public final boolean isConsented() {
        return consentedAt != null;
    }
}

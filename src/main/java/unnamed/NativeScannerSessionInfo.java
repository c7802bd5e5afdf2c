/*
 * A value type for a scanner session. Its equality, hash and text are built from its three string
 * fields, and any of those fields may be null.
 */
package unnamed;

import java.util.Objects;

public final class NativeScannerSessionInfo {

    public final String scannerId;
    public final String language;
    public final String accountId;

    public NativeScannerSessionInfo(
        String scannerId,
        String languageCode,
        String accountId
    ) {
        this.scannerId = scannerId;
        this.language = languageCode;
        this.accountId = accountId;
    }

    @Override
    public final boolean equals(Object obj) {
        // Class equality is exact, so a subclass instance never equals this one. Null or any other
        // class gives false.
        if (obj != null
            && obj.getClass().equals(NativeScannerSessionInfo.class)
        ) {
            // Comparing an object with itself skips the field checks and returns true.
            if (this != obj) {
                NativeScannerSessionInfo other = (NativeScannerSessionInfo) obj;
                if (!Equality.areEqual(this.scannerId, other.scannerId)
                    || !Equality.areEqual(this.language, other.language)
                    || !Equality.areEqual(this.accountId, other.accountId)
                )
                    return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash starts from the class hash. Each field is then folded in as (previous +
        // fieldHash) * 31, with no multiply after the last field. A null field hashes as 0.
        int hash = NativeScannerSessionInfo.class.hashCode() * 31;
        int hash1 = (Objects.hashCode(this.scannerId) + hash) * 31;
        int hash2 = (Objects.hashCode(this.language) + hash1) * 31;
        return Objects.hashCode(this.accountId) + hash2;
    }

    @Override
    public final String toString() {
        // The printed label calls the scannerId field sessionId.
        StringBuilder sb = new StringBuilder(
            "NativeScannerSession(sessionId=");
        sb.append(this.scannerId);
        sb.append(", language=");
        sb.append(this.language);
        sb.append(", accountId=");
        return StringFormatter.appendClose(sb, this.accountId, ")");
    }
}

package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * One name for several roles (R8 merged them): an enum's lookup by number that an enum keeps as its
 * lookup field (kind 12, CardField), the SHA-256 spelling of a checked catalog's payload, and the asset
 * spec of the border model that a model lease holds.
 */
public final class EnumLookupFactory {
    public final int kind;

    public EnumLookupFactory(int kind) {
        this.kind = kind;
    }

    // The SHA-256 of bytes in lowercase hex.
    public static String digestHex(byte[] bytes) throws NoSuchAlgorithmException {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(bytes)) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    // The bundled border model's spec with the size and digest of the leased release's border file;
    // without a lease, the bundled spec itself.
    public static AssetSpec specOf(ModelLease lease) {
        if (lease == null) {
            return ScannerModels.BORDER_MODEL;
        }
        for (Object item : lease.manifest.models) {
            ModelEntry entry = (ModelEntry) item;
            if (entry.name.equals("border")) {
                return AssetSpec.copyWithBytesAndSha256(ScannerModels.BORDER_MODEL, entry.size, entry.sha256);
            }
        }
        throw new IllegalStateException("The leased release has no border model.");
    }
}

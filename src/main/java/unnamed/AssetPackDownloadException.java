/*
 * Exception for asset-pack download failures, carrying a Status whose message is built from the
 * error code and, when that code is in the message table, its description and documentation
 * anchor.
 */
package unnamed;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import java.util.Locale;

public final class AssetPackDownloadException extends ApiException {
    public AssetPackDownloadException(int errorCode) {
        // An unknown code gets an empty suffix, so code 99 missing from MESSAGES yields the
        // message "Asset Pack Download Error(99): ".
        super(new Status(errorCode, String.format(Locale.getDefault(), "Asset Pack Download Error(%d): %s", new Object[]{Integer.valueOf(errorCode), AssetPackErrorCodes.MESSAGES.containsKey(Integer.valueOf(errorCode)) ? ((String) AssetPackErrorCodes.MESSAGES.get(Integer.valueOf(errorCode))) + " (https://developer.android.com/reference/com/google/android/play/core/assetpacks/model/AssetPackErrorCode.html#" + ((String) AssetPackErrorCodes.DOCUMENTATION_IDS.get(Integer.valueOf(errorCode))) + ")" : ""}), null));
        // A code of 0 is rejected here because the super call must come first, so the check only
        // runs once the status already exists.
        if (errorCode == 0) {
            RequirementChecks.fail("errorCode should not be 0.");
            throw null;
        }
    }

    /**
     * Wraps an existing Status as it is, without the zero-code check.
     */
    public AssetPackDownloadException(Status status) {
        super(status);
    }
}

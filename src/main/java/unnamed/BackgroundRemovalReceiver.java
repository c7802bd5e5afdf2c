/*
 * Reports the result of a background-removal request to a PhotoPicker, but only while the picker
 * is open and still on this request's generation. On result code 1 it reads the output file into
 * bytes. It then fails with "stale" if the account changed, fails with "no_foreground" if no bytes
 * were read, and otherwise completes with the account id and the bytes.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import java.io.File;

public final class BackgroundRemovalReceiver extends ResultReceiver {
	public final PhotoPicker target;
	public final int requestId;
	public final File outputFile;
	public final String accountId;

	public BackgroundRemovalReceiver(final PhotoPicker target, final int requestId, final File outputFile, final String accountId, final Handler handler) {
		super(handler);
		this.target = target;
		this.requestId = requestId;
		this.outputFile = outputFile;
		this.accountId = accountId;
	}

	@Override
	public final void onReceiveResult(final int resultCode, final Bundle resultData) {
		final File file = this.outputFile;
		final PhotoPicker target = this.target;
		// A result for a superseded generation is dropped silently, so it can neither complete nor
		// fail the picker.
		if (!target.closed && this.requestId == target.generation) {
			byte[] bytes = null;
			if (resultCode == 1) {
				try {
					final long length = file.length();
					// Accept only non-empty results of at most 4 MiB
					if (1L <= length && length < 4194305L) {
						bytes = FileUtils2.readBytes(file);
					}
				} catch (Exception ex) {
				}
			}

			final Object currentAccount = target.accountProvider.get();
			final String accountId = this.accountId;
			// The account is checked first, so a changed account is reported as stale even when
			// bytes were read.
			if (!Equality.areEqual(accountId, currentAccount)) {
				target.fail("stale", "Your account changed. Choose the photo again.");
			} else if (bytes == null) {
				target.fail("no_foreground", "The background could not be removed. The on-device model may still be downloading. You can use the original photo or try again later.");
			} else {
				target.complete(MapsKt.mapOf(new KeyValuePair("account_id", accountId), new KeyValuePair("bytes", bytes)));
			}
		}
	}
}

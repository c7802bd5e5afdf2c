package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.file.StandardOpenOption;

/**
 * Makes a directory's entries durable: after files are created, renamed or deleted in it, the
 * directory itself is synced so the change survives a crash (the photo outbox syncs its directory
 * through ScannerModelUtils.DEFAULT_FACTORY).
 */
public final class SyncTarget {
    public void syncDirectory(File directory) throws IOException {
        try (FileChannel channel = FileChannel.open(directory.toPath(), StandardOpenOption.READ)) {
            channel.force(true);
        }
    }
}

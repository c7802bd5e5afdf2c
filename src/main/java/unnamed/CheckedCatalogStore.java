/*
 * Keeps one byte payload for a named catalog in checked.bin inside a directory, guarded by a
 * header and a digest. write puts the payload in a temporary file in the same directory, syncs it
 * and atomically renames it over checked.bin. read validates every header field and the digest
 * before handing the payload to a callback. Both methods are synchronized on the store and call
 * ensureDirectory first, so the directory is created and its path checked before any file access.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.UUID;
import java.util.regex.Pattern;

import kotlin.io.FilesKt;

public final class CheckedCatalogStore {
    public final File directory;
    public final String catalogName;

    public CheckedCatalogStore(final File directory, final String catalogName) {
        this.directory = directory;
        this.catalogName = catalogName;
        // The catalog name must be 1 to 1024 characters long; any other length goes to
        // Require.argumentFailure.
        final int length = catalogName.length();
        final int n = 1;
        if (n <= length && length < 1025) {
            return;
        }
        Require.argumentFailure("Failed requirement.");
        throw null;
    }

    public final void ensureDirectory() {
        final File directory = this.directory;
        check: {
            if (!directory.exists()) {
                int n;
                if (directory.mkdirs()) {
                    n = 1;
                } else {
                    n = 0;
                }
                if (n == 0) {
                    StateChecks.fail("Check failed.");
                    return;
                }
            }
            if (this.isSafeDirectory()) {
                return;
            }
            break check;
        }
        StateChecks.fail("Unsafe checked-catalog storage");
    }

    /**
     * True only for an existing directory whose canonical path equals its absolute path, so a
     * symbolic link or a . or .. component in the path makes it false.
     */
    public final boolean isSafeDirectory() {
        try {
            final File directory = this.directory;
            return directory.isDirectory() && Equality.areEqual(directory.getCanonicalFile(), directory.getAbsoluteFile());
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public final File checkedFile() {
        return new File(this.directory, "checked.bin");
    }

    public final synchronized byte[] read(final CallbackInterface onLoaded) {
        byte[] stored = null;
        try {
            this.ensureDirectory();
            if (!this.checkedFile().exists()) {
                return null;
            }
            // The file must be a regular file reached without links and at most 264192 bytes,
            // which is the 262144-byte payload maximum plus 2048 bytes of header.
            if (!this.checkedFile().isFile()
                    || !Equality.areEqual(this.checkedFile().getCanonicalFile(), this.checkedFile().getAbsoluteFile())
                    || this.checkedFile().length() > 264192L) {
                throw new IllegalStateException("Check failed.");
            }
            stored = FilesKt.readBytes(this.checkedFile());
            final DataInputStream dataInputStream = new DataInputStream(new ByteArrayInputStream(stored));
            byte[] payload;
            try {
                // Layout as write produces it: int version 1, the catalog name, the hex digest,
                // the payload size, the payload, and nothing after.
                if (dataInputStream.readInt() != 1 || !Equality.areEqual(dataInputStream.readUTF(), this.catalogName)) {
                    throw new IllegalStateException("Check failed.");
                }
                final String digest = dataInputStream.readUTF();
                final Pattern pattern = Pattern.compile("");
                if (!pattern.matcher(digest).matches()) {
                    throw new IllegalStateException("Check failed.");
                }
                final int size = dataInputStream.readInt();
                if (1 > size || size >= 262145) {
                    throw new IllegalStateException("Check failed.");
                }
                payload = new byte[size];
                dataInputStream.readFully(payload);
                // A byte past the payload, or a digest that differs from one recomputed over the
                // payload, rejects the file.
                if (dataInputStream.read() != -1 || !EnumLookupFactory.digestHex(payload).equals(digest)) {
                    throw new IllegalStateException("Check failed.");
                }
            } catch (Throwable e) {
                Closeables.closeSuppressed(dataInputStream, e);
                throw e;
            }
            dataInputStream.close();
            // The callback sees the payload only after every check has passed; an exception it
            // throws is caught below like a validation failure.
            onLoaded.apply(payload);
            return payload;
        } catch (Exception e) {
            // invalid files are removed below
        }
        try {
            // The file is deleted only when the directory is safe, the file exists, and one of
            // three cases holds: its own path goes through a link, it was never read and exceeds
            // 264192 bytes, or its bytes still equal those that failed. A file rewritten since the
            // read is left alone.
            if (this.isSafeDirectory() && this.checkedFile().exists()
                    && (!Equality.areEqual(this.checkedFile().getCanonicalFile(), this.checkedFile().getAbsoluteFile())
                    || stored == null && this.checkedFile().length() > 264192L
                    || this.checkedFile().length() <= 264192L && Arrays.equals(FilesKt.readBytes(this.checkedFile()), stored))) {
                this.checkedFile().delete();
            }
        } catch (Throwable e) {
            // removal is best effort
        }
        return null;
    }

    public final synchronized void write(final byte[] array) throws IOException, NoSuchAlgorithmException {
        final int length = array.length;
        final int n = 1;
        // Payloads must hold 1 to 262144 bytes, the same range read accepts.
        if (n > length || length >= 262145) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        this.ensureDirectory();
        // The temporary file sits next to checked.bin because an atomic move needs both paths on
        // one file store; its random name keeps separate writes apart.
        final File file = new File(this.directory, "catalog-" + UUID.randomUUID());
        try {
            final FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                final DataOutputStream dataOutputStream = new DataOutputStream(fileOutputStream);
                dataOutputStream.writeInt(1);
                dataOutputStream.writeUTF(this.catalogName);
                dataOutputStream.writeUTF(EnumLookupFactory.digestHex(array));
                dataOutputStream.writeInt(array.length);
                dataOutputStream.write(array);
                dataOutputStream.flush();
                // Syncing the descriptor puts the bytes on disk before the rename can expose them
                // as checked.bin.
                fileOutputStream.getFD().sync();
            } catch (Throwable e) {
                Closeables.closeSuppressed(fileOutputStream, e);
                throw e;
            }
            fileOutputStream.close();
            // With ATOMIC_MOVE and REPLACE_EXISTING, a reader sees either the whole old file or
            // the whole new one.
            Files.move(file.toPath(), this.checkedFile().toPath(), StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING);
            // sync the directory so the rename is persisted
            final FileChannel channel = FileChannel.open(this.directory.toPath(), StandardOpenOption.READ);
            try {
                channel.force(true);
            } catch (Throwable e) {
                Closeables.closeSuppressed(channel, e);
                throw e;
            }
            channel.close();
        } finally {
            // After a successful move the temporary path no longer exists; after a failure this
            // removes the partial file.
            file.delete();
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

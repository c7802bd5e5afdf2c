package com.galmedex.bulkbuildr_mobile;

import android.system.ErrnoException;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.file.StandardOpenOption;
import java.util.Map;
import java.util.WeakHashMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLinux;

/**
 * Stands for Android's libcore open(2) and fsync(2) on a directory, which Robolectric's ShadowLinux (a
 * RandomAccessFile) can't open: GuidedJourneyStore opens its journey directory to fsync a rename or a
 * removal. A directory gets a descriptor of its own, and fsync on it forces the directory to disk; any
 * other path goes to ShadowLinux. Registered in robolectric.properties for the tests and the start command.
 */
@Implements(className = "libcore.io.Linux", isInAndroidSdk = false, minSdk = 26)
public class DirectoryOpenLinux extends ShadowLinux {
    private static final Map<FileDescriptor, File> DIRECTORIES = new WeakHashMap<>();

    @Implementation
    @Override
    protected FileDescriptor open(String path, int flags, int mode) throws ErrnoException {
        File file = new File(path);
        if (!file.isDirectory()) {
            return super.open(path, flags, mode);
        }
        FileDescriptor descriptor = new FileDescriptor();
        synchronized (DIRECTORIES) {
            DIRECTORIES.put(descriptor, file);
        }
        return descriptor;
    }

    @Implementation
    protected void fsync(FileDescriptor descriptor) throws ErrnoException {
        File directory;
        synchronized (DIRECTORIES) {
            directory = DIRECTORIES.get(descriptor);
        }
        if (directory != null) {
            try (FileChannel channel = FileChannel.open(directory.toPath(), StandardOpenOption.READ)) {
                channel.force(true);
            } catch (IOException e) {
                throw new ErrnoException("fsync", 5);
            }
        }
    }
}

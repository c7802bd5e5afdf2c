/*
 * Whole-file read and write helpers that close their stream on both the success and the error
 * path, and keep the original error when closing also fails. readBytes sizes its buffer from the
 * reported length but still copes with a file that shrinks or grows during the read. readText
 * decodes with Charsets.DEFAULT, and writeBytes rethrows checked I/O errors unchecked.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.Arrays;
import kotlin.io.TextStreamsKt;

public abstract class FileUtils2 {
    public static byte[] readBytes(File file) throws IOException {
        byte[] result;
        FileInputStream fileInputStream = new FileInputStream(file);
        try {
            long length = file.length();
            // A single array cannot hold more than Integer.MAX_VALUE bytes, so larger files fail
            // before any allocation.
            if (length > Integer.MAX_VALUE) {
                throw new OutOfMemoryError("File " + file + "" + length + " bytes) to fit in memory.");
            }
            int size = (int) length;
            byte[] buffer = new byte[size];
            int remaining = size;
            int offset = 0;
            // read may return fewer bytes than asked for, so the loop advances offset until the
            // buffer is full or end of file is reached.
            while (remaining > 0) {
                int read = fileInputStream.read(buffer, offset, remaining);
                if (read < 0) {
                    break;
                }
                remaining -= read;
                offset += read;
            }
            // Shrunk file: a reported length of 10 with end of file after 6 bytes gives a 6-byte
            // copy.
            if (remaining > 0) {
                result = Arrays.copyOf(buffer, offset);
            } else {
                // With the buffer full, one extra read shows whether the file ended exactly at the
                // reported length.
                int nextByte = fileInputStream.read();
                if (nextByte == -1) {
                    result = buffer;
                } else {
                    // The file grew while reading; collect the rest separately.
                    ExposedByteArrayStream exposedByteArrayStream = new ExposedByteArrayStream(8193);
                    exposedByteArrayStream.write(nextByte);
                    byte[] chunk = new byte[8192];
                    int chunkRead = fileInputStream.read(chunk);
                    while (chunkRead >= 0) {
                        exposedByteArrayStream.write(chunk, 0, chunkRead);
                        chunkRead = fileInputStream.read(chunk);
                    }
                    // Grown file: length 10 plus 2 more bytes gives a stream size of 2 and a
                    // totalSize of 12. A sum past Integer.MAX_VALUE wraps negative and is
                    // rejected.
                    int totalSize = exposedByteArrayStream.size() + size;
                    if (totalSize < 0) {
                        throw new OutOfMemoryError("File " + file + " is too big to fit in memory.");
                    }
                    byte[] extra = exposedByteArrayStream.getBuffer();
                    result = Arrays.copyOf(buffer, totalSize);
                    System.arraycopy(extra, 0, result, size, exposedByteArrayStream.size());
                }
            }
        } catch (Throwable error) {
            // The stream is closed with the original error attached as suppressed, then that error
            // is rethrown. The success path closes the stream after the try.
            try {
                throw error;
            } catch (Throwable rethrown) {
                Closeables.closeSuppressed(fileInputStream, error);
                throw rethrown;
            }
        }
        fileInputStream.close();
        return result;
    }

    public static String readText(File file) throws IOException {
        Charset charset = Charsets.DEFAULT;
        InputStreamReader inputStreamReader = new InputStreamReader(new FileInputStream(file), charset);
        String all;
        try {
            all = TextStreamsKt.readText(inputStreamReader);
        } catch (Throwable error) {
            try {
                throw error;
            } catch (Throwable rethrown) {
                Closeables.closeSuppressed(inputStreamReader, error);
                throw rethrown;
            }
        }
        inputStreamReader.close();
        return all;
    }

    public static void writeBytes(File file, byte[] bytes) {
        try {
            // FileOutputStream truncates an existing file, so the result holds exactly these
            // bytes.
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                fileOutputStream.write(bytes);
            } catch (Throwable error) {
                try {
                    throw error;
                } catch (Throwable rethrown) {
                    Closeables.closeSuppressed(fileOutputStream, error);
                    throw rethrown;
                }
            }
            fileOutputStream.close();
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Lets checked I/O errors escape without a throws clause.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

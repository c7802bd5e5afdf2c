/*
 * Small byte and stream helpers: quiet closing, widening an int or long array to long[], copying a
 * fixed byte count or a whole stream through an 8 KB buffer, and a prefix test on byte arrays.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;

public abstract class IoUtils {
   public static void closeQuietly(Closeable closeable) {
      if (closeable != null) {
         try {
            closeable.close();
         } catch (RuntimeException e) {
            // Unchecked exceptions still propagate; only checked exceptions from close are
            // swallowed.
            throw e;
         } catch (Exception ignored) {
         }
      }
   }

   public static long[] toLongArray(Serializable value) {
      if (value instanceof int[]) {
         int[] ints = (int[])value;
         long[] longs = new long[ints.length];

         for(int i = 0; i < ints.length; ++i) {
            longs[i] = (long)ints[i];
         }

         return longs;
      } else if (value instanceof long[]) {
         // The array is returned as is, not copied, so the caller receives the same array object.
         return (long[])value;
      }

      return null;
   }

   public static void copyBytes(ByteOrderedDataInputStream in, ByteOrderedDataOutputStream out, int length) throws IOException {
      byte[] buffer = new byte[8192];

      while(length > 0) {
         // For a length of 20000 the chunks are 8192, 8192, then 3616.
         int chunk = Math.min(length, 8192);
         int read = in.read(buffer, 0, chunk);
         // A short read, including end of stream, is reported and stops the copy; nothing from
         // that read is written.
         if (read != chunk) {
            Checks.ioFailure("Failed to copy the given amount of bytes from the inputstream to the output stream.");
            break;
         }

         length -= read;
         out.write(buffer, 0, read);
      }
   }

   public static void copyStream(InputStream in, OutputStream out) throws IOException {
      byte[] buffer = new byte[8192];

      while(true) {
         int read = in.read(buffer);
         if (read == -1) {
            return;
         }

         out.write(buffer, 0, read);
      }
   }

   public static boolean startsWith(byte[] bytes, byte[] prefix) {
      // A null prefix, or one longer than bytes, yields false; an empty prefix yields true.
      if (prefix != null && bytes.length >= prefix.length) {
         for (int i = 0; i < prefix.length; ++i) {
            if (bytes[i] != prefix[i]) {
               return false;
            }
         }

         return true;
      }

      return false;
   }
}

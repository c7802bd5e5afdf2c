/*
 * Performs one unit of import or write work and reports the outcome by posting a Runnable to the
 * owner's mainHandler. Kind 0 reads picked content URIs or a captured page file, builds a result
 * Map, and posts ImportSucceeded, or ImportFailed for any Exception. Kind 1 writes bytes to a file
 * and posts BackgroundRemovalTask with a flag saying whether the write worked. Both kinds share
 * the same untyped fields, and run casts them back according to kind. The generation number
 * travels with each result.
 */
package unnamed;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class ImportTask implements Runnable {
    // 0: import picked files or a captured page, 1: write bytes to a file
    public final int kind;
    /**
     * Each of these fields holds a different type depending on kind; for example, target is the
     * output File for kind 1 but the page name String for kind 0.
     */
    public final Object target;
    public final Object payload;
    public final Object owner;
    public final int generation;
    public final String label;
    public final Object extra;

    /**
     * Builds a kind 1 task: the file goes in target, the bytes in payload, targetId in label and
     * enginePath in extra.
     */
    public ImportTask(File file, byte[] bytes, PhotoPicker owner, int generation, String targetId, File enginePath) {
        this.kind = 1;
        this.target = file;
        this.payload = bytes;
        this.owner = owner;
        this.generation = generation;
        this.label = targetId;
        this.extra = enginePath;
    }

    /**
     * Builds a kind 0 task: the action goes in label, the URI list in payload, the result Intent
     * in extra and the page name in target; data may be null, which only the capture branch
     * checks.
     */
    public ImportTask(String action, List uris, DiagnosticShareController controller, Intent data, String pageName, int generation) {
        this.kind = 0;
        this.label = action;
        this.payload = uris;
        this.owner = controller;
        this.extra = data;
        this.target = pageName;
        this.generation = generation;
    }

    @Override
    public final void run() {
        // Any kind other than 0 takes the default write branch.
        switch (this.kind) {
            case 0:
                String action = this.label;
                List left = (List) this.payload;
                DiagnosticShareController controller = (DiagnosticShareController) this.owner;
                Intent data = (Intent) this.extra;
                String pageName = (String) this.target;
                int generation = this.generation;
                // Every Exception thrown in the three branches below is caught and posted as
                // ImportFailed; a Throwable that is not an Exception is not caught here.
                try {
                    String text;
                    if (Equality.areEqual(action, "pickCsv")) {
                        // pickCsv needs exactly one URI; for example, two picked files throw here
                        // and are reported as a failure.
                        if (left.size() != 1) {
                            throw new IllegalArgumentException("Failed requirement.");
                        }
                        InputStream input = controller.activity.getContentResolver().openInputStream((Uri) SetConversions.first(left));
                        if (input == null) {
                            throw new IllegalStateException("This file could not be opened.");
                        }
                        byte[] bytes;
                        // On a read failure the stream is closed with the error attached as
                        // suppressed, then the error is rethrown; on success it is closed right
                        // after.
                        try {
                            bytes = ShowcaseLinksKt.readLimited(input, 20000000);
                        } catch (Throwable error) {
                            try {
                                throw error;
                            } catch (Throwable rethrown) {
                                Closeables.closeSuppressed(input, error);
                                throw rethrown;
                            }
                        }
                        input.close();
                        text = ShowcaseLinksKt.decodeUtf8(bytes);
                        // A null result from decodeUtf8 is reported with the UTF-8 and size
                        // message.
                        if (text == null) {
                            throw new IllegalStateException("Choose a UTF-8 CSV file under 20 MB.");
                        }
                        // The display name is read from the first row only; a null cursor or an
                        // empty result leaves it null.
                        Cursor cursor = controller.activity.getContentResolver().query((Uri) SetConversions.first(left), new String[]{"_display_name"}, null, null, null);
                        String displayName = null;
                        if (cursor != null) {
                            try {
                                if (cursor.moveToFirst()) {
                                    displayName = cursor.getString(0);
                                }
                            } catch (Throwable error) {
                                try {
                                    throw error;
                                } catch (Throwable rethrown) {
                                    Closeables.closeSuppressed(cursor, error);
                                    throw rethrown;
                                }
                            }
                            cursor.close();
                        }
                        String endsWith;
                        // The name keeps only the text after the last '/' and then after the last
                        // '\\', capped at 255 characters, so a 300-character name keeps its first
                        // 255; when no name is found, "Collectr.csv" is used.
                        if (displayName != null) {
                            String lastSegment = StringUtils.substringAfterLast(displayName, '/');
                            String withoutPath = StringUtils.substringAfterLast(lastSegment, '\\');
                            endsWith = withoutPath.substring(0, java.lang.Math.min(255, withoutPath.length()));
                        } else {
                            endsWith = "Collectr.csv";
                        }
                        Map result = MapsKt.mapOf(new KeyValuePair("filename", endsWith), new KeyValuePair("text", text));
                        controller.mainHandler.post(new ImportSucceeded(controller, generation, result, pageName, 0));
                        return;
                    }
                    String captureFile;
                    if (Equality.areEqual(action, "pickScreenshots")) {
                        int size = left.size();
                        // Accepts 1 to 12 screenshots; an empty list or 13 or more is rejected.
                        if (1 > size || size >= 13) {
                            throw new IllegalArgumentException("Choose between one and twelve screenshots.");
                        }
                        Iterable screenshots = (Iterable) left;
                        ArrayList destination = new ArrayList(CollectionSizes.sizeOrDefault(screenshots));
                        int index = 0;
                        for (Object uriObj : screenshots) {
                            int contentIndex = index + 1;
                            // The index can only go negative if the int counter overflows.
                            if (index < 0) {
                                ListUtils.throwIndexOverflow();
                                throw null;
                            }
                            Uri uri = (Uri) uriObj;
                            // Cancellation is checked before each screenshot is opened: a finished
                            // controller, a changed controller generation or an interrupted thread
                            // stops the whole batch, and the batch is reported as a failure.
                            if (controller.finished || controller.generation != generation || Thread.currentThread().isInterrupted()) {
                                throw new IllegalStateException("This capture was cancelled.");
                            }
                            InputStream input = controller.activity.getContentResolver().openInputStream(uri);
                            if (input == null) {
                                throw new IllegalStateException("This screenshot could not be opened.");
                            }
                            byte[] bytes;
                            try {
                                // Each screenshot gets a cap of 33554432 bytes, separate from the
                                // 20000000 used for text.
                                bytes = ShowcaseLinksKt.readLimited(input, 33554432);
                            } catch (Throwable error) {
                                try {
                                    throw error;
                                } catch (Throwable rethrown) {
                                    Closeables.closeSuppressed(input, error);
                                    throw rethrown;
                                }
                            }
                            input.close();
                            // Entries keep the zero-based pick order, so the first URI is created
                            // with index 0.
                            Map item = ScreenshotEntry.create(index, bytes);
                            destination.add(item);
                            index = contentIndex;
                        }
                        Map result = Collections.singletonMap("screenshots", destination);
                        controller.mainHandler.post(new ImportSucceeded(controller, generation, result, pageName, 0));
                    } else {
                        // Every action other than the two above reads a page capture, which needs
                        // a "capture_file" extra on the Intent.
                        if (data == null || (captureFile = data.getStringExtra("capture_file")) == null) {
                            throw new IllegalStateException("The Collectr page was not captured.");
                        }
                        // The name must match exactly; for pageName "home" only
                        // "capture-home.json" is accepted.
                        if (!captureFile.equals("capture-" + pageName + ".json")) {
                            throw new IllegalArgumentException("Failed requirement.");
                        }
                        File file = new File(controller.activity.getCacheDir(), captureFile);
                        // The cache file is deleted both after a successful read and when reading
                        // throws.
                        try {
                            InputStream input = new java.io.FileInputStream(file);
                            try {
                                byte[] bytes = ShowcaseLinksKt.readLimited(input, 20000000);
                                text = ShowcaseLinksKt.decodeUtf8(bytes);
                            } catch (Throwable error) {
                                try {
                                    throw error;
                                } catch (Throwable rethrown) {
                                    Closeables.closeSuppressed(input, error);
                                    throw rethrown;
                                }
                            }
                            input.close();
                        } catch (Throwable error) {
                            file.delete();
                            throw error;
                        }
                        file.delete();
                        if (text == null) {
                            throw new IllegalStateException("The Collectr page could not be read.");
                        }
                        // The top-level keys are copied into a LinkedHashMap in the order keys()
                        // yields them, and each value passes through
                        // CollectrPortfolioParser.unwrapJson.
                        JSONObject json = new org.json.JSONObject(text);
                        KeyIterable keys = JsonKeys.asSequence(json.keys());

                        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                        for (Iterator iterator = keys.iterator(); iterator.hasNext();) {
                            String key = (String) iterator.next();
                            Object value = CollectrPortfolioParser.unwrapJson(json.get(key));
                            map.put(key, value);
                        }
                        Map result = map;
                        controller.mainHandler.post(new ImportSucceeded(controller, generation, result, pageName, 0));
                    }
                } catch (Exception e) {
                    Exception exception = e;
                    // The failure carries the same generation as a success would, but no page
                    // name.
                    controller.mainHandler.post(new ImportFailed(controller, generation, exception, 0));
                }
                return;
            default:
                File targetFile = (File) this.target;
                byte[] bytes = (byte[]) this.payload;
                PhotoPicker owner = (PhotoPicker) this.owner;
                int writeGeneration = this.generation;
                String targetId = this.label;
                File enginePath = (File) this.extra;
                // Any Exception from writeBytes is swallowed and leaves written false;
                // BackgroundRemovalTask is still posted in either case.
                boolean written = false;
                try {
                    FileUtils2.writeBytes(targetFile, bytes);
                    written = true;
                } catch (Exception ignored) {
                }
                owner.mainHandler.post(new BackgroundRemovalTask(owner, writeGeneration, targetId, targetFile, enginePath, written));
        }
    }
}

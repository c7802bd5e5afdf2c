/*
 * Keeps downloaded model files in generation directories under one root, each named by a
 * 64-character lowercase hex id, with a small "active" pointer file naming the current and the
 * previous generation. install streams each model into a fresh stage- directory while checking
 * size, digest, free space, a deadline and a cancel flag; it then hands the staged files to a
 * callback, writes generation.bin, moves the directory into place and rewrites the pointer.
 * acquire leases the first generation that reads and verifies, trying the active one before the
 * previous one, and counts leases per id. pruneUnused deletes recognised entries that neither the
 * pointer nor a lease protects. Install state, lease counts and pointer rewrites change while lock
 * is held, and files and directories are fsynced before atomic renames. The same class also serves
 * as a camera session configuration (variant 0), whose constructor reuses the fields and rejects
 * feature-group conflicts.
 */
package unnamed;

import android.util.Range;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.io.FilesKt;
import kotlin.text.StringsKt;

public final class ModelStore {
    /**
     * Head-room added to twice the summed model sizes in install: 32 × 1024 × 1024 = 33,554,432
     * bytes.
     */
    private static final int DOUBLE_SPACE_BUFFER_BYTES = 32 * 1024 * 1024;
    /**
     * Install time budget of 180 × 10^9 ns, i.e. 180 seconds counted from when install claims the
     * lock.
     */
    private static final long MODEL_INSTALL_TIMEOUT_NANOS = 180L * 1000_000_000L;

    // Variant 0 is a camera session configuration, variant 1 a model store; the fields below serve both.
    public final int variant;
    // model root directory, or the session's view port
    public final Object rootDir;
    // free space supplier, or the session's effects
    public final Object freeSpaceSupplier;
    // nanosecond clock, or the preferred feature group
    public final Object clockSupplier;
    // install lock, or the session's use cases
    public final Object lock;
    // lease counts per model id, or the frame rate range
    public final Object refCounts;
    // cancellation flag, or the session's executor
    public final Object cancelled;
    // id of the running installation, or the required feature group
    public Object pendingId;
    // installation deadline in nanoseconds, or a session helper object
    public Object installDeadlineNanos;
    /**
     * Variant 1: true while an install runs; install refuses to start a second one, and
     * pruneUnused then spares stage- directories.
     */
    public boolean installing;

    /**
     * Stores the session parts in the shared fields, starts with no required or preferred features
     * and an unspecified frame rate, then validates; any violation ends construction with an
     * exception.
     */
    public ModelStore(List useCases, CameraViewPort viewPort, List effects) {
        this.variant = 0;
        Range frameRateRange = FrameRateDefaults.UNSPECIFIED;
        this.rootDir = viewPort;
        this.freeSpaceSupplier = effects;
        this.refCounts = frameRateRange;
        this.pendingId = EmptySet.INSTANCE;
        this.clockSupplier = EmptyList.INSTANCE;
        // Passing through a set and back to a list keeps a use case listed twice only once.
        this.lock = CollectionUtils.toList(CollectionUtils.toSet((Iterable) useCases));
        this.installDeadlineNanos = new IndexedLambda(3);
        TaskExecutor executor = TaskExecutors.defaultExecutor();
        this.cancelled = executor;
        // A session-level frame rate range excludes per-use-case target frame rates: while the
        // range differs from UNSPECIFIED, any use case carrying TARGET_FRAME_RATE_RANGE is
        // rejected.
        if (!refCounts.equals(FrameRateDefaults.UNSPECIFIED)) {
            for (Object useCase : (List) lock) {
                if (((CameraUseCase) useCase).config.hasOption(UseCaseOptions.TARGET_FRAME_RATE_RANGE)) {
                    Require.argumentFailure("Can't set target frame rate on a UseCase (by Preview.Builder.setTargetFrameRate() or VideoCapture.Builder.setTargetFrameRate()) if the frame rate range has already been set in the SessionConfig.");
                    throw null;
                }
            }
        }
        List preferred = (List) clockSupplier;
        Set required = (Set) pendingId;
        // Feature-group checks run only when at least one required or preferred feature exists.
        if (!required.isEmpty() || !preferred.isEmpty()) {
            ArrayList kinds = new ArrayList<>(CollectionUtils.sizeOrDefault(required));
            for (Object feature : required) {
                kinds.add(((GroupFeature) feature).kind());
            }
            // Each distinct kind among the required features may appear once; two required
            // features both of kind DYNAMIC_RANGE gather into sameKind with size 2 and are
            // reported as conflicting.
            for (FeatureKind kind : (List<FeatureKind>) CollectionUtils.toList(CollectionUtils.toSet(kinds))) {
                ArrayList sameKind = new ArrayList<>();
                for (Object feature : required) {
                    if (((GroupFeature) feature).kind() == kind) {
                        sameKind.add(feature);
                    }
                }
                if (sameKind.size() > 1) {
                    ErrorReporter.report(sameKind, "requiredFeatures has conflicting feature values: ");
                    throw null;
                }
            }
            // Deduplicating shrinks the list only when it has repeats, e.g. [A, B, A] becomes a
            // set of 2 against a list of 3.
            if (CollectionUtils.toList(CollectionUtils.toSet((Iterable) preferred)).size() != preferred.size()) {
                throw new IllegalArgumentException("Duplicate values in preferredFeatures(" + preferred + ")");
            }
            // A feature may be required or preferred, not both; the report names every feature in
            // the intersection.
            Set overlap = CollectionUtils.intersect(required, (Iterable) preferred);
            if (!overlap.isEmpty()) {
                ErrorReporter.report(overlap, "requiredFeatures and preferredFeatures have duplicate values: ");
                throw null;
            }
            for (CameraUseCase useCase : (List<CameraUseCase>) lock) {
                // UseCaseKindResolver maps ImageAnalysisUseCase and a plain CameraUseCase to
                // UNDEFINED because VideoCaptures answers false for every use case, so only
                // previews and image captures get past this check.
                if (UseCaseKindResolver.of(useCase) == UseCaseKind.UNDEFINED) {
                    throw new IllegalArgumentException(useCase + " is not supported with feature group");
                }
                // Short name used in the error message and in the builder method it points to.
                String useCaseName;
                if (useCase instanceof PreviewUseCase) {
                    useCaseName = "Preview";
                } else if (useCase instanceof ImageCaptureUseCase) {
                    useCaseName = "ImageCapture";
                } else if (useCase instanceof ImageAnalysisUseCase) {
                    useCaseName = "ImageAnalysis";
                } else if (VideoCaptures.isVideoCapture(useCase)) {
                    useCaseName = "VideoCapture";
                } else {
                    useCaseName = "UseCase";
                }
                // Find the first feature kind that is already configured directly on the use case.
                FeatureKind conflicting = null;
                // Walks the kinds in declaration order and stops at the first one whose option is
                // present on this use case, so when several are set only the earliest is reported.
                // The ordinal cases follow FeatureKind: 0 DYNAMIC_RANGE, 1 FPS_RANGE, 2
                // VIDEO_STABILIZATION, 3 IMAGE_FORMAT, 4 RECORDING_QUALITY.
                EntriesIterator kindEntries = new EntriesIterator(FeatureKind.ENTRIES);
                while (kindEntries.hasNext()) {
                    FeatureKind kind = (FeatureKind) kindEntries.next();
                    boolean isSet;
                    switch (kind.ordinal()) {
                        case 0:
                            isSet = useCase.config.hasOption(DynamicRangeOptions.DYNAMIC_RANGE);
                            break;
                        case 1:
                            isSet = useCase.config.hasOption(UseCaseOptions.TARGET_FRAME_RATE_RANGE);
                            break;
                        case 2:
                            // Either stabilization option counts as the stabilization kind.
                            isSet = useCase.config.hasOption(UseCaseOptions.PREVIEW_STABILIZATION)
                                    || useCase.config.hasOption(UseCaseOptions.VIDEO_STABILIZATION);
                            break;
                        case 3:
                            isSet = useCase.config.hasOption(ImageCaptureOptions.OUTPUT_FORMAT);
                            break;
                        case 4:
                            // Quality counts as set only when DEFAULT_QUALITY is stored as FALSE;
                            // a missing option reads as TRUE and passes.
                            isSet = Equality.areEqual(
                                    useCase.config.getOption(UseCaseOptions.DEFAULT_QUALITY, Boolean.TRUE),
                                    Boolean.FALSE);
                            break;
                        default:
                            Require.unmatchedBranch();
                            throw null;
                    }
                    if (isSet) {
                        conflicting = kind;
                        break;
                    }
                }
                // The message is built from four ordinal-indexed parts: the kind name, the builder
                // method to avoid, an example need, and the group feature to use instead. For a
                // Preview with a target frame rate it begins "A FPS_RANGE value is set to Preview
                // despite using feature groups. Do not use APIs like
                // Preview.Builder.setTargetFrameRateRange while using feature groups. If, for
                // example, 60 FPS is required, instead set GroupableFeature.FPS_60", followed by
                // the closing text.
                if (conflicting != null) {
                    StringBuilder builder = new StringBuilder("A ").append(conflicting.name())
                            .append(" value is set to ").append(useCaseName)
                            .append(" despite using feature groups. Do not use APIs like ");
                    String api;
                    switch (conflicting.ordinal()) {
                        case 0:
                            api = useCaseName.concat(".Builder.setDynamicRange");
                            break;
                        case 1:
                            api = useCaseName.concat(".Builder.setTargetFrameRateRange");
                            break;
                        case 2:
                            // Because VideoCaptures answers false for every use case, this branch
                            // names the preview stabilization setter.
                            api = VideoCaptures.isVideoCapture(useCase)
                                    ? useCaseName.concat(".Builder.setVideoStabilizationEnabled")
                                    : useCaseName.concat(".Builder.setPreviewStabilizationEnabled");
                            break;
                        case 3:
                            api = useCaseName.concat(".Builder.setOutputFormat");
                            break;
                        case 4:
                            // Quality is set on the recorder rather than on the use case, so this
                            // API name does not include useCaseName.
                            api = "Recorder.Builder.setQualitySelector";
                            break;
                        default:
                            Require.unmatchedBranch();
                            throw null;
                    }
                    builder.append(api).append(" while using feature groups. If, for example, ");
                    String example;
                    switch (conflicting.ordinal()) {
                        case 0:
                            example = "HDR";
                            break;
                        case 1:
                            example = "60 FPS";
                            break;
                        case 2:
                            example = "stabilization";
                            break;
                        case 3:
                            example = "JPEG_R output format";
                            break;
                        case 4:
                            example = "UHD recording quality";
                            break;
                        default:
                            Require.unmatchedBranch();
                            throw null;
                    }
                    builder.append(example).append(" is required, instead set ");
                    String replacement;
                    switch (conflicting.ordinal()) {
                        case 0:
                            replacement = "GroupableFeature.HDR_HLG10";
                            break;
                        case 1:
                            replacement = "GroupableFeature.FPS_60";
                            break;
                        case 2:
                            replacement = "GroupableFeature.PREVIEW_STABILIZATION";
                            break;
                        case 3:
                            replacement = "GroupableFeature.IMAGE_ULTRA_HDR";
                            break;
                        case 4:
                            replacement = "GroupableFeatures.UHD_RECORDING";
                            break;
                        default:
                            Require.unmatchedBranch();
                            throw null;
                    }
                    Require.argumentFailure(StringFormatter.appendClose(builder, replacement,
                            " as either a required or preferred feature."));
                    throw null;
                }
            }
        }
        // Reached only after every check has passed.
        installing = true;
    }

    /**
     * Sets up the directory, a free-space supplier built over it and the nanosecond clock, then,
     * under the lock, creates or checks the root, repairs an unreadable pointer and prunes.
     * installing is still false here, so stage- directories left in the root are removed as well.
     */
    public ModelStore(File rootDir) throws IOException {
        this.variant = 1;
        CapturedLambda freeSpace = new CapturedLambda(12, rootDir);
        NanoClock clock = NanoClock.INSTANCE;
        this.rootDir = rootDir;
        this.freeSpaceSupplier = freeSpace;
        this.clockSupplier = clock;
        this.lock = new Object();
        this.refCounts = new LinkedHashMap<>();
        this.cancelled = new AtomicBoolean(false);
        synchronized (lock) {
            ensureDirectory();
            readActiveSafely();
            pruneUnused();
        }
    }

    /**
     * Returns a lease on the first generation, active before previous, whose generation.bin reads
     * and whose files verify, or null when neither does; any exception while reading or verifying
     * a candidate just rejects that candidate.
     */
    public ModelLease acquire() {
        synchronized (lock) {
            ValuePair pointer = readActiveSafely();
            String active = (String) pointer.first;
            ModelManifest manifest = null;
            // filterNotNull keeps the order and drops empty slots, so a pointer (null, B) tries
            // only B.
            for (String id : (Iterable<String>) ArraysKt.filterNotNull(
                    new String[]{active, (String) pointer.second})) {
                try {
                    manifest = readManifest(id);
                    verify(manifest);
                } catch (Exception e) {
                    manifest = null;
                }
                if (manifest != null) {
                    break;
                }
            }
            // When the chosen generation is not the active one, the pointer is rewritten as
            // (chosen, null): (A, B) with A failing and B verifying becomes (B, null), and if both
            // fail it is emptied. An empty pointer with no result is left unwritten.
            if (!Equality.areEqual(manifest != null ? manifest.id : null, active)) {
                writePointer(manifest != null ? manifest.id : null, null);
            }
            if (manifest == null) {
                return null;
            }
            // Lease count per id; two acquires of A leave {A=2}. pruneUnused spares every id
            // present as a key here.
            Map<String, Integer> counts = (Map<String, Integer>) refCounts;
            String key = manifest.id;
            Integer current = counts.get(key);
            counts.put(key, (current != null ? current : 0) + 1);

            return new ModelLease(this, manifest);
        }
    }

    /**
     * Acts only when id is the active generation: the previous generation becomes active if it
     * still verifies, otherwise the pointer is emptied, and unprotected entries are then pruned.
     * Passing the previous id or an unknown id changes nothing. id.getClass() turns a null id into
     * a NullPointerException before the lock is taken.
     */
    public void evict(String id) {
        id.getClass();
        synchronized (lock) {
            ValuePair pointer = readActivePointer();
            String active = (String) pointer.first;
            String previous = (String) pointer.second;
            if (Equality.areEqual(active, id)) {
                String fallback = null;
                if (previous != null) {
                    try {
                        verify(readManifest(previous));
                        fallback = previous;
                    } catch (Exception e) {
                        // stay null
                    }
                }
                // The previous slot is always cleared, so after an eviction there is no second
                // fallback.
                writePointer(fallback, null);
                pruneUnused();
            }
        }
    }

    /**
     * Protected entries are the active id, the previous id and every leased id, and the "active"
     * file itself is always kept. The callers shown hold lock, which keeps the pointer, the lease
     * map and installing steady during the scan.
     */
    public void pruneUnused() {
        ValuePair pointer;
        try {
            pointer = readActivePointer();
        } catch (Exception e) {
            // If the pointer cannot be read, nothing is known to be protected, so nothing is
            // deleted.
            return;
        }
        Set<String> protectedIds = new LinkedHashSet<>();
        for (String id : new String[]{(String) pointer.first, (String) pointer.second}) {
            if (id != null) protectedIds.add(id);
        }
        protectedIds = (Set<String>) SetUtils.union(protectedIds, ((LinkedHashMap) refCounts).keySet());

        File[] entries = ((File) rootDir).listFiles();
        if (entries == null) return;
        List<File> toDelete = new ArrayList<>();
        for (File entry : entries) {
            if (protectedIds.contains(entry.getName()) || Equality.areEqual(entry.getName(), "active")) continue;
            // The running install's staging directory must survive; when no install is running,
            // any stage- entry is leftover and removable.
            if (installing && entry.getName().startsWith("stage-")) continue;
            toDelete.add(entry);
        }
        // Only names that deleteStaleEntry recognises are actually removed; a failure on one entry
        // is swallowed so the remaining entries are still tried.
        for (File f : toDelete) {
            try {
                deleteStaleEntry(f);
            } catch (Throwable t) {
                // best-effort
            }
        }
    }

    /**
     * A null id cancels whatever install is running; otherwise only the install with the matching
     * requested id is cancelled. install clears the flag when it starts, so a cancel issued before
     * an install begins does not affect that install.
     */
    public void cancelInstall(String id) {
        synchronized (lock) {
            if (id == null || id.equals((String) pendingId)) {
                ((AtomicBoolean) cancelled).set(true);
            }
        }
    }

    /**
     * Runs between install steps and for every chunk read. Cancellation is checked before the
     * timeout; with no deadline set, only the flag matters.
     */
    public void checkDeadline() {
        if (((AtomicBoolean) cancelled).get()) {
            throw new CancellationException("Model installation cancelled");
        }
        Long deadline = (Long) installDeadlineNanos;
        boolean expired = deadline != null
                && ((Number) ((ValueProvider) clockSupplier).get()).longValue() > deadline;
        if (expired) {
            StateChecks.fail("Model installation timed out");
        }
    }

    /**
     * requestedId is what cancelInstall matches; manifest.id names the generation directory. The
     * order is: claim the single install slot, stage and check every model, hand the staged files
     * to activator, write generation.bin, move the directory into place, then rewrite the pointer.
     * Cleanup and pruning run in every case.
     */
    public void install(ModelManifest manifest, DirectorySyncer opener, CallbackInterface activator,
            String requestedId) {
        try {
            String id = requestedId;
            // The getClass() calls turn a null manifest or id into a NullPointerException before
            // the install slot is claimed.
            manifest.getClass();
            id.getClass();
            synchronized (lock) {
                if (installing) {
                    throw new IllegalStateException("A model installation is already running");
                }
                installing = true;
                pendingId = id;
                ((AtomicBoolean) cancelled).set(false);
                // With the clock at 5,000,000,000 ns, the deadline becomes 185,000,000,000 ns.
                installDeadlineNanos =
                        ((Number) ((ValueProvider) clockSupplier).get()).longValue() + MODEL_INSTALL_TIMEOUT_NANOS;
            }
            // A random stage- name matches the UUID pattern in deleteStaleEntry, so a staging
            // directory that is left behind can be removed later.
            File stagingDir = new File((File) rootDir, "stage-" + UUID.randomUUID());
            try {
                ensureDirectory();
                long required = 0L;
                for (ModelEntry f : (List<ModelEntry>) manifest.models) required += f.size;
                // Two models of 40,000,000 and 10,000,000 bytes need 2 × 50,000,000 + 33,554,432 =
                // 133,554,432 free bytes.
                if (((Number) ((ValueProvider) freeSpaceSupplier).get()).longValue()
                        < 2L * required + DOUBLE_SPACE_BUFFER_BYTES) {
                    throw new IllegalStateException("Not enough free space for a safe model update");
                }
                // Fails if the staging directory cannot be created fresh.
                if (!stagingDir.mkdir()) throw new IllegalStateException("Check failed.");

                for (ModelEntry f : (List<ModelEntry>) manifest.models) {
                    checkDeadline();
                    File dst = new File(stagingDir, f.name + ".tflite");
                    // opener supplies the stream for each entry; try-with-resources closes it even
                    // when a check throws.
                    try (Closeable source = (Closeable) opener.invoke(f)) {
                        InputStream input = (InputStream) source;
                        try (FileOutputStream out = new FileOutputStream(dst)) {
                            MessageDigest digest = MessageDigest.getInstance("SHA-256");
                            byte[] buffer = new byte[64 * 1024];
                            long written = 0L;
                            int read;
                            while (true) {
                                checkDeadline();
                                read = input.read(buffer);
                                if (read < 0) break;
                                written += read;
                                // Size is checked chunk by chunk, so a stream longer than declared
                                // stops as soon as it passes f.size instead of writing on.
                                if (written > f.size) {
                                    throw new IllegalStateException("Model download exceeded its declared size");
                                }
                                digest.update(buffer, 0, read);
                                out.write(buffer, 0, read);
                            }
                            // A short stream fails here, e.g. 900 bytes read against 1,000
                            // declared. The digest, joined into a string, must equal f.sha256
                            // exactly.
                            if (written != f.size || !ListUtils.joinToString(digest.digest(), "",
                                    new HexDigitMapper(24), 30).equals(f.sha256)) {
                                throw new IllegalStateException("Model integrity check failed");
                            }
                            // Each model file is synced to disk before the directory can be
                            // committed.
                            out.getFD().sync();
                        }
                    }
                }

                checkDeadline();
                // Maps model name to staged file, in manifest order.
                Map<String, File> mapping = new LinkedHashMap<>(Math.max(16,
                        MapSizing.capacityFor(CollectionUtils.sizeOrDefault((Iterable) manifest.models))));
                for (ModelEntry f : (List<ModelEntry>) manifest.models) {
                    mapping.put(f.name, new File(stagingDir, f.name + ".tflite"));
                }
                // activator sees the staged files before the commit; if it throws, finally deletes
                // the staging directory and nothing is activated.
                activator.apply(mapping);
                checkDeadline();

                // generation.bin is written after the models, so a staged directory without it
                // fails readManifest.
                writeGeneration(new File(stagingDir, "generation.bin"), manifest);
                // Forcing the directory itself makes its new entries durable before the rename.
                try (FileChannel ch = FileChannel.open(stagingDir.toPath(), StandardOpenOption.READ)) {
                    ch.force(true);
                }

                // The commit runs under lock so acquire and pruneUnused do not see a half-switched
                // state. The deadline is checked once more, so a late cancel still stops the
                // install before the move.
                synchronized (lock) {
                    checkDeadline();
                    File target = new File((File) rootDir, manifest.id);
                    // ATOMIC_MOVE moves the whole directory in one step or throws. If the
                    // generation already exists, its stored manifest must equal this one and
                    // verify, and the new copy is discarded.
                    if (!target.exists()) {
                        Files.move(stagingDir.toPath(), target.toPath(), StandardCopyOption.ATOMIC_MOVE);
                    } else {
                        if (!readManifest(manifest.id).equals(manifest)) throw new IllegalStateException("Check failed.");
                        verify(manifest);
                        deleteStaleEntry(stagingDir);
                    }

                    ValuePair current = readActivePointer();
                    String newPrevious = (String) current.first;
                    // The old active id becomes previous unless it was empty or the same id: (A,
                    // B) installing C gives (C, A), and reinstalling A gives (A, null). B then
                    // loses pointer protection and is pruned below unless it is leased.
                    String excluded = newPrevious == null || newPrevious.equals(manifest.id) ? null : newPrevious;
                    writePointer(manifest.id, excluded);
                }
            } finally {
                try {
                    // After a successful move the staging path is gone and deleteStaleEntry
                    // returns at its existence check; failures are ignored so the state below is
                    // still reset.
                    deleteStaleEntry(stagingDir);
                } catch (Throwable t) {
                    // best-effort
                }
                // Frees the install slot and the deadline under the lock, then prunes entries that
                // lost protection.
                synchronized (lock) {
                    installing = false;
                    pendingId = null;
                    installDeadlineNanos = null;
                    pruneUnused();
                }
            }
        } catch (Throwable t) {
            // Rethrows the original throwable unchanged, including checked IOExceptions from the
            // file operations.
            throw sneakyThrow(t);
        }
    }

    /**
     * Creates the root if it is missing. It must then be a directory whose canonical path equals
     * its absolute path; the two differ when a symbolic link or a "." or ".." segment is in the
     * path.
     */
    public void ensureDirectory() throws IOException {
        File root = (File) rootDir;
        if (!root.exists()) {
            if (!root.mkdirs()) {
                StateChecks.fail("Check failed.");
                return;
            }
        }
        if (!root.isDirectory() || !Equality.areEqual(root.getCanonicalFile(), root.getAbsoluteFile())) {
            StateChecks.fail("Unsafe model storage directory");
        }
    }

    /**
     * Builds <root>/<id>/<relativePath>.tflite, the same naming install uses for staged files.
     */
    public File modelFile(String id, String relativePath) {
        return new File(new File((File) rootDir, id), relativePath + ".tflite");
    }

    /**
     * Any failure reading the pointer is treated as no pointer: an empty pointer is written and
     * (null, null) returned, so both ids lose pointer protection.
     */
    public ValuePair readActiveSafely() {
        try {
            return readActivePointer();
        } catch (Exception e) {
            writePointer(null, null);
            return new ValuePair(null, null);
        }
    }

    /**
     * Format: two parts joined by one '\n', each empty or 64 lowercase hex characters, returned as
     * (active, previous). A missing file means nothing is installed.
     */
    public ValuePair readActivePointer() {
        try {
            File f = new File((File) rootDir, "active");
            if (!f.exists()) return new ValuePair(null, null);
            // Two full ids plus the newline take 129 bytes, within the 130-byte limit.
            if (!f.isFile() || f.length() > 130L || !Equality.areEqual(f.getCanonicalFile(), f.getAbsoluteFile())) {
                StateChecks.fail("Check failed.");
                return null;
            }
            // Limit 0 keeps every part: "X\nY" gives 2 parts, "\n" gives ["", ""] and so (null,
            // null), and an empty file gives [""] and is refused.
            List<String> parts = (List<String>) StringsKt.split(FilesKt.readText(f, Charsets.UTF_8), new char[]{'\n'}, false, 0);
            if (parts.size() != 2) {
                StateChecks.fail("Check failed.");
                return null;
            }
            // Non-empty parts must be full ids, which also keeps them usable as directory names
            // under the root.
            for (String p : parts) {
                if (p.length() != 0) {
                    Pattern pattern = Pattern.compile("[a-f0-9]{64}");
                    if (!pattern.matcher(p).matches()) {
                        StateChecks.fail("Check failed.");
                        return null;
                    }
                }
            }
            String active = parts.get(0).length() == 0 ? null : parts.get(0);
            String previous = parts.get(1).length() == 0 ? null : parts.get(1);
            return new ValuePair(active, previous);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Writes a temporary pointer-<uuid> file, syncs it, atomically renames it over "active", then
     * forces the root so the rename persists. Readers see the old or the new content as a whole. A
     * null slot becomes an empty part: (A, null) is written as "A\n".
     */
    public void writePointer(String active, String previous) {
        try {
            File root = (File) rootDir;
            File tmp = new File(root, "pointer-" + UUID.randomUUID());
            try (FileOutputStream out = new FileOutputStream(tmp)) {
                String a = active != null ? active : "";
                String p = previous != null ? previous : "";
                byte[] bytes = (a + "\n" + p).getBytes(Charsets.UTF_8);
                out.write(bytes);
                out.getFD().sync();
            }
            Files.move(tmp.toPath(), new File(root, "active").toPath(),
                    StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING);
            try (FileChannel ch = FileChannel.open(root.toPath(), StandardOpenOption.READ)) {
                ch.force(true);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Deletes the file or directory tree only when every guard passes and otherwise returns
     * silently. The name must be a 64-hex generation id or a stage-/pointer- UUID name, the file
     * must sit directly in the root, the root path must have no links, and the path must exist
     * without following links. "active" and unrelated names never match.
     */
    public void deleteStaleEntry(File file) throws IOException {
        File root = (File) rootDir;
        String name = file.getName();
        Pattern pattern = Pattern.compile(
                "[a-f0-9]{64}" +
                "|(?:stage|pointer)-[a-f0-9]{8}-[a-f0-9]{4}-[a-f0-9]{4}-[a-f0-9]{4}-[a-f0-9]{12}");
        if (!pattern.matcher(name).matches()) return;
        if (!Equality.areEqual(file.getAbsoluteFile().getParentFile(), root.getAbsoluteFile())) return;
        if (!Equality.areEqual(root.getCanonicalFile(), root.getAbsoluteFile())) return;
        Path path = file.toPath();
        if (!Files.exists(path, LinkOption.NOFOLLOW_LINKS)) return;
        // Without FOLLOW_LINKS, walkFileTree does not descend through symbolic links.
        Files.walkFileTree(path, new RecursiveDeleter());
    }

    /**
     * Checks the generation directory and each model file against the manifest. Every path must be
     * canonical and of the right type, and each file's stream is then passed with its declared
     * size and digest to ModelChecks.verify.
     */
    public void verify(ModelManifest manifest) throws IOException {
        File dir = new File((File) rootDir, manifest.id);
        if (!Equality.areEqual(dir.getCanonicalFile(), dir.getAbsoluteFile()) || !dir.isDirectory()) {
            StateChecks.fail("Check failed.");
            return;
        }
        for (ModelEntry f : (List<ModelEntry>) manifest.models) {
            File file = modelFile(manifest.id, f.name);
            if (!Equality.areEqual(file.getCanonicalFile(), file.getAbsoluteFile()) || !file.isFile()) {
                StateChecks.fail("Check failed.");
                break;
            }
            try (FileInputStream in = new FileInputStream(file)) {
                ModelChecks.verify(in, f.size, f.sha256);
            }
        }
    }

    /**
     * Parses <root>/<id>/generation.bin back into a manifest. The id must first be 64 lowercase
     * hex characters, which rejects anything that could point outside the root.
     */
    public ModelManifest readManifest(String id) throws IOException {
        id.getClass();
        Pattern pattern = Pattern.compile("[a-f0-9]{64}");
        if (!pattern.matcher(id).matches()) {
            Require.argumentFailure("Failed requirement.");
            return null;
        }
        File file = new File(new File((File) rootDir, id), "generation.bin");
        // The file must be a regular file under 8 KiB reached through a link-free path.
        if (!file.isFile() || file.length() >= 8192L
                || !Equality.areEqual(file.getCanonicalFile(), file.getAbsoluteFile())) {
            StateChecks.fail("Check failed.");
            return null;
        }
        try (DataInputStream input = new DataInputStream(new FileInputStream(file))) {
            // Layout: int version 1, the id as UTF, then per entry name, version and sha256 as
            // UTF, size as long, and url as UTF, in the order writeGeneration writes them.
            if (input.readInt() != 1) throw new IllegalStateException("Check failed.");
            String storedId = input.readUTF();
            // The stored id must match the directory name, so a directory copied under another id
            // is refused.
            if (!Equality.areEqual(storedId, id)) throw new IllegalStateException("Check failed.");
            List<ModelEntry> files = new ArrayList<>(2);
            // Exactly two entries are read; a file written from a manifest with another count ends
            // early or leaves trailing bytes and is refused.
            for (int i = 0; i < 2; i++) {
                files.add(new ModelEntry(
                        Objects.requireNonNull(input.readUTF()),
                        Objects.requireNonNull(input.readUTF()),
                        Objects.requireNonNull(input.readUTF()),
                        input.readLong(),
                        Objects.requireNonNull(input.readUTF())
                ));
            }
            ModelManifest manifest = new ModelManifest(id, files);
            // Any byte after the last entry makes the file invalid.
            if (input.read() != -1) throw new IllegalStateException("Check failed.");
            return manifest;
        }
    }

    /**
     * Serialises the layout readManifest parses; it flushes and then syncs so the bytes are on
     * disk before the staging directory is moved.
     */
    public static void writeGeneration(File out, ModelManifest manifest) throws IOException {
        try (FileOutputStream fos = new FileOutputStream(out)) {
            DataOutputStream output = new DataOutputStream(fos);
            output.writeInt(1);
            output.writeUTF(manifest.id);
            for (ModelEntry f : (List<ModelEntry>) manifest.models) {
                output.writeUTF(f.name);
                output.writeUTF(f.version);
                output.writeUTF(f.sha256);
                output.writeLong(f.size);
                output.writeUTF(f.url);
            }
            output.flush();
            fos.getFD().sync();
        }
    }

    @Override
    public String toString() {
        // Variant 0 prints the session parts from the reused fields; any other variant uses the
        // default Object form.
        switch (variant) {
            case 0:
                return "SessionConfig@" + Integer.toHexString(System.identityHashCode(this)) + " {useCases="
                        + (List) lock + ", frameRateRange=" + (Range) refCounts + ", requiredFeatureGroup="
                        + (Set) pendingId + ", preferredFeatureGroup=" + (List) clockSupplier + ", effects="
                        + (List) freeSpaceSupplier + ", viewPort=" + (CameraViewPort) rootDir + "}";
            default:
                return super.toString();
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // With T inferred as an unchecked type at the call site, the compiler accepts "throw
        // sneakyThrow(t)" while the original throwable propagates as it is; no value is ever
        // returned.
        throw (T) thrown;
    }

    // Variant 0 is CameraX's SessionConfig merged into this class; the types below are the ones its
    // constructor and toString name, with just the members it uses.

    /** The view port a session's use cases are cropped to. */
    public static final class CameraViewPort {
    }

    /** The frame rate range a session leaves unset. */
    public static final class FrameRateDefaults {
        /**
         * Compared by equals; a session holding this (0, 0) range has no frame rate range set.
         */
        public static final Range UNSPECIFIED = new Range<>(0, 0);
    }

    /** The executor a session configuration runs its callbacks on, made once. */
    public static final class TaskExecutors {
        private static TaskExecutor shared;

        /**
         * Synchronized lazy creation gives every session one shared single-thread executor.
         */
        public static synchronized TaskExecutor defaultExecutor() {
            if (shared == null) {
                shared = new TaskExecutor(java.util.concurrent.Executors.newSingleThreadExecutor());
            }
            return shared;
        }
    }

    /** A use case's options, and the ids of the options a feature group conflicts with. */
    public static final class UseCaseOptions {
        public static final String TARGET_FRAME_RATE_RANGE = "camerax.core.useCase.targetFrameRate";
        public static final String PREVIEW_STABILIZATION = "camerax.core.useCase.previewStabilizationMode";
        public static final String VIDEO_STABILIZATION = "camerax.core.useCase.videoStabilizationMode";
        public static final String DEFAULT_QUALITY = "camerax.video.VideoCapture.defaultQuality";
        /**
         * Maps option id to value; hasOption depends on whether the key is present, not on its
         * value.
         */
        public final Map values = new LinkedHashMap();

        public boolean hasOption(Object option) {
            return values.containsKey(option);
        }

        /**
         * A key stored with a null value returns null, not valueIfMissing.
         */
        public Object getOption(Object option, Object valueIfMissing) {
            return values.containsKey(option) ? values.get(option) : valueIfMissing;
        }
    }

    public static final class DynamicRangeOptions {
        public static final String DYNAMIC_RANGE = "camerax.core.useCase.dynamicRange";
    }

    public static final class ImageCaptureOptions {
        public static final String OUTPUT_FORMAT = "camerax.core.imageCapture.outputFormat";
    }

    /** A use case of a session, with its options. */
    public static class CameraUseCase {
        /**
         * Each use case starts with its own empty options.
         */
        public final UseCaseOptions config = new UseCaseOptions();
    }

    public static class PreviewUseCase extends CameraUseCase {
    }

    public static class ImageCaptureUseCase extends CameraUseCase {
    }

    public static class ImageAnalysisUseCase extends CameraUseCase {
    }

    /** This app binds no video capture, so no use case counts as one. */
    public static final class VideoCaptures {
        public static boolean isVideoCapture(CameraUseCase useCase) {
            return false;
        }
    }

    /** The kinds of the features a feature group holds, in declaration order. */
    public enum FeatureKind {
        /**
         * Order matters: the session checks report the first set kind in this order and switch on
         * ordinals 0 to 4.
         */
        DYNAMIC_RANGE, FPS_RANGE, VIDEO_STABILIZATION, IMAGE_FORMAT, RECORDING_QUALITY;

        public static final List ENTRIES = java.util.Arrays.asList(values());
    }

    /** A feature of a feature group. */
    public interface GroupFeature {
        FeatureKind kind();
    }

    /** Walks an enum's entries in order. */
    public static final class EntriesIterator {
        public final java.util.Iterator iterator;

        public EntriesIterator(List entries) {
            this.iterator = entries.iterator();
        }

        public boolean hasNext() {
            return iterator.hasNext();
        }

        public Object next() {
            return iterator.next();
        }
    }

    /** The use case types a feature group supports; UNDEFINED ones are refused. */
    public enum UseCaseKind {
        PREVIEW, IMAGE_CAPTURE, VIDEO_CAPTURE, UNDEFINED
    }

    public static final class UseCaseKindResolver {
        /**
         * Preview is checked before ImageCapture; anything else falls to the video check and
         * otherwise to UNDEFINED.
         */
        public static UseCaseKind of(CameraUseCase useCase) {
            if (useCase instanceof PreviewUseCase) {
                return UseCaseKind.PREVIEW;
            }
            if (useCase instanceof ImageCaptureUseCase) {
                return UseCaseKind.IMAGE_CAPTURE;
            }
            return VideoCaptures.isVideoCapture(useCase) ? UseCaseKind.VIDEO_CAPTURE : UseCaseKind.UNDEFINED;
        }
    }
}

package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.BasicFileAttributes;
import java.nio.file.attribute.FileTime;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ConsentPhotoStore {
    public static final ConcurrentHashMap locksByPath = new ConcurrentHashMap();
    public static final PatternMatcher sha256Pattern = new PatternMatcher("[0-9a-f]{64}");
    /**
     * UUID.randomUUID() gives lowercase hex, so generated names always match these patterns.
     */
    public static final String uuidPattern = "[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}";
    public static final PatternMatcher photoNamePattern = new PatternMatcher(ConsentPhotoStore.uuidPattern + "\\.jpg");
    public static final PatternMatcher capturePattern = new PatternMatcher("\\.capture-" + ConsentPhotoStore.uuidPattern + "\\.jpg");
    /**
     * These are leftovers from normalizing and draft writes. deleteOrphanedFiles removes any that
     * remain.
     */
    public static final PatternMatcher tempNamePattern = new PatternMatcher("\\.(?:normalized|manifest)-" + ConsentPhotoStore.uuidPattern + "\\.tmp");
    public final DirectorySyncer directorySyncer;
    // Page id -> (file key|size|mtime, sha256) of the last page file whose hash was checked.
    public final LinkedHashMap fingerprints;
    public final ReentrantLock lock;
    public final File photoDir;
    public final File rootDir;

    public ConsentPhotoStore(File filesRoot, String accountKey, JsonValidators errorMessages, ScannerModelUtils clock, DirectorySyncer directorySyncer) {
        accountKey.getClass();
        this.rootDir = filesRoot;
        this.directorySyncer = directorySyncer;
        this.fingerprints = new LinkedHashMap();
        // The account key must be non-blank, carry no whitespace that trim would strip, and be at
        // most 256 bytes. Its hash names the photo directory.
        if(PathUtils.isBlank(accountKey) || !accountKey.equals(PathUtils.trim(accountKey).toString()) || accountKey.getBytes(Charsets.DEFAULT).length > 256) {
            Require.fail("Failed requirement.");
            throw null;
        }
        File file = filesRoot.getAbsoluteFile();
        byte[] arr_b = accountKey.getBytes(Charsets.DEFAULT);
        arr_b.getClass();
        this.photoDir = new File(file, JsonValidators.sha256Hex(arr_b));
        String s = this.photoDir.getAbsolutePath();
        // Stores for the same account directory share one lock through the static map, so separate
        // instances do not interleave work on that directory.
        Object object0 = ConsentPhotoStore.locksByPath.computeIfAbsent(s, ignored -> new ReentrantLock());
        object0.getClass();
        this.lock = (ReentrantLock)object0;
    }

    public final void deleteCaptureFile(File captureFile) {
        captureFile.getClass();
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            this.checkStorage();
            File file1 = captureFile.getParentFile();
            // A file outside photoDir, with another name, or already gone is ignored without
            // error.
            if(Equality.areEqual((file1 == null ? null : file1.getAbsoluteFile()), this.photoDir.getAbsoluteFile())) {
                String name = captureFile.getName();
                name.getClass();
                if(ConsentPhotoStore.capturePattern.matches(name) && (Files.exists(captureFile.toPath(), LinkOption.NOFOLLOW_LINKS))) {
                    // Capture files may be empty, as createCaptureFile leaves them, and may be up
                    // to 64 MiB (67108864 bytes).
                    this.verifyFile(captureFile, 67108864L, true);
                    if(!captureFile.delete()) {
                        throw new IllegalStateException("Check failed.");
                    }
                }
            }
        }
        finally {
            lock.unlock();
        }
    }

    public final DraftState addPage(File capturedFile, String replacePageId, String fingerprint, AccountCheck accountCheck) throws IOException, NoSuchAlgorithmException, JSONException {
        File photoDir2 = this.photoDir;
        capturedFile.getClass();
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            this.checkStorage();
            File file1 = capturedFile.getParentFile();
            if(!Equality.areEqual((file1 == null ? null : file1.getAbsoluteFile()), photoDir2.getAbsoluteFile())) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            String name = capturedFile.getName();
            name.getClass();
            if(!ConsentPhotoStore.capturePattern.matches(name)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            // Adding a page needs a non-empty capture. Deleting one does not.
            this.verifyFile(capturedFile, 67108864L, false);
            // From here on the capture file is removed whether the page is added or not.
            try {
                // The account is checked before any work, again before the page is moved into
                // place, and again before the draft is written. A change at any point leaves the
                // saved draft as it was.
                if(!((Boolean)accountCheck.invoke()).booleanValue()) {
                    throw new IllegalArgumentException("Your account changed.");
                }
                DraftState draftState2 = this.loadVerifiedDraft(fingerprint);
                // With no saved draft (fingerprint "empty"), a new draft with a fresh id and no
                // pages is started.
                if(draftState2 == null) {
                    String uuid1 = UUID.randomUUID().toString();
                    uuid1.getClass();
                    EmptyList emptyList0 = EmptyList.INSTANCE;
                    draftState2 = new DraftState(uuid1, emptyList0, null, emptyList0, false);
                }
                List pageInfos1 = draftState2.pages;
                if(draftState2.isConsented()) {
                    throw new IllegalStateException("Check failed.");
                }
                File file2 = capturedFile.getParentFile();
                if(!Equality.areEqual((file2 == null ? null : file2.getAbsoluteFile()), photoDir2.getAbsoluteFile())) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                String name1 = capturedFile.getName();
                name1.getClass();
                if(!ConsentPhotoStore.capturePattern.matches(name1)) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                this.verifyFile(capturedFile, 67108864L, false);
                Integer index;
                if(replacePageId != null) {
                    Iterator iterator = pageInfos1.iterator();
                    int i = 0;
                    while(true) {
                        if(!iterator.hasNext()) {
                            i = -1;
                            break;
                        }
                        if(((FileInfo)iterator.next()).id.equals(replacePageId)) {
                            break;
                        }
                        ++i;
                    }
                    if(i < 0) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    index = i;
                }
                else {
                    index = null;
                }
                // Appending is capped at 30 pages. Replacing keeps the count, so it is not capped.
                if(index == null && pageInfos1.size() >= 30) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                this.ensureDirectory();
                String pageId = UUID.randomUUID().toString();
                pageId.getClass();
                File file3 = new File(photoDir2, ".normalized-" + pageId + ".tmp");
                File file = this.pageFile(pageId);
                try {
                    ImageSize imageSize = ScannerModelUtils.compressImageToFile(capturedFile, file3);
                    this.verifyFile(file3, 16777216L, false);
                    // Normalized images must be 1 to 4096 pixels on each side and at most 16 MiB
                    // (16777216 bytes).
                    if(1 > imageSize.width || imageSize.width >= 4097 || 1 > imageSize.height || imageSize.height >= 4097) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    long v = file3.length();
                    long v1 = index == null ? 0L : ((FileInfo)pageInfos1.get(((int)index))).byteCount;
                    Iterator iterator1 = pageInfos1.iterator();
                    long v2 = 0L;
                    while(iterator1.hasNext()) {
                        v2 += ((FileInfo)iterator1.next()).byteCount;
                    }
                    // The total stays within 320 MiB (335544320 bytes) after the change, with the
                    // replaced page's size taken out first. Example: 300 MiB stored, replacing a
                    // 10 MiB page with a 25 MiB one, gives 315 MiB and passes.
                    if(v2 - v1 + v > 335544320L) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    String s = Instant.now().toString();
                    s.getClass();
                    int imageSize1 = imageSize.width;
                    int imageSize2 = imageSize.height;
                    String s2 = FileUtils.hashFile(file3);
                    FileInfo fileInfo0 = new FileInfo(imageSize1, imageSize2, v, pageId, s, s2);
                    ArrayList arrayList5 = new ArrayList(((Collection)pageInfos1));
                    if(index == null) {
                        arrayList5.add(fileInfo0);
                    }
                    else {
                        arrayList5.set(((int)index), fileInfo0);
                    }
                    DraftState draftState3 = DraftState.copy(draftState2, arrayList5, null, null, 29);
                    if(!((Boolean)accountCheck.invoke()).booleanValue()) {
                        throw new IllegalArgumentException("Your account changed.");
                    }
                    // The page file is moved into place and the directory synced before the draft
                    // is written, so a saved draft never lists a page whose file is missing. If a
                    // later step throws, the new page file is unlisted and the next loadDraft
                    // deletes it as an orphan.
                    Files.move(file3.toPath(), file.toPath(), StandardCopyOption.ATOMIC_MOVE);
                    this.directorySyncer.invoke(photoDir2);
                    if(!((Boolean)accountCheck.invoke()).booleanValue()) {
                        throw new IllegalArgumentException("Your account changed.");
                    }
                    this.writeDraft(draftState3);
                    if(index != null) {
                        // The replaced page file is deleted only after the new draft is on disk. A
                        // failure here leaves an unlisted file, which later loads remove.
                        this.deleteVerified(this.pageFile(((FileInfo)pageInfos1.get(((int)index))).id), 16777216L, false);
                    }
                    return draftState3;
                }
                finally {
                    // The normalized file remains only if the move did not happen. It may be
                    // empty, hence the zero lower bound.
                    if(Files.exists(file3.toPath(), LinkOption.NOFOLLOW_LINKS)) {
                        this.deleteVerified(file3, 67108864L, true);
                    }
                }
            }
            finally {
                this.deleteCaptureFile(capturedFile);
            }
        }
        finally {
            reentrantLock.unlock();
        }
    }

    /**
     * The capture file is created empty with restricted permissions. createNewFile refuses a name
     * that already exists.
     */
    public final File createCaptureFile() throws IOException {
        ReentrantLock lock0 = this.lock;
        lock0.lock();
        try {
            this.ensureDirectory();
            File file0 = new File(this.photoDir, ".capture-" + UUID.randomUUID() + ".jpg");
            if(!file0.createNewFile()) {
                throw new IllegalStateException("Check failed.");
            }
            FileUtils.restrictPermissions(file0);
            return file0;
        }
        finally {
            lock0.unlock();
        }
    }

    /**
     * This removes every capture file, empty or not, up to 64 MiB each.
     */
    public final void deleteCaptures() {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            this.checkStorage();
            File[] arr_file = this.photoDir.listFiles();
            if(arr_file != null) {
                ArrayList arrayList = new ArrayList();
                for(int i = 0; i < arr_file.length; ++i) {
                    Object object0 = arr_file[i];
                    String name = ((File)object0).getName();
                    name.getClass();
                    if(ConsentPhotoStore.capturePattern.matches(name)) {
                        arrayList.add(object0);
                    }
                }
                Iterator iterator0 = arrayList.iterator();
                while(iterator0.hasNext()) {
                    Object object1 = iterator0.next();
                    ((File)object1).getClass();
                    this.verifyFile(((File)object1), 67108864L, true);
                    if(!((File)object1).delete()) {
                        throw new IllegalStateException("Check failed.");
                    }
                }
            }
        }
        finally {
            lock.unlock();
        }
    }

    /**
     * This method takes no lock itself. It deletes page files whose id is not in retainedPageIds
     * and then every temporary file, and it leaves capture files alone.
     */
    public final void deleteOrphanedFiles(Set retainedPageIds) {
        this.checkStorage();
        File file0 = this.photoDir;
        if(file0.exists()) {
            File[] arr_file = file0.listFiles();
            if(arr_file != null) {
                ArrayList arrayList2 = new ArrayList();
                for(int i = 0; i < arr_file.length; ++i) {
                    Object object0 = arr_file[i];
                    String name = ((File)object0).getName();
                    name.getClass();
                    if(ConsentPhotoStore.photoNamePattern.matches(name)) {
                        String name1 = ((File)object0).getName();
                        name1.getClass();
                        if(!retainedPageIds.contains(PathUtils.removeExtension(name1))) {
                            arrayList2.add(object0);
                        }
                    }
                }
                Iterator iterator0 = arrayList2.iterator();
                while(iterator0.hasNext()) {
                    Object object1 = iterator0.next();
                    ((File)object1).getClass();
                    this.deleteVerified(((File)object1), 16777216L, false);
                }
            }
            // The directory is listed again because the first pass removed files.
            File[] arr_file1 = file0.listFiles();
            if(arr_file1 != null) {
                ArrayList arrayList3 = new ArrayList();
                for(int j = 0; j < arr_file1.length; ++j) {
                    Object object2 = arr_file1[j];
                    String name2 = ((File)object2).getName();
                    name2.getClass();
                    if(ConsentPhotoStore.tempNamePattern.matches(name2)) {
                        arrayList3.add(object2);
                    }
                }
                Iterator iterator1 = arrayList3.iterator();
                while(iterator1.hasNext()) {
                    Object object3 = iterator1.next();
                    ((File)object3).getClass();
                    this.deleteVerified(((File)object3), 67108864L, true);
                }
            }
        }
    }

    /**
     * This method takes no lock itself. Capture and temporary files are left in place.
     */
    public final void discardAll() {
        Object object1;
        this.checkStorage();
        File file0 = this.photoDir;
        File[] arr_file = file0.listFiles();
        EmptyList emptyList0 = EmptyList.INSTANCE;
        if(arr_file == null) {
            object1 = null;
        }
        else {
            ArrayList arrayList0 = new ArrayList();
            for(int i = 0; i < arr_file.length; ++i) {
                Object object0 = arr_file[i];
                if(!Equality.areEqual(((File)object0).getName(), "draft.json")) {
                    String name = ((File)object0).getName();
                    name.getClass();
                    if(!ConsentPhotoStore.photoNamePattern.matches(name)) {
                        continue;
                    }
                }
                arrayList0.add(object0);
            }
            object1 = arrayList0;
        }
        if(object1 == null) {
            object1 = emptyList0;
        }
        // Every file is checked before any is deleted, so a damaged or oversized file stops the
        // discard before anything is removed.
        for(Object object2: ((Iterable)object1)) {
            ((File)object2).getClass();
            long v = Equality.areEqual(((File)object2).getName(), "draft.json") ? 65536L : 16777216L;
            this.verifyFile(((File)object2), v, false);
        }
        Iterator iterator1 = ((Iterable)object1).iterator();
        while(iterator1.hasNext()) {
            Object object3 = iterator1.next();
            if(!((File)object3).delete()) {
                Checks.fail("Check failed.");
                return;
            }
        }
        this.directorySyncer.invoke(file0);
        // Only draft.json and page files are deleted here, so the directory is removed only when
        // no capture or temporary files remain.
        String[] arr_s = file0.list();
        if(arr_s != null && arr_s.length == 0 && !file0.delete()) {
            Checks.fail("Check failed.");
        }
    }

    /**
     * This finishes a consented draft. The id must match, status must be "completed" or
     * "withdrawn", and pageIds must name exactly the draft's pages. Duplicates in pageIds fail
     * because the sizes match but the sets do not.
     */
    public final void setDraftStatus(String draftId, ArrayList pageIds, String status, String fingerprint) throws IOException, NoSuchAlgorithmException, JSONException {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            DraftState draftState0 = this.loadVerifiedDraft(fingerprint);
            if(draftState0 == null) {
                throw new IllegalStateException("No saved draft");
            }
            List pageInfos = draftState0.pages;
            if(draftState0.isConsented() && draftId.equals(draftState0.id) && ListUtils.setOf(new String[]{"completed", "withdrawn"}).contains(status) && pageIds.size() == pageInfos.size()) {
                Set set = SetConversions.toSet(pageIds);
                ArrayList arrayList0 = new ArrayList();
                for(Object object0: pageInfos) {
                    arrayList0.add(((FileInfo)object0).id);
                }
                if(set.equals(SetConversions.toSet(arrayList0))) {
                    // "completed" also needs no pending withdrawal, and every page must be listed
                    // as uploaded.
                    if(status.equals("completed") && (draftState0.withdrawalRequested || !SetConversions.toSet(draftState0.uploadedPageIds).equals(SetConversions.toSet(pageIds)))) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    this.discardAll();
                    return;
                }
            }
            throw new IllegalArgumentException("Failed requirement.");
        }
        finally {
            lock.unlock();
        }
    }

    /**
     * Consenting is idempotent: an already consented draft is returned unchanged and keeps its
     * first timestamp.
     */
    public final DraftState markDraftReady(String fingerprint, boolean verificationPassed, boolean keyAvailable) throws IOException, NoSuchAlgorithmException, JSONException {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            if(!verificationPassed || !keyAvailable) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            DraftState draftState0 = this.loadVerifiedDraft(fingerprint);
            if(draftState0 == null) {
                throw new IllegalStateException("Capture a Binder page first");
            }
            if(draftState0.withdrawalRequested) {
                throw new IllegalStateException("Check failed.");
            }
            if(!draftState0.isConsented()) {
                draftState0 = DraftState.copy(draftState0, null, Instant.now().toString(), null, 27);
                this.writeDraft(draftState0);
            }
            return draftState0;
        }
        finally {
            lock.unlock();
        }
    }

    public final File getDraftFile() {
        return new File(this.photoDir, "draft.json");
    }

    public final DraftState getDraft() throws IOException, NoSuchAlgorithmException, JSONException {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            return this.loadDraft();
        }
        finally {
            lock.unlock();
        }
    }

    /**
     * With no draft.json, all page and temporary files are deleted and null is returned. Otherwise
     * the file must be 1 byte to 64 KiB and hold exactly the expected keys.
     */
    public final DraftState loadDraft() throws IOException, NoSuchAlgorithmException, JSONException {
        this.checkStorage();
        if(!Files.exists(this.getDraftFile().toPath(), LinkOption.NOFOLLOW_LINKS)) {
            this.deleteOrphanedFiles(EmptySet.INSTANCE);
            return null;
        }
        this.verifyFile(this.getDraftFile(), 65536L, false);
        byte[] arr_b = FileUtils2.readBytes(this.getDraftFile());
        if(arr_b.length != 0 && ((long)arr_b.length) <= 65536L) {
            Charset charset0 = Charsets.DEFAULT;
            JSONObject jSONObject0 = new JSONObject(new String(arr_b, charset0));
            Iterator iterator1 = jSONObject0.keys();
            iterator1.getClass();
            if(!KeyCollections.toSet(KeyCollections.asSequence(iterator1)).equals(ListUtils.setOf(new String[]{"schema_version", "id", "pages", "consented_at", "uploaded_page_ids", "withdrawal_requested"}))) {
                Require.fail("Failed requirement.");
                return null;
            }
            Object object0 = jSONObject0.opt("schema_version");
            if(!(object0 instanceof Integer) || jSONObject0.getInt("schema_version") != 1 || !(jSONObject0.opt("withdrawal_requested") instanceof Boolean)) {
                Require.fail("Failed requirement.");
                return null;
            }
            JSONArray jSONArray0 = jSONObject0.getJSONArray("pages");
            int v = jSONArray0.length();
            // A saved draft holds 1 to 30 pages. An empty draft is discarded rather than saved.
            if(1 > v || v >= 31) {
                Require.fail("Failed requirement.");
                return null;
            }
            ArrayList arrayList0 = new ArrayList();
            Iterator iterator2 = Ranges.between(0, jSONArray0.length()).iterator();
            while(((IndexRangeIterator)iterator2).hasNext) {
                JSONObject jSONObject1 = jSONArray0.getJSONObject(((IndexRangeIterator)iterator2).nextInt());
                Iterator iterator3 = jSONObject1.keys();
                iterator3.getClass();
                if(!KeyCollections.toSet(KeyCollections.asSequence(iterator3)).equals(ListUtils.setOf(new String[]{"id", "captured_at", "width", "height", "byte_count", "sha256"}))) {
                    Require.fail("Failed requirement.");
                    return null;
                }
                if(!(jSONObject1.opt("width") instanceof Integer) || !(jSONObject1.opt("height") instanceof Integer) || !(jSONObject1.opt("byte_count") instanceof Number)) {
                    Require.fail("Failed requirement.");
                    return null;
                }
                long v1 = jSONObject1.getLong("byte_count");
                // This rejects fractional byte counts. For 1.5, getLong gives 1 while getDouble
                // gives 1.5.
                if(jSONObject1.getDouble("byte_count") != ((double)v1)) {
                    Require.fail("Failed requirement.");
                    return null;
                }
                String s = JsonValidators.requireShortString("id", jSONObject1);
                String s1 = JsonValidators.requireShortString("captured_at", jSONObject1);
                if(s1.length() > 64) {
                    Require.fail("Failed requirement.");
                    return null;
                }
                Instant.parse(s1);
                int width = jSONObject1.getInt("width");
                int height = jSONObject1.getInt("height");
                String sha256 = JsonValidators.requireShortString("sha256", jSONObject1);
                arrayList0.add(new FileInfo(width, height, v1, s, s1, sha256));
            }
            JSONArray jSONArray1 = jSONObject0.getJSONArray("uploaded_page_ids");
            if(jSONArray1.length() > 30) {
                Require.fail("Failed requirement.");
                return null;
            }
            String s2 = JsonValidators.requireShortString("id", jSONObject0);
            String s3 = jSONObject0.isNull("consented_at") ? null : JsonValidators.requireShortString("consented_at", jSONObject0);
            if(s3 != null) {
                if(s3.length() > 64) {
                    Require.fail("Failed requirement.");
                    return null;
                }
                Instant.parse(s3);
            }
            ArrayList arrayList1 = new ArrayList();
            Iterator iterator4 = Ranges.between(0, jSONArray1.length()).iterator();
            while(((IndexRangeIterator)iterator4).hasNext) {
                Object uploadedId = jSONArray1.get(((IndexRangeIterator)iterator4).nextInt());
                uploadedId.getClass();
                // A non-string entry fails the cast with ClassCastException instead of the usual
                // requirement failure.
                arrayList1.add((String)uploadedId);
            }
            DraftState draftState0 = new DraftState(s2, arrayList0, s3, arrayList1, jSONObject0.getBoolean("withdrawal_requested"));
            this.validateDraft(draftState0);
            ArrayList arrayList2 = new ArrayList();
            for(Object object1: arrayList0) {
                arrayList2.add(((FileInfo)object1).id);
            }
            // Unlisted page files are deleted only after the draft validates, and cache entries
            // for pages no longer listed are dropped.
            this.deleteOrphanedFiles(SetConversions.toSet(arrayList2));
            LinkedHashMap linkedHashMap0 = this.fingerprints;
            ArrayList arrayList3 = new ArrayList();
            for(Object object2: draftState0.pages) {
                arrayList3.add(((FileInfo)object2).id);
            }
            linkedHashMap0.keySet().retainAll(SetConversions.toSet(arrayList3));
            return draftState0;
        }
        Require.fail("Failed requirement.");
        return null;
    }

    public final DraftState loadVerifiedDraft(String sourceFingerprint) throws IOException, NoSuchAlgorithmException, JSONException {
        DraftState draftState0 = this.loadDraft();
        // A missing draft fingerprints as the literal "empty", so a caller that expects no draft
        // must pass that value. Any other mismatch fails, which rejects changes made from a stale
        // view of the pages.
        String s = draftState0 == null ? "empty" : JsonValidators.sha256Hex(JsonValidators.serializeSession(draftState0));
        if(sourceFingerprint.equals(s)) {
            return draftState0;
        }
        Checks.fail("These saved pages changed. Reload and review them.");
        return null;
    }

    /**
     * The returned stream is open, and the caller owns it and must close it. The page is fully
     * re-hashed before opening, without the cache that validateDraft uses.
     */
    public final OpenedPage openPage(String pageId, String fingerprint) throws IOException, NoSuchAlgorithmException, JSONException {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            DraftState draftState0 = this.loadVerifiedDraft(fingerprint);
            if(draftState0 == null) {
                throw new IllegalStateException("No saved draft");
            }
            if(!draftState0.isConsented() || draftState0.withdrawalRequested) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            FileInfo fileInfo0 = null;
            boolean found = false;
            for(Object object0: draftState0.pages) {
                if(((FileInfo)object0).id.equals(pageId)) {
                    if(found) {
                        throw new IllegalArgumentException("Collection contains more than one matching element.");
                    }
                    found = true;
                    fileInfo0 = (FileInfo)object0;
                }
            }
            if(!found) {
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
            this.verifyPage(pageId);
            FileInputStream fileInputStream0 = new FileInputStream(this.pageFile(pageId));
            return new OpenedPage(fileInputStream0, fileInfo0);
        }
        finally {
            lock.unlock();
        }
    }

    public final File pageFile(String pageId) {
        FileUtils.checkId(pageId);
        String s = pageId + ".jpg";
        File file0 = this.photoDir;
        return new File(file0, s);
    }

    public final void ensureDirectory() {
        this.checkStorage();
        File file0 = this.photoDir;
        // Storage is checked again after the directory is created, and permissions are restricted
        // on every call.
        if(!file0.isDirectory() && !file0.mkdirs()) {
            Checks.fail("Check failed.");
            return;
        }
        this.checkStorage();
        FileUtils.restrictPermissions(file0);
    }

    /**
     * The draft must be consented. The ids must be unique and must all be pages of the draft, and
     * an empty list is accepted. The stored list follows draft page order, not caller order.
     */
    public final DraftState retainPages(String fingerprint, ArrayList keptPageIds) throws IOException, NoSuchAlgorithmException, JSONException {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            DraftState draftState0 = this.loadVerifiedDraft(fingerprint);
            if(draftState0 == null) {
                throw new IllegalStateException("No saved draft");
            }
            List pageInfos = draftState0.pages;
            boolean valid = draftState0.isConsented() && keptPageIds.size() == SetConversions.toSet(keptPageIds).size();
            if(valid) {
                // Every kept id must name a page of the draft.
                for(Object keptId: keptPageIds) {
                    boolean present = false;
                    for(Object object0: pageInfos) {
                        if(((FileInfo)object0).id.equals(keptId)) {
                            present = true;
                            break;
                        }
                    }
                    if(!present) {
                        valid = false;
                        break;
                    }
                }
            }
            if(!valid) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            ArrayList arrayList0 = new ArrayList();
            for(Object object0: pageInfos) {
                arrayList0.add(((FileInfo)object0).id);
            }
            ArrayList arrayList1 = new ArrayList();
            for(Object object1: arrayList0) {
                if(keptPageIds.contains(((String)object1))) {
                    arrayList1.add(object1);
                }
            }
            DraftState draftState1 = DraftState.copy(draftState0, null, null, arrayList1, 23);
            this.writeDraft(draftState1);
            return draftState1;
        }
        finally {
            lock.unlock();
        }
    }

    /**
     * Only unconsented drafts can lose pages. Removing the last page discards the whole draft and
     * returns null.
     */
    public final DraftState removePage(String pageId, String fingerprint) throws IOException, NoSuchAlgorithmException, JSONException {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            DraftState draftState0 = this.loadVerifiedDraft(fingerprint);
            if(draftState0 == null) {
                throw new IllegalStateException("No saved draft");
            }
            List pageInfos = draftState0.pages;
            if(draftState0.isConsented()) {
                throw new IllegalStateException("Check failed.");
            }
            boolean found = false;
            for(Object object0: pageInfos) {
                if(((FileInfo)object0).id.equals(pageId)) {
                    found = true;
                    break;
                }
            }
            if(!found) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            ArrayList arrayList0 = new ArrayList();
            for(Object object0: pageInfos) {
                if(!((FileInfo)object0).id.equals(pageId)) {
                    arrayList0.add(object0);
                }
            }
            if(arrayList0.isEmpty()) {
                this.discardAll();
                return null;
            }
            DraftState draftState1 = DraftState.copy(draftState0, arrayList0, null, null, 29);
            // The draft is written before the page file is deleted. A failure in between then
            // leaves an unlisted file rather than a listed missing one.
            this.writeDraft(draftState1);
            this.deleteVerified(this.pageFile(pageId), 16777216L, false);
            return draftState1;
        }
        finally {
            lock.unlock();
        }
    }

    /**
     * Only a consented draft is accepted.
     */
    public final DraftState reopenDraft(String fingerprint) throws IOException, NoSuchAlgorithmException, JSONException {
        DraftState draftState1;
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            DraftState draftState0 = this.loadVerifiedDraft(fingerprint);
            if(draftState0 == null) {
                throw new IllegalStateException("No saved draft");
            }
            if(!draftState0.isConsented()) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            draftState1 = DraftState.copy(draftState0, null, null, null, 15);
            this.writeDraft(draftState1);
        }
        finally {
            lock.unlock();
        }
        return draftState1;
    }

    public final void deleteVerified(File file0, long v, boolean z) {
        this.verifyFile(file0, v, z);
        if(!file0.delete()) {
            Checks.fail("Check failed.");
        }
    }

    /**
     * The state is checked against the files on disk, including their hashes, before anything is
     * written.
     */
    public final void writeDraft(DraftState state) throws IOException, NoSuchAlgorithmException {
        this.validateDraft(state);
        byte[] arr_b = JsonValidators.serializeSession(state);
        if(arr_b.length == 0 || ((long)arr_b.length) > 65536L) {
            Require.fail("Failed requirement.");
            return;
        }
        this.ensureDirectory();
        if(Files.exists(this.getDraftFile().toPath(), new LinkOption[]{LinkOption.NOFOLLOW_LINKS})) {
            this.verifyFile(this.getDraftFile(), 65536L, false);
        }
        // Written to a temporary file first and moved over draft.json atomically.
        File file0 = new File(this.photoDir, ".manifest-" + UUID.randomUUID() + ".tmp");
        try {
            FileOutputStream fileOutputStream0 = new FileOutputStream(file0);
            try {
                // Permissions are restricted before any contents are written.
                FileUtils.restrictPermissions(file0);
                fileOutputStream0.write(arr_b);
                // The data is synced before the rename and the directory after it, so a crash
                // leaves either the old or the new draft.json.
                fileOutputStream0.getFD().sync();
            }
            catch(Throwable throwable0) {
                Closeables.closeSuppressed(fileOutputStream0, throwable0);
                throw throwable0;
            }
            fileOutputStream0.close();
            Files.move(file0.toPath(), this.getDraftFile().toPath(), StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING);
            this.directorySyncer.invoke(this.photoDir);
        }
        finally {
            if(Files.exists(file0.toPath(), LinkOption.NOFOLLOW_LINKS)) {
                // The zero lower bound lets an empty temporary file be removed when writing failed
                // early.
                this.deleteVerified(file0, 65536L, true);
            }
        }
    }

    public final byte[] readPageBytes(int requestIndex, String fileName) throws IOException, NoSuchAlgorithmException, JSONException {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            // requestIndex must be 1 to 2048. The scaled result must be 1 byte to 4 MiB (4194304
            // bytes).
            if(1 <= requestIndex && requestIndex < 2049) {
                this.verifyPage(fileName);
                byte[] arr_b = ScannerModelUtils.compressImageToBytes(this.pageFile(fileName), requestIndex);
                if(arr_b.length == 0 || arr_b.length > 4194304) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                return arr_b;
            }
            throw new IllegalArgumentException("Failed requirement.");
        }
        finally {
            lock.unlock();
        }
    }

    public final void validateDraft(DraftState state) throws IOException, NoSuchAlgorithmException {
        DraftState draftState0 = state;
        List list0 = draftState0.uploadedPageIds;
        FileUtils.checkId(draftState0.id);
        List pageInfos = draftState0.pages;
        // A valid draft has 1 to 30 pages with unique ids, and its uploaded ids are unique and all
        // drawn from those pages.
        if(!((Collection)pageInfos).isEmpty() && pageInfos.size() <= 30) {
            ArrayList arrayList0 = new ArrayList();
            for(Object object1: pageInfos) {
                arrayList0.add(((FileInfo)object1).id);
            }
            if(SetConversions.toSet(arrayList0).size() == pageInfos.size()) {
                if(SetConversions.toSet(list0).size() == list0.size()) {
                    // Every uploaded id must name a page of the draft.
                    for(Object uploadedId: list0) {
                        boolean present = false;
                        for(Object object2: pageInfos) {
                            if(((FileInfo)object2).id.equals(uploadedId)) {
                                present = true;
                                break;
                            }
                        }
                        if(!present) {
                            Require.fail("Failed requirement.");
                            return;
                        }
                    }
                    // Uploaded ids and a withdrawal request are both allowed only after consent.
                    if(!draftState0.isConsented() && !list0.isEmpty()) {
                        Require.fail("Failed requirement.");
                        return;
                    }
                    if(draftState0.withdrawalRequested && !draftState0.isConsented()) {
                        Require.fail("Failed requirement.");
                        return;
                    }
                    String s = draftState0.consentedAt;
                    if(s != null) {
                        Instant.parse(s);
                    }
                    for(Object object3: pageInfos) {
                        FileInfo fileInfo0 = (FileInfo)object3;
                        String s1 = fileInfo0.id;
                        long v2 = fileInfo0.byteCount;
                        String s2 = fileInfo0.sha256;
                        FileUtils.checkId(s1);
                        Instant.parse(fileInfo0.capturedAt);
                        // Each page needs 1 to 4096 pixels per side, 1 byte to 16 MiB, a
                        // 64-character lowercase hex sha256, and a file whose length equals
                        // byte_count.
                        if(1 > fileInfo0.width || fileInfo0.width >= 4097 || 1 > fileInfo0.height || fileInfo0.height >= 4097 || 1L > v2 || v2 >= 16777217L || !ConsentPhotoStore.sha256Pattern.matches(s2)) {
                            Require.fail("Failed requirement.");
                            return;
                        }
                        this.verifyFile(this.pageFile(s1), 16777216L, false);
                        if(this.pageFile(s1).length() != v2) {
                            Require.fail("Failed requirement.");
                            return;
                        }
                        Path path = this.pageFile(s1).toPath();
                        BasicFileAttributes attributes = Files.readAttributes(path, BasicFileAttributes.class, new LinkOption[]{LinkOption.NOFOLLOW_LINKS});
                        Object object5 = attributes.fileKey();
                        long v3 = attributes.size();
                        FileTime object6 = attributes.lastModifiedTime();
                        // fileKey() may be null on some file systems, and the key then rests on
                        // size and modification time alone.
                        String s3 = object5 + "|" + v3 + "|" + object6;
                        LinkedHashMap linkedHashMap0 = this.fingerprints;
                        // Re-hash only when the file identity, size or modification time changed.
                        if(!Equality.areEqual(linkedHashMap0.get(s1), new OpenedPage(s3, s2))) {
                            if(!FileUtils.hashFile(this.pageFile(s1)).equals(s2)) {
                                Require.fail("The saved page failed its integrity check");
                                return;
                            }
                            linkedHashMap0.put(s1, new OpenedPage(s3, s2));
                        }
                    }
                    long v4 = 0L;
                    for(Object object8: pageInfos) {
                        v4 += ((FileInfo)object8).byteCount;
                    }
                    if(v4 <= 335544320L) {
                        return;
                    }
                    Require.fail("Failed requirement.");
                    return;
                }
                Require.fail("Failed requirement.");
                return;
            }
        }
        Require.fail("Failed requirement.");
    }

    public final void checkStorage() {
        for(Object object0: ListUtils.listOf(new File[]{this.rootDir, this.photoDir})) {
            File file0 = (File)object0;
            // A missing directory passes. An existing one must be a real directory, not a symlink
            // or a plain file.
            if(Files.exists(file0.toPath(), new LinkOption[]{LinkOption.NOFOLLOW_LINKS}) && (!Files.isDirectory(file0.toPath(), new LinkOption[]{LinkOption.NOFOLLOW_LINKS}) || Files.isSymbolicLink(file0.toPath()))) {
                Require.fail("Protected photo storage is unavailable");
                break;
            }
        }
    }

    public final void verifyPage(String fileName) throws IOException, NoSuchAlgorithmException, JSONException {
        DraftState draftState0 = this.loadDraft();
        FileInfo fileInfo0;
        if(draftState0 == null) {
            fileInfo0 = null;
        }
        else {
            Object object0 = null;
            boolean z = false;
            for(Object object1: draftState0.pages) {
                if(((FileInfo)object1).id.equals(fileName)) {
                    if(z) {
                        object0 = null;
                        break;
                    }
                    z = true;
                    object0 = object1;
                }
            }
            if(!z) {
                object0 = null;
            }
            fileInfo0 = (FileInfo)object0;
        }
        // This is also reached when the id occurs more than once.
        if(fileInfo0 == null) {
            Checks.fail("The saved page is missing");
            return;
        }
        File file0 = this.pageFile(fileName);
        this.verifyFile(file0, 16777216L, false);
        if(file0.length() != fileInfo0.byteCount || !FileUtils.hashFile(file0).equals(fileInfo0.sha256)) {
            Require.fail("The saved page failed its integrity check");
        }
    }

    /**
     * The file must sit directly in photoDir, not be a symlink, be a regular file, and be at most
     * v bytes. With z it may be empty, and without z it needs at least one byte.
     */
    public final void verifyFile(File file0, long v, boolean z) {
        this.checkStorage();
        File file1 = file0.getParentFile();
        if(Equality.areEqual((file1 == null ? null : file1.getAbsoluteFile()), this.photoDir.getAbsoluteFile()) && !Files.isSymbolicLink(file0.toPath()) && Files.isRegularFile(file0.toPath(), new LinkOption[]{LinkOption.NOFOLLOW_LINKS})) {
            long v2 = z ? 0L : 1L;
            long v1 = file0.length();
            if(v2 <= v1 && v1 <= v) {
                return;
            }
        }
        Require.fail("A protected photo file is damaged");
    }
}

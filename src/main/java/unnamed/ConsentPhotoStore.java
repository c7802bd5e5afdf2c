/*
 * Keeps the photographed pages of one account as JPEG files plus a draft.json manifest, in a
 * directory named from the account key, and moves that draft through adding, replacing and
 * removing pages, consent, recording page ids, and discard. The entry points that take the lock
 * shared by every store for the same directory usually call loadVerifiedDraft first. That call
 * runs loadDraft, which strictly parses and validates the manifest and every page file on disk and
 * deletes unlisted page and temp files. It then compares the caller's fingerprint with the draft
 * on disk. New content is written under a temporary name, moved into place atomically and followed
 * by a directory sync. Page files are moved in before the manifest that names them, and old page
 * files are deleted only after the manifest stops naming them. Files are checked with verifyFile
 * before they are read or deleted.
 */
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
    /**
     * One ReentrantLock per absolute photo directory path, created on first use by the constructor
     * and shared by every instance in the process that resolves to that directory, so two stores
     * for the same account run their locked operations one at a time.
     */
    public static final ConcurrentHashMap locksByPath = new ConcurrentHashMap();
    /**
     * Lowercase hex only, and exactly 64 characters; validateDraft checks each page's recorded
     * sha256 against it, so an uppercase digest is rejected.
     */
    public static final PatternMatcher sha256Pattern = new PatternMatcher("[0-9a-f]{64}");
    /**
     * Lowercase hyphenated UUID text, the form UUID.toString produces, so every id made here with
     * UUID.randomUUID matches the patterns built from it.
     */
    public static final String uuidPattern = "[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}";
    /**
     * Names of committed page files as pageFile builds them; deleteOrphanedFiles and discardAll
     * choose which files to touch by this pattern.
     */
    public static final PatternMatcher photoNamePattern = new PatternMatcher(ConsentPhotoStore.uuidPattern + "\\.jpg");
    /**
     * Names made by createCaptureFile; the leading dot keeps them apart from page files, and only
     * names matching this are accepted by addPage and removed by deleteCaptureFile and
     * deleteCaptures.
     */
    public static final PatternMatcher capturePattern = new PatternMatcher("\\.capture-" + ConsentPhotoStore.uuidPattern + "\\.jpg");
    /**
     * Temporary names used by addPage for the normalized image and by writeDraft for the manifest;
     * deleteOrphanedFiles removes every file that matches.
     */
    public static final PatternMatcher tempNamePattern = new PatternMatcher("\\.(?:normalized|manifest)-" + ConsentPhotoStore.uuidPattern + "\\.tmp");
    /**
     * Invoked with photoDir after each atomic move and after discardAll's deletions, so the
     * directory entry changes reach storage.
     */
    public final DirectorySyncer directorySyncer;
    // Page id -> (file key|size|mtime, sha256) of the last page file whose hash was checked.
    public final LinkedHashMap fingerprints;
    /**
     * Taken from locksByPath rather than created per instance.
     */
    public final ReentrantLock lock;
    /**
     * Absolute child of rootDir named from the account key; draft, page, capture and temp files
     * all sit directly in it.
     */
    public final File photoDir;
    /**
     * Checked by checkStorage together with photoDir, so a root that is a symlink or a plain file
     * stops every operation that calls it.
     */
    public final File rootDir;

    public ConsentPhotoStore(File filesRoot, String accountKey, JsonValidators errorMessages, ScannerModelUtils clock, DirectorySyncer directorySyncer) {
        // Null check: a null key throws NullPointerException before any field is set.
        accountKey.getClass();
        this.rootDir = filesRoot;
        this.directorySyncer = directorySyncer;
        this.fingerprints = new LinkedHashMap();
        // The account key must be non-blank, equal to its trimmed form and at most 256 bytes when
        // encoded; for example " abc" fails the trim comparison and is rejected.
        if(PathUtils.isBlank(accountKey) || !accountKey.equals(PathUtils.trim(accountKey).toString()) || accountKey.getBytes(Charsets.DEFAULT).length > 256) {
            Require.fail("Failed requirement.");
            throw null;
        }
        File file = filesRoot.getAbsoluteFile();
        byte[] keyBytes = accountKey.getBytes(Charsets.DEFAULT);
        keyBytes.getClass();
        // The directory name comes from JsonValidators.sha256Hex over the encoded key, not from
        // the key text itself.
        this.photoDir = new File(file, JsonValidators.sha256Hex(keyBytes));
        String dirPath = this.photoDir.getAbsolutePath();
        // computeIfAbsent on a ConcurrentHashMap is atomic, so constructors running at the same
        // time for the same directory receive the same lock object.
        Object dirLock = ConsentPhotoStore.locksByPath.computeIfAbsent(dirPath, ignored -> new ReentrantLock());
        dirLock.getClass();
        this.lock = (ReentrantLock)dirLock;
    }

    /**
     * Does nothing when the file is outside photoDir, lacks a capture name or no longer exists;
     * otherwise it verifies and deletes it under the lock. Empty captures are allowed because
     * createCaptureFile starts them at zero bytes.
     */
    public final void deleteCaptureFile(File captureFile) {
        captureFile.getClass();
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            this.checkStorage();
            File parent = captureFile.getParentFile();
            if(Equality.areEqual((parent == null ? null : parent.getAbsoluteFile()), this.photoDir.getAbsoluteFile())) {
                String name = captureFile.getName();
                name.getClass();
                if(ConsentPhotoStore.capturePattern.matches(name) && (Files.exists(captureFile.toPath(), LinkOption.NOFOLLOW_LINKS))) {
                    // Capture files may be empty and may be up to 64 MiB (67108864 bytes).
                    this.verifyFile(captureFile, 67108864L, true);
                    // A failed delete throws, so addPage's finally block passes the failure on to
                    // its caller.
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

    /**
     * Turns a capture file into a page of the current unconsented draft and returns the updated
     * draft. It appends the page, or, when replacePageId names an existing page, replaces that
     * page under a new id. When no draft exists and fingerprint is "empty", a draft with a fresh
     * random id is started.
     */
    public final DraftState addPage(File capturedFile, String replacePageId, String fingerprint, AccountCheck accountCheck) throws IOException, NoSuchAlgorithmException, JSONException {
        File photoDir = this.photoDir;
        capturedFile.getClass();
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            this.checkStorage();
            File parent = capturedFile.getParentFile();
            // The capture must sit directly in photoDir and carry a capture name; anything else is
            // rejected before any file is changed or deleted.
            if(!Equality.areEqual((parent == null ? null : parent.getAbsoluteFile()), photoDir.getAbsoluteFile())) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            String name = capturedFile.getName();
            name.getClass();
            if(!ConsentPhotoStore.capturePattern.matches(name)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            // Non-empty and at most 64 MiB. This check runs outside the inner try, so a rejected
            // capture is not deleted by this call.
            this.verifyFile(capturedFile, 67108864L, false);
            // From here on the capture file is removed whether the page is added or not.
            try {
                // The account check runs three times: before any work, before the normalized page
                // is moved into place, and after the move but before the manifest is written.
                if(!((Boolean)accountCheck.invoke()).booleanValue()) {
                    throw new IllegalArgumentException("Your account changed.");
                }
                // Throws when fingerprint does not match the draft on disk; null comes back only
                // when no draft exists and the caller passed "empty".
                DraftState draft = this.loadVerifiedDraft(fingerprint);
                if(draft == null) {
                    String draftId = UUID.randomUUID().toString();
                    draftId.getClass();
                    EmptyList emptyList = EmptyList.INSTANCE;
                    draft = new DraftState(draftId, emptyList, null, emptyList, false);
                }
                List pages = draft.pages;
                // Pages can only be added or replaced while the draft is not consented.
                if(draft.isConsented()) {
                    throw new IllegalStateException("Check failed.");
                }
                File captureParent = capturedFile.getParentFile();
                if(!Equality.areEqual((captureParent == null ? null : captureParent.getAbsoluteFile()), photoDir.getAbsoluteFile())) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                String captureName = capturedFile.getName();
                captureName.getClass();
                if(!ConsentPhotoStore.capturePattern.matches(captureName)) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                this.verifyFile(capturedFile, 67108864L, false);
                Integer index;
                // Finds the position of replacePageId; an id that is not in the draft is rejected
                // rather than treated as an append. Example: pages [a, b, c] with replacePageId b
                // gives index 1.
                if(replacePageId != null) {
                    Iterator iterator = pages.iterator();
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
                // Appending is limited to 30 pages; replacing is still allowed when the draft
                // already holds 30.
                if(index == null && pages.size() >= 30) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                this.ensureDirectory();
                String pageId = UUID.randomUUID().toString();
                pageId.getClass();
                // The normalized image gets a temporary name and is renamed to <pageId>.jpg only
                // after every check passes, so a failure never leaves a partial file under a page
                // name.
                File normalizedFile = new File(photoDir, ".normalized-" + pageId + ".tmp");
                File file = this.pageFile(pageId);
                try {
                    ImageSize imageSize = ScannerModelUtils.compressImageToFile(capturedFile, normalizedFile);
                    // The normalized page must be non-empty and at most 16 MiB (16777216 bytes),
                    // the same bound validateDraft applies to stored pages.
                    this.verifyFile(normalizedFile, 16777216L, false);
                    // Each dimension must lie in 1..4096.
                    if(1 > imageSize.width || imageSize.width >= 4097 || 1 > imageSize.height || imageSize.height >= 4097) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    long newSize = normalizedFile.length();
                    // Stored bytes, minus the page being replaced, plus the new page must stay
                    // within 320 MiB (335544320). Example: appending 12 MiB to 310 MiB gives 322
                    // MiB and is rejected. Replacing a 5 MiB page with 12 MiB in a 300 MiB draft
                    // gives 307 MiB and passes.
                    long replacedSize = index == null ? 0L : ((FileInfo)pages.get(((int)index))).byteCount;
                    Iterator pageIterator = pages.iterator();
                    long storedSize = 0L;
                    while(pageIterator.hasNext()) {
                        storedSize += ((FileInfo)pageIterator.next()).byteCount;
                    }
                    if(storedSize - replacedSize + newSize > 335544320L) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    String capturedAt = Instant.now().toString();
                    capturedAt.getClass();
                    int width = imageSize.width;
                    int height = imageSize.height;
                    // The hash is taken from the normalized file before the move; writeDraft's
                    // validation later checks the moved file against it.
                    String sha256 = FileUtils.hashFile(normalizedFile);
                    FileInfo newPage = new FileInfo(width, height, newSize, pageId, capturedAt, sha256);
                    // A new list is built, so the loaded draft's pages stay as loaded; the old
                    // entry at index is still needed afterwards to delete its file.
                    ArrayList newPages = new ArrayList(((Collection)pages));
                    if(index == null) {
                        newPages.add(newPage);
                    }
                    else {
                        newPages.set(((int)index), newPage);
                    }
                    DraftState updatedDraft = DraftState.copy(draft, newPages, null, null, 29);
                    if(!((Boolean)accountCheck.invoke()).booleanValue()) {
                        throw new IllegalArgumentException("Your account changed.");
                    }
                    // The page file must be in place before writeDraft, because validateDraft
                    // requires every listed page file to exist with the recorded size and hash.
                    // With ATOMIC_MOVE, Files.move throws when an atomic rename is not possible
                    // instead of copying.
                    Files.move(normalizedFile.toPath(), file.toPath(), StandardCopyOption.ATOMIC_MOVE);
                    this.directorySyncer.invoke(photoDir);
                    // If the account changed here, the moved page file has no manifest entry, and
                    // the next loadDraft deletes it as an orphan.
                    if(!((Boolean)accountCheck.invoke()).booleanValue()) {
                        throw new IllegalArgumentException("Your account changed.");
                    }
                    this.writeDraft(updatedDraft);
                    // The replaced page's file is deleted only after the manifest stops naming it,
                    // so a failure in between leaves an orphan rather than a manifest that points
                    // at a missing file.
                    if(index != null) {
                        this.deleteVerified(this.pageFile(((FileInfo)pages.get(((int)index))).id), 16777216L, false);
                    }
                    return updatedDraft;
                }
                finally {
                    // The file is still present only when something failed before the move; it is
                    // removed under the looser 64 MiB, may-be-empty bound because the write may
                    // have stopped midway.
                    if(Files.exists(normalizedFile.toPath(), LinkOption.NOFOLLOW_LINKS)) {
                        this.deleteVerified(normalizedFile, 67108864L, true);
                    }
                }
            }
            finally {
                // Runs on success and on failure; the lock is reentrant, so deleteCaptureFile can
                // take it again while addPage holds it.
                this.deleteCaptureFile(capturedFile);
            }
        }
        finally {
            reentrantLock.unlock();
        }
    }

    /**
     * Creates an empty, uniquely named capture file in photoDir, creating the directory when
     * needed, and returns it; if a file of that name already exists, createNewFile returns false
     * and the call throws.
     */
    public final File createCaptureFile() throws IOException {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            this.ensureDirectory();
            File captureFile = new File(this.photoDir, ".capture-" + UUID.randomUUID() + ".jpg");
            if(!captureFile.createNewFile()) {
                throw new IllegalStateException("Check failed.");
            }
            // Permissions are restricted right after creation, before the caller writes any image
            // data into it.
            FileUtils.restrictPermissions(captureFile);
            return captureFile;
        }
        finally {
            lock.unlock();
        }
    }

    /**
     * Removes every capture file in photoDir. All matching names are gathered first, then each is
     * verified and deleted, and the first failed delete throws and leaves later captures in place.
     * When listFiles returns null because the directory is missing or cannot be listed, nothing is
     * done.
     */
    public final void deleteCaptures() {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            this.checkStorage();
            File[] files = this.photoDir.listFiles();
            if(files != null) {
                ArrayList captures = new ArrayList();
                for(int i = 0; i < files.length; ++i) {
                    Object file = files[i];
                    String name = ((File)file).getName();
                    name.getClass();
                    if(ConsentPhotoStore.capturePattern.matches(name)) {
                        captures.add(file);
                    }
                }
                Iterator captureIterator = captures.iterator();
                while(captureIterator.hasNext()) {
                    Object capture = captureIterator.next();
                    ((File)capture).getClass();
                    this.verifyFile(((File)capture), 67108864L, true);
                    if(!((File)capture).delete()) {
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
     * Deletes page files whose id is not in retainedPageIds, then every normalized or manifest
     * temp file; captures and draft.json are left alone. It takes no lock itself; loadDraft calls
     * it. With an empty set, which loadDraft passes when no draft exists, every page file goes.
     */
    public final void deleteOrphanedFiles(Set retainedPageIds) {
        this.checkStorage();
        File photoDir = this.photoDir;
        if(photoDir.exists()) {
            File[] files = photoDir.listFiles();
            if(files != null) {
                ArrayList orphanedPages = new ArrayList();
                for(int i = 0; i < files.length; ++i) {
                    Object file = files[i];
                    String name = ((File)file).getName();
                    name.getClass();
                    if(ConsentPhotoStore.photoNamePattern.matches(name)) {
                        String pageName = ((File)file).getName();
                        pageName.getClass();
                        // The file name without its extension is compared against the ids;
                        // photoNamePattern has already ensured the name ends in .jpg.
                        if(!retainedPageIds.contains(PathUtils.stripExtension(pageName))) {
                            orphanedPages.add(file);
                        }
                    }
                }
                Iterator orphanIterator = orphanedPages.iterator();
                while(orphanIterator.hasNext()) {
                    Object orphan = orphanIterator.next();
                    ((File)orphan).getClass();
                    this.deleteVerified(((File)orphan), 16777216L, false);
                }
            }
            // The directory is listed again so the temp-file pass sees what is left after the page
            // deletions.
            File[] remainingFiles = photoDir.listFiles();
            if(remainingFiles != null) {
                ArrayList tempFiles = new ArrayList();
                for(int j = 0; j < remainingFiles.length; ++j) {
                    Object remaining = remainingFiles[j];
                    String remainingName = ((File)remaining).getName();
                    remainingName.getClass();
                    if(ConsentPhotoStore.tempNamePattern.matches(remainingName)) {
                        tempFiles.add(remaining);
                    }
                }
                Iterator tempIterator = tempFiles.iterator();
                while(tempIterator.hasNext()) {
                    Object tempFile = tempIterator.next();
                    ((File)tempFile).getClass();
                    // Temp files may be empty, since a write can stop before any byte is written.
                    this.deleteVerified(((File)tempFile), 67108864L, true);
                }
            }
        }
    }

    /**
     * Deletes draft.json and every page file, syncs the directory, and removes photoDir when
     * nothing else is left in it. Every file is verified before the first delete, so a damaged or
     * oversized file stops the call with nothing removed. Captures and temp files are not
     * collected, and their presence keeps the directory. It takes no lock; setDraftStatus and
     * removePage call it while holding the lock.
     */
    public final void discardAll() {
        Object toDelete;
        this.checkStorage();
        File photoDir = this.photoDir;
        File[] files = photoDir.listFiles();
        EmptyList emptyList = EmptyList.INSTANCE;
        if(files == null) {
            toDelete = null;
        }
        else {
            ArrayList draftFiles = new ArrayList();
            for(int i = 0; i < files.length; ++i) {
                Object file = files[i];
                // Keeps draft.json and names matching photoNamePattern and skips every other
                // entry.
                if(!Equality.areEqual(((File)file).getName(), "draft.json")) {
                    String name = ((File)file).getName();
                    name.getClass();
                    if(!ConsentPhotoStore.photoNamePattern.matches(name)) {
                        continue;
                    }
                }
                draftFiles.add(file);
            }
            toDelete = draftFiles;
        }
        if(toDelete == null) {
            toDelete = emptyList;
        }
        for(Object checked: ((Iterable)toDelete)) {
            ((File)checked).getClass();
            // draft.json is bounded at 64 KiB and page files at 16 MiB, and both must be
            // non-empty.
            long maxBytes = Equality.areEqual(((File)checked).getName(), "draft.json") ? 65536L : 16777216L;
            this.verifyFile(((File)checked), maxBytes, false);
        }
        Iterator deleteIterator = ((Iterable)toDelete).iterator();
        while(deleteIterator.hasNext()) {
            Object deleted = deleteIterator.next();
            // A failed delete stops the loop and leaves the remaining files; page files left
            // without draft.json are removed as orphans by the next loadDraft.
            if(!((File)deleted).delete()) {
                Checks.fail("Check failed.");
                return;
            }
        }
        this.directorySyncer.invoke(photoDir);
        String[] remaining = photoDir.list();
        // list returns null when the directory is gone and an empty array when it is empty; only
        // the empty case deletes the directory.
        if(remaining != null && remaining.length == 0 && !photoDir.delete()) {
            Checks.fail("Check failed.");
        }
    }

    /**
     * Ends a consented draft with status "completed" or "withdrawn" by discarding all its files.
     * pageIds must name exactly the draft's pages with no duplicates, and equal sizes together
     * with equal sets enforce this. Example: pages [a, b] with pageIds [a, a] have equal sizes,
     * but the set {a} differs from {a, b}, so the call is rejected.
     */
    public final void setDraftStatus(String draftId, ArrayList pageIds, String status, String fingerprint) throws IOException, NoSuchAlgorithmException, JSONException {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            DraftState draft = this.loadVerifiedDraft(fingerprint);
            if(draft == null) {
                throw new IllegalStateException("No saved draft");
            }
            List pageInfos = draft.pages;
            if(draft.isConsented() && draftId.equals(draft.id) && ListUtils.setOf(new String[]{"completed", "withdrawn"}).contains(status) && pageIds.size() == pageInfos.size()) {
                Set set = SetConversions.toSet(pageIds);
                ArrayList draftPageIds = new ArrayList();
                for(Object page: pageInfos) {
                    draftPageIds.add(((FileInfo)page).id);
                }
                if(set.equals(SetConversions.toSet(draftPageIds))) {
                    // Completion also requires that no withdrawal was requested and that the set
                    // of uploaded ids equals the full page set; withdrawal has no such
                    // requirement.
                    if(status.equals("completed") && (draft.withdrawalRequested || !SetConversions.toSet(draft.uploadedPageIds).equals(SetConversions.toSet(pageIds)))) {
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
     * Both flags must be true, and a draft with a withdrawal request is refused. An unconsented
     * draft is copied through DraftState.copy with the current time as an ISO-8601 instant string
     * and written. A draft that is already consented is returned as loaded and not rewritten, so
     * repeating the call keeps the first timestamp.
     */
    public final DraftState markDraftReady(String fingerprint, boolean verificationPassed, boolean keyAvailable) throws IOException, NoSuchAlgorithmException, JSONException {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            if(!verificationPassed || !keyAvailable) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            DraftState draft = this.loadVerifiedDraft(fingerprint);
            if(draft == null) {
                throw new IllegalStateException("Capture a Binder page first");
            }
            if(draft.withdrawalRequested) {
                throw new IllegalStateException("Check failed.");
            }
            if(!draft.isConsented()) {
                draft = DraftState.copy(draft, null, Instant.now().toString(), null, 27);
                this.writeDraft(draft);
            }
            return draft;
        }
        finally {
            lock.unlock();
        }
    }

    /**
     * Path of the manifest in photoDir; the file may not exist.
     */
    public final File getDraftFile() {
        return new File(this.photoDir, "draft.json");
    }

    /**
     * Locked wrapper around loadDraft; loading also deletes orphaned page and temp files.
     */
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
     * Reads, strictly parses and fully validates draft.json, returning null when it does not
     * exist. Any deviation, such as an extra or missing key, a wrong type, a count out of range or
     * a bad timestamp, fails the load and is not repaired. Loading also deletes page files the
     * draft does not list, deletes all temp files, and prunes the hash cache.
     */
    public final DraftState loadDraft() throws IOException, NoSuchAlgorithmException, JSONException {
        this.checkStorage();
        if(!Files.exists(this.getDraftFile().toPath(), LinkOption.NOFOLLOW_LINKS)) {
            // Without a manifest no page is kept, so every page file and every temp file is
            // removed.
            this.deleteOrphanedFiles(EmptySet.INSTANCE);
            return null;
        }
        this.verifyFile(this.getDraftFile(), 65536L, false);
        byte[] bytes = FileUtils2.readBytes(this.getDraftFile());
        // Checked again on the bytes actually read, since the file could change between verifyFile
        // and the read.
        if(bytes.length != 0 && ((long)bytes.length) <= 65536L) {
            Charset charset = Charsets.DEFAULT;
            JSONObject json = new JSONObject(new String(bytes, charset));
            Iterator keys = json.keys();
            keys.getClass();
            // The key set must match exactly; one unknown or missing key rejects the whole draft.
            if(!KeyCollections.toSet(KeyCollections.asSequence(keys)).equals(ListUtils.setOf(new String[]{"schema_version", "id", "pages", "consented_at", "uploaded_page_ids", "withdrawal_requested"}))) {
                Require.fail("Failed requirement.");
                return null;
            }
            Object schemaVersion = json.opt("schema_version");
            // schema_version must be the integer 1; a value written as 1.0 is parsed as a
            // non-Integer number and fails the instanceof test.
            if(!(schemaVersion instanceof Integer) || json.getInt("schema_version") != 1 || !(json.opt("withdrawal_requested") instanceof Boolean)) {
                Require.fail("Failed requirement.");
                return null;
            }
            JSONArray pagesJson = json.getJSONArray("pages");
            int pageCount = pagesJson.length();
            // A stored draft holds 1..30 pages; when removePage would leave none, it discards
            // everything instead of saving an empty draft.
            if(1 > pageCount || pageCount >= 31) {
                Require.fail("Failed requirement.");
                return null;
            }
            ArrayList pages = new ArrayList();
            Iterator pageIndices = Ranges.between(0, pagesJson.length()).iterator();
            while(((IndexRangeIterator)pageIndices).hasNext) {
                JSONObject pageJson = pagesJson.getJSONObject(((IndexRangeIterator)pageIndices).nextInt());
                Iterator pageKeys = pageJson.keys();
                pageKeys.getClass();
                if(!KeyCollections.toSet(KeyCollections.asSequence(pageKeys)).equals(ListUtils.setOf(new String[]{"id", "captured_at", "width", "height", "byte_count", "sha256"}))) {
                    Require.fail("Failed requirement.");
                    return null;
                }
                if(!(pageJson.opt("width") instanceof Integer) || !(pageJson.opt("height") instanceof Integer) || !(pageJson.opt("byte_count") instanceof Number)) {
                    Require.fail("Failed requirement.");
                    return null;
                }
                long byteCount = pageJson.getLong("byte_count");
                // Rejects fractional byte counts: for 1024.5, getLong gives 1024 while getDouble
                // gives 1024.5, so the two differ.
                if(pageJson.getDouble("byte_count") != ((double)byteCount)) {
                    Require.fail("Failed requirement.");
                    return null;
                }
                String pageId = JsonValidators.requireShortString("id", pageJson);
                String capturedAt = JsonValidators.requireShortString("captured_at", pageJson);
                // Timestamps are capped at 64 characters and must parse as an Instant;
                // Instant.parse throws on malformed text, and its result is not kept.
                if(capturedAt.length() > 64) {
                    Require.fail("Failed requirement.");
                    return null;
                }
                Instant.parse(capturedAt);
                int width = pageJson.getInt("width");
                int height = pageJson.getInt("height");
                String sha256 = JsonValidators.requireShortString("sha256", pageJson);
                pages.add(new FileInfo(width, height, byteCount, pageId, capturedAt, sha256));
            }
            JSONArray uploadedJson = json.getJSONArray("uploaded_page_ids");
            // At most 30 uploaded ids, matching the page limit; validateDraft later requires each
            // to be a page id.
            if(uploadedJson.length() > 30) {
                Require.fail("Failed requirement.");
                return null;
            }
            String draftId = JsonValidators.requireShortString("id", json);
            // A JSON null here becomes a Java null; any other value goes through
            // requireShortString and the timestamp checks below.
            String consentedAt = json.isNull("consented_at") ? null : JsonValidators.requireShortString("consented_at", json);
            if(consentedAt != null) {
                if(consentedAt.length() > 64) {
                    Require.fail("Failed requirement.");
                    return null;
                }
                Instant.parse(consentedAt);
            }
            ArrayList uploadedIds = new ArrayList();
            Iterator uploadedIndices = Ranges.between(0, uploadedJson.length()).iterator();
            while(((IndexRangeIterator)uploadedIndices).hasNext) {
                Object uploadedId = uploadedJson.get(((IndexRangeIterator)uploadedIndices).nextInt());
                uploadedId.getClass();
                // An entry that is not a string fails the cast with ClassCastException.
                uploadedIds.add((String)uploadedId);
            }
            DraftState draft = new DraftState(draftId, pages, consentedAt, uploadedIds, json.getBoolean("withdrawal_requested"));
            // validateDraft checks the page files on disk, so a manifest whose files are missing,
            // resized or altered is rejected here.
            this.validateDraft(draft);
            ArrayList pageIds = new ArrayList();
            for(Object page: pages) {
                pageIds.add(((FileInfo)page).id);
            }
            // Orphan cleanup runs only after validation has passed, so a rejected manifest causes
            // no deletion.
            this.deleteOrphanedFiles(SetConversions.toSet(pageIds));
            LinkedHashMap fingerprints = this.fingerprints;
            ArrayList listedIds = new ArrayList();
            for(Object listed: draft.pages) {
                listedIds.add(((FileInfo)listed).id);
            }
            // Cache entries for pages no longer in the draft are dropped.
            fingerprints.keySet().retainAll(SetConversions.toSet(listedIds));
            return draft;
        }
        // Reached when draft.json is empty or larger than 64 KiB.
        Require.fail("Failed requirement.");
        return null;
    }

    /**
     * The caller passes the fingerprint of the draft it last saw, which is the SHA-256 hex of its
     * serialized form, or "empty" when it saw none. Any mismatch fails with a reload message, so
     * changes based on a stale view are refused. Example: a caller that saw no draft passes
     * "empty" and gets null back.
     */
    public final DraftState loadVerifiedDraft(String sourceFingerprint) throws IOException, NoSuchAlgorithmException, JSONException {
        DraftState draft = this.loadDraft();
        String currentFingerprint = draft == null ? "empty" : JsonValidators.sha256Hex(JsonValidators.serializeSession(draft));
        if(sourceFingerprint.equals(currentFingerprint)) {
            return draft;
        }
        Checks.fail("These saved pages changed. Reload and review them.");
        return null;
    }

    /**
     * Opens a page of a consented, not withdrawn draft and returns the stream paired with its
     * FileInfo. The caller owns the returned FileInputStream and must close it; reading happens
     * after this method has released the lock.
     */
    public final KeyValuePair openPage(String pageId, String fingerprint) throws IOException, NoSuchAlgorithmException, JSONException {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            DraftState draft = this.loadVerifiedDraft(fingerprint);
            if(draft == null) {
                throw new IllegalStateException("No saved draft");
            }
            if(!draft.isConsented() || draft.withdrawalRequested) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            FileInfo pageInfo = null;
            boolean found = false;
            for(Object page: draft.pages) {
                if(((FileInfo)page).id.equals(pageId)) {
                    if(found) {
                        throw new IllegalArgumentException("Collection contains more than one matching element.");
                    }
                    found = true;
                    pageInfo = (FileInfo)page;
                }
            }
            if(!found) {
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
            // verifyPage reloads the draft and hashes the whole file without the cache, just
            // before the file is opened.
            this.verifyPage(pageId);
            FileInputStream stream = new FileInputStream(this.pageFile(pageId));
            return new KeyValuePair(stream, pageInfo);
        }
        finally {
            lock.unlock();
        }
    }

    /**
     * Builds <pageId>.jpg inside photoDir after FileUtils.checkId has accepted the id; every page
     * path in this class is built here.
     */
    public final File pageFile(String pageId) {
        FileUtils.checkId(pageId);
        String fileName = pageId + ".jpg";
        File photoDir = this.photoDir;
        return new File(photoDir, fileName);
    }

    /**
     * Creates photoDir when missing and restricts its permissions. checkStorage runs before and
     * after creation, so a symlink or a file at that path is refused whether it was there before
     * or appeared during creation.
     */
    public final void ensureDirectory() {
        this.checkStorage();
        File photoDir = this.photoDir;
        if(!photoDir.isDirectory() && !photoDir.mkdirs()) {
            Checks.fail("Check failed.");
            return;
        }
        this.checkStorage();
        FileUtils.restrictPermissions(photoDir);
    }

    /**
     * Filters keptPageIds against the consented draft's pages and writes the result through
     * DraftState.copy. Every kept id must be a page id, without duplicates, and the written list
     * follows the draft's page order, not the caller's. Example: pages [a, b, c] with keptPageIds
     * [c, a] gives [a, c].
     */
    public final DraftState retainPages(String fingerprint, ArrayList keptPageIds) throws IOException, NoSuchAlgorithmException, JSONException {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            DraftState draft = this.loadVerifiedDraft(fingerprint);
            if(draft == null) {
                throw new IllegalStateException("No saved draft");
            }
            List pageInfos = draft.pages;
            // A list with a repeated id has a smaller set than its size, which fails here.
            boolean valid = draft.isConsented() && keptPageIds.size() == SetConversions.toSet(keptPageIds).size();
            if(valid) {
                // Every kept id must name a page of the draft.
                for(Object keptId: keptPageIds) {
                    boolean present = false;
                    for(Object page: pageInfos) {
                        if(((FileInfo)page).id.equals(keptId)) {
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
            ArrayList pageIds = new ArrayList();
            for(Object page: pageInfos) {
                pageIds.add(((FileInfo)page).id);
            }
            ArrayList keptIds = new ArrayList();
            for(Object pageId: pageIds) {
                if(keptPageIds.contains(((String)pageId))) {
                    keptIds.add(pageId);
                }
            }
            DraftState updatedDraft = DraftState.copy(draft, null, null, keptIds, 23);
            this.writeDraft(updatedDraft);
            return updatedDraft;
        }
        finally {
            lock.unlock();
        }
    }

    /**
     * Removes one page from an unconsented draft and returns the new draft. When it was the last
     * page, it discards all files and returns null.
     */
    public final DraftState removePage(String pageId, String fingerprint) throws IOException, NoSuchAlgorithmException, JSONException {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            DraftState draft = this.loadVerifiedDraft(fingerprint);
            if(draft == null) {
                throw new IllegalStateException("No saved draft");
            }
            List pageInfos = draft.pages;
            if(draft.isConsented()) {
                throw new IllegalStateException("Check failed.");
            }
            boolean found = false;
            for(Object page: pageInfos) {
                if(((FileInfo)page).id.equals(pageId)) {
                    found = true;
                    break;
                }
            }
            if(!found) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            ArrayList remainingPages = new ArrayList();
            for(Object page: pageInfos) {
                if(!((FileInfo)page).id.equals(pageId)) {
                    remainingPages.add(page);
                }
            }
            if(remainingPages.isEmpty()) {
                this.discardAll();
                return null;
            }
            DraftState updatedDraft = DraftState.copy(draft, remainingPages, null, null, 29);
            // The manifest is written before the file is deleted, so the draft never names a
            // missing file; if the delete then fails, the file remains as an orphan for the next
            // loadDraft.
            this.writeDraft(updatedDraft);
            this.deleteVerified(this.pageFile(pageId), 16777216L, false);
            return updatedDraft;
        }
        finally {
            lock.unlock();
        }
    }

    /**
     * Requires a consented draft, writes the copy that DraftState.copy produces, and returns it;
     * the write happens under the lock, and the result is returned after unlocking.
     */
    public final DraftState reopenDraft(String fingerprint) throws IOException, NoSuchAlgorithmException, JSONException {
        DraftState updatedDraft;
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            DraftState draft = this.loadVerifiedDraft(fingerprint);
            if(draft == null) {
                throw new IllegalStateException("No saved draft");
            }
            if(!draft.isConsented()) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            updatedDraft = DraftState.copy(draft, null, null, null, 15);
            this.writeDraft(updatedDraft);
        }
        finally {
            lock.unlock();
        }
        return updatedDraft;
    }

    /**
     * Applies verifyFile's checks before deleting, so only a regular, non-symlink file sitting
     * directly in photoDir within the given bounds is removed.
     */
    public final void deleteVerified(File file, long maxBytes, boolean allowEmpty) {
        this.verifyFile(file, maxBytes, allowEmpty);
        if(!file.delete()) {
            Checks.fail("Check failed.");
        }
    }

    /**
     * Validates and serializes the draft, then replaces draft.json atomically. The bytes go to a
     * temp file with restricted permissions, are synced, closed and moved over draft.json, and
     * then the directory is synced. Callers must move any new page files in first, because
     * validateDraft checks each listed file.
     */
    public final void writeDraft(DraftState state) throws IOException, NoSuchAlgorithmException {
        this.validateDraft(state);
        byte[] bytes = JsonValidators.serializeSession(state);
        // The serialized size must be 1..65536 bytes, the same range loadDraft accepts, so
        // anything written can be read back.
        if(bytes.length == 0 || ((long)bytes.length) > 65536L) {
            Require.fail("Failed requirement.");
            return;
        }
        this.ensureDirectory();
        if(Files.exists(this.getDraftFile().toPath(), new LinkOption[]{LinkOption.NOFOLLOW_LINKS})) {
            // An existing draft.json must itself pass verifyFile before it is replaced; a symlink
            // or directory at that name stops the write.
            this.verifyFile(this.getDraftFile(), 65536L, false);
        }
        // Written to a temporary file first and moved over draft.json atomically.
        File tempFile = new File(this.photoDir, ".manifest-" + UUID.randomUUID() + ".tmp");
        try {
            FileOutputStream output = new FileOutputStream(tempFile);
            try {
                // Permissions are restricted before any data is written.
                FileUtils.restrictPermissions(tempFile);
                output.write(bytes);
                output.getFD().sync();
            }
            catch(Throwable failure) {
                // On failure the stream is closed through Closeables.closeSuppressed and the
                // original failure is rethrown; the finally block below then removes the temp
                // file.
                Closeables.closeSuppressed(output, failure);
                throw failure;
            }
            output.close();
            Files.move(tempFile.toPath(), this.getDraftFile().toPath(), StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING);
            this.directorySyncer.invoke(this.photoDir);
        }
        finally {
            // The temp file still exists only if the move did not happen.
            if(Files.exists(tempFile.toPath(), LinkOption.NOFOLLOW_LINKS)) {
                this.deleteVerified(tempFile, 65536L, true);
            }
        }
    }

    /**
     * Returns a recompressed copy of a verified page, passing requestIndex, which must lie in
     * 1..2048, to ScannerModelUtils.compressImageToBytes; the result must hold between 1 byte and
     * 4 MiB.
     */
    public final byte[] readPageBytes(int requestIndex, String fileName) throws IOException, NoSuchAlgorithmException, JSONException {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            if(1 <= requestIndex && requestIndex < 2049) {
                // fileName is used as a page id: verifyPage looks it up in the draft, and pageFile
                // appends .jpg.
                this.verifyPage(fileName);
                byte[] bytes = ScannerModelUtils.compressImageToBytes(this.pageFile(fileName), requestIndex);
                if(bytes.length == 0 || bytes.length > 4194304) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                return bytes;
            }
            throw new IllegalArgumentException("Failed requirement.");
        }
        finally {
            lock.unlock();
        }
    }

    /**
     * Checks a draft before it is used or written: 1..30 pages with unique ids, unique uploaded
     * ids that are all page ids, and uploaded ids or a withdrawal request only when consented. It
     * also checks timestamps, dimensions in 1..4096, byte counts from 1 byte to 16 MiB, lowercase
     * SHA-256 text, each page file's size and hash, and a 320 MiB total. Each failure goes to
     * Require.fail.
     */
    public final void validateDraft(DraftState state) throws IOException, NoSuchAlgorithmException {
        List uploadedIds = state.uploadedPageIds;
        FileUtils.checkId(state.id);
        List pageInfos = state.pages;
        if(!((Collection)pageInfos).isEmpty() && pageInfos.size() <= 30) {
            ArrayList pageIds = new ArrayList();
            for(Object page: pageInfos) {
                pageIds.add(((FileInfo)page).id);
            }
            if(SetConversions.toSet(pageIds).size() == pageInfos.size()) {
                if(SetConversions.toSet(uploadedIds).size() == uploadedIds.size()) {
                    // Every uploaded id must name a page of the draft.
                    for(Object uploadedId: uploadedIds) {
                        boolean present = false;
                        for(Object candidate: pageInfos) {
                            if(((FileInfo)candidate).id.equals(uploadedId)) {
                                present = true;
                                break;
                            }
                        }
                        if(!present) {
                            Require.fail("Failed requirement.");
                            return;
                        }
                    }
                    // An unconsented draft must have no uploaded ids and no withdrawal request.
                    if(!state.isConsented() && !uploadedIds.isEmpty()) {
                        Require.fail("Failed requirement.");
                        return;
                    }
                    if(state.withdrawalRequested && !state.isConsented()) {
                        Require.fail("Failed requirement.");
                        return;
                    }
                    String consentedAt = state.consentedAt;
                    if(consentedAt != null) {
                        Instant.parse(consentedAt);
                    }
                    for(Object pageEntry: pageInfos) {
                        FileInfo pageInfo = (FileInfo)pageEntry;
                        String pageId = pageInfo.id;
                        long byteCount = pageInfo.byteCount;
                        String sha256 = pageInfo.sha256;
                        FileUtils.checkId(pageId);
                        Instant.parse(pageInfo.capturedAt);
                        // Width and height in 1..4096 and a byte count in 1..16777216, so a
                        // recorded count can never exceed the 16 MiB file bound checked next.
                        if(1 > pageInfo.width || pageInfo.width >= 4097 || 1 > pageInfo.height || pageInfo.height >= 4097 || 1L > byteCount || byteCount >= 16777217L || !ConsentPhotoStore.sha256Pattern.matches(sha256)) {
                            Require.fail("Failed requirement.");
                            return;
                        }
                        this.verifyFile(this.pageFile(pageId), 16777216L, false);
                        if(this.pageFile(pageId).length() != byteCount) {
                            Require.fail("Failed requirement.");
                            return;
                        }
                        Path path = this.pageFile(pageId).toPath();
                        BasicFileAttributes attributes = Files.readAttributes(path, BasicFileAttributes.class, new LinkOption[]{LinkOption.NOFOLLOW_LINKS});
                        Object fileKey = attributes.fileKey();
                        long size = attributes.size();
                        FileTime modified = attributes.lastModifiedTime();
                        // The key joins file key, size and modification time with "|"; rewriting
                        // the file changes at least one of these in most cases, which forces a
                        // full re-hash on the next validation.
                        String fileFingerprint = fileKey + "|" + size + "|" + modified;
                        LinkedHashMap fingerprints = this.fingerprints;
                        // Re-hash only when the file identity, size or modification time changed.
                        if(!Equality.areEqual(fingerprints.get(pageId), new KeyValuePair(fileFingerprint, sha256))) {
                            if(!FileUtils.hashFile(this.pageFile(pageId)).equals(sha256)) {
                                Require.fail("The saved page failed its integrity check");
                                return;
                            }
                            // Cached only after a successful hash, so a failing file is hashed
                            // again on every validation; a manifest that records a new hash for an
                            // unchanged file also misses the cache.
                            fingerprints.put(pageId, new KeyValuePair(fileFingerprint, sha256));
                        }
                    }
                    long totalBytes = 0L;
                    for(Object counted: pageInfos) {
                        totalBytes += ((FileInfo)counted).byteCount;
                    }
                    // The sum uses the recorded byte counts, which the loop above has already
                    // matched to the file lengths.
                    if(totalBytes <= 335544320L) {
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

    /**
     * A missing rootDir or photoDir passes; one that exists but is a symlink or not a directory
     * fails.
     */
    public final void checkStorage() {
        for(Object entry: ListUtils.listOf(new File[]{this.rootDir, this.photoDir})) {
            File dir = (File)entry;
            if(Files.exists(dir.toPath(), new LinkOption[]{LinkOption.NOFOLLOW_LINKS}) && (!Files.isDirectory(dir.toPath(), new LinkOption[]{LinkOption.NOFOLLOW_LINKS}) || Files.isSymbolicLink(dir.toPath()))) {
                Require.fail("Protected photo storage is unavailable");
                break;
            }
        }
    }

    /**
     * Confirms that a page id is listed exactly once in the freshly loaded draft and that its file
     * has the recorded length and SHA-256, hashing in full without the cache. A missing draft, an
     * absent id and a repeated id all count as a missing page.
     */
    public final void verifyPage(String fileName) throws IOException, NoSuchAlgorithmException, JSONException {
        DraftState draft = this.loadDraft();
        FileInfo pageInfo;
        if(draft == null) {
            pageInfo = null;
        }
        else {
            Object match = null;
            boolean found = false;
            for(Object page: draft.pages) {
                if(((FileInfo)page).id.equals(fileName)) {
                    if(found) {
                        match = null;
                        break;
                    }
                    found = true;
                    match = page;
                }
            }
            if(!found) {
                match = null;
            }
            pageInfo = (FileInfo)match;
        }
        if(pageInfo == null) {
            Checks.fail("The saved page is missing");
            return;
        }
        File file = this.pageFile(fileName);
        this.verifyFile(file, 16777216L, false);
        // Length is compared first, so a resized file fails without being hashed.
        if(file.length() != pageInfo.byteCount || !FileUtils.hashFile(file).equals(pageInfo.sha256)) {
            Require.fail("The saved page failed its integrity check");
        }
    }

    /**
     * The file must sit directly in photoDir, not be a symlink, be a regular file, and be at most
     * maxBytes bytes. With allowEmpty it may be empty, and without allowEmpty it needs at least one byte.
     */
    public final void verifyFile(File file, long maxBytes, boolean allowEmpty) {
        this.checkStorage();
        File parent = file.getParentFile();
        // Parents are compared as absolute files, so a relative path resolves against the working
        // directory, and a file in a subdirectory of photoDir fails.
        if(Equality.areEqual((parent == null ? null : parent.getAbsoluteFile()), this.photoDir.getAbsoluteFile()) && !Files.isSymbolicLink(file.toPath()) && Files.isRegularFile(file.toPath(), new LinkOption[]{LinkOption.NOFOLLOW_LINKS})) {
            long minBytes = allowEmpty ? 0L : 1L;
            long length = file.length();
            if(minBytes <= length && length <= maxBytes) {
                return;
            }
        }
        Require.fail("A protected photo file is damaged");
    }
}

/*
 * Runs one protected storage operation for a photo upload manager (kind 0) or a scan session
 * (other kinds) and reports the outcome on the owner's main handler. get() checks the token, reads
 * the optional expected_revision, picks the store call by request.method and builds a payload map,
 * then checks the token again before posting a Task; an Exception from any step posts a
 * ProtectedPhotoFailureTask instead. Calls share the owner's map of InputLease objects: "lease"
 * opens one stream at a time, "chunk" reads it strictly in order, and "release" closes it.
 */
package unnamed;

import java.io.FileInputStream;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.locks.Lock;

import org.json.JSONObject;

/**
 * The fields hold the inputs unchanged; get() casts owner and context to the types that kind
 * selects, outside any try block, so a mismatched pair ends in a ClassCastException that escapes
 * get().
 */
public final class OperationTask implements ClickCallback {
   public final Object owner;
   public final Object context;
   /**
    * Compared by isCurrent before any work and again before posting, so a result computed for a
    * superseded binding is reported as a failure instead of being delivered.
    */
   public final long token;
   /**
    * Request parameters keyed by name; required ones are null-checked with getClass() and then
    * cast directly, so a missing or wrongly typed value fails the operation.
    */
   public final Map arguments;
   /**
    * Only its method field is read, and it is used as the operation name.
    */
   public final ErrorReporter request;
   /**
    * Handed to whichever task is posted, on success or on failure.
    */
   public final Callback callback;
   // 0 runs against a PhotoUploadManager, any other value against a ScanSession
   public final int kind;

   public OperationTask(Object owner, Object context, long token, Map arguments, ErrorReporter request, Callback callback, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.context = context;
      this.token = token;
      this.arguments = arguments;
      this.request = request;
      this.callback = callback;
   }

   @Override
   public final Object get() {
      switch (this.kind) {
         case 0: {
            PhotoUploadManager manager = (PhotoUploadManager) this.owner;
            UploadBinding context = (UploadBinding) this.context;
            long token = this.token;
            Map arguments = this.arguments;
            ErrorReporter request = this.request;
            Callback callback = this.callback;
            // Labeled blocks steer control: leaving computed means result is set and goes on to
            // the second token check, leaving failed means error is set and the failure task is
            // posted, and leaving done skips that post.
            done: {
               failed: {
                  Exception error;
                  Map result;
                  computed: {
                     String revision;
                     ConsentPhotoStore store;
                     Lock lock;
                     try {
                        // A stale binding fails here, before any store is touched.
                        if (!manager.isCurrent(context, token)) {
                           throw new IllegalStateException("Check failed.");
                        }
                        // A missing or non-String value leaves revision null; each operation that
                        // needs it calls revision.getClass(), which then throws
                        // NullPointerException, and that is reported as a failure.
                        Object expected = arguments.get("expected_revision");
                        if (expected instanceof String) {
                           revision = (String) expected;
                        } else {
                           revision = null;
                        }
                        // Only read, chunk, release and thumbnail work without expected_revision;
                        // every other case dereferences it.
                        switch ((String) request.method) {
                           case "finish": {
                              ConsentPhotoStore photoStore = context.store;
                              Object sessionIdValue = arguments.get("session_id");
                              // getClass() serves as a null check, so a missing session_id throws
                              // before the cast.
                              sessionIdValue.getClass();
                              String sessionId = (String) sessionIdValue;
                              ArrayList pageIds = PhotoUploadManager.parseReceiptList(arguments.get("verified_page_ids"));
                              Object terminalValue = arguments.get("terminal");
                              terminalValue.getClass();
                              String terminal = (String) terminalValue;
                              revision.getClass();
                              // The payload for this case is built with null rather than with
                              // anything returned by the store.
                              photoStore.setDraftStatus(sessionId, pageIds, terminal, revision);
                              result = manager.buildPayload(context, null);
                              break computed;
                           }
                           case "freeze": {
                              ConsentPhotoStore photoStore = context.store;
                              revision.getClass();
                              Object permitsReview = arguments.get("permits_review");
                              Boolean yes = Boolean.TRUE;
                              result = manager.buildPayload(context,
                                    photoStore.markDraftReady(revision, Equality.areEqual(permitsReview, yes),
                                    Equality.areEqual(arguments.get("checked_photo_contents"), yes)));
                              break computed;
                           }
                           case "remove": {
                              ConsentPhotoStore photoStore = context.store;
                              Object pageIdValue = arguments.get("page_id");
                              pageIdValue.getClass();
                              String pageId = (String) pageIdValue;
                              revision.getClass();
                              result = manager.buildPayload(context, photoStore.removePage(pageId, revision));
                              break computed;
                           }
                           case "requestWithdrawal": {
                              ConsentPhotoStore photoStore = context.store;
                              revision.getClass();
                              result = manager.buildPayload(context, photoStore.reopenDraft(revision));
                              break computed;
                           }
                           case "read":
                              result = manager.buildPayload(context, context.store.getDraft());
                              break computed;
                           case "chunk": {
                              // Streaming is allowed only while manager.autoRetry is set; the
                              // lease case makes the same check.
                              if (!manager.autoRetry) {
                                 throw new IllegalStateException("Check failed.");
                              }
                              LinkedHashMap streams = manager.streams;
                              Object leaseIdValue = arguments.get("lease_id");
                              leaseIdValue.getClass();
                              // An unknown or already released lease id yields null and fails as
                              // an expired lease.
                              InputLease lease = (InputLease) streams.get((String) leaseIdValue);
                              if (lease == null) {
                                 throw new IllegalStateException("Lease expired");
                              }
                              Object offsetValue = arguments.get("offset");
                              offsetValue.getClass();
                              // offset and length must be Numbers; they are narrowed to long and
                              // int, so a fractional value is truncated.
                              long offset = ((Number) offsetValue).longValue();
                              Object lengthValue = arguments.get("length");
                              lengthValue.getClass();
                              int length = ((Number) lengthValue).intValue();
                              // Reads are strictly sequential: offset must equal the lease's
                              // current position, and length must lie in 1..262144. For a
                              // 300000-byte page, offset 0 with length 262144 succeeds and moves
                              // the position to 262144, so the next call must send offset 262144
                              // with a length of at most 37856.
                              if (offset == lease.offset && 1 <= length && length < 262145) {
                                 long byteLength = length;
                                 // Computed in long so that offset plus length cannot overflow; a
                                 // chunk may end exactly at the byte count but not past it.
                                 if (offset + byteLength <= lease.count) {
                                    byte[] bytes = new byte[length];
                                    int read;
                                    // read may return fewer bytes than asked, so the loop resumes
                                    // at the new position; end of stream (-1) or 0 before the
                                    // buffer is full fails the operation.
                                    for (int position = 0; position < length; position += read) {
                                       read = lease.input.read(bytes, position, length - position);
                                       if (read <= 0) {
                                          throw new IllegalStateException("Check failed.");
                                       }
                                    }
                                    // Advanced only after the whole buffer has been filled.
                                    lease.offset += byteLength;
                                    Map payload = manager.buildPayload(context, null);
                                    // An empty payload is answered with an immutable one-entry
                                    // map; otherwise the payload is copied into a LinkedHashMap so
                                    // "bytes" can be added to the copy.
                                    if (payload.isEmpty()) {
                                       result = Collections.singletonMap("bytes", bytes);
                                       break computed;
                                    }
                                    AbstractMap withBytes = new LinkedHashMap<>(payload);
                                    withBytes.put("bytes", bytes);
                                    result = withBytes;
                                    break computed;
                                 }
                              }
                              // Reached when the offset, length or end-of-page check fails.
                              throw new IllegalArgumentException("Failed requirement.");
                           }
                           case "lease": {
                              if (!manager.autoRetry) {
                                 throw new IllegalStateException("Check failed.");
                              }
                              // Only one lease may be open at a time, so a second lease request
                              // before release fails.
                              if (!manager.streams.isEmpty()) {
                                 throw new IllegalStateException("Check failed.");
                              }
                              KeyValuePair[] pairs = new KeyValuePair[2];
                              ConsentPhotoStore photoStore = context.store;
                              Object pageIdValue = arguments.get("page_id");
                              pageIdValue.getClass();
                              String pageId = (String) pageIdValue;
                              revision.getClass();
                              // openPage yields the stream as the key and a FileInfo whose
                              // byteCount bounds later chunk reads.
                              KeyValuePair opened = photoStore.openPage(pageId, revision);
                              FileInputStream stream = (FileInputStream) opened.key;
                              FileInfo page = (FileInfo) opened.value;
                              // A random UUID names the lease; the client must send it back in
                              // chunk and release.
                              String leaseId = UUID.randomUUID().toString();
                              manager.streams.put(leaseId, new InputLease(stream, page.byteCount));
                              Map payload = manager.buildPayload(context, null);
                              pairs[0] = new KeyValuePair("lease_id", leaseId);
                              Long byteCount = page.byteCount;
                              pairs[1] = new KeyValuePair("byte_count", byteCount);
                              // The reply combines the payload with lease_id and byte_count.
                              result = MapsKt.plusMap(payload, MapsKt.mapOf(pairs));
                              break computed;
                           }
                           case "reconcile": {
                              ConsentPhotoStore photoStore = context.store;
                              ArrayList pageIds = PhotoUploadManager.parseReceiptList(arguments.get("uploaded_page_ids"));
                              revision.getClass();
                              result = manager.buildPayload(context, photoStore.retainPages(revision, pageIds));
                              break computed;
                           }
                           case "release": {
                              Map streams = manager.streams;
                              Object leaseIdValue = arguments.get("lease_id");
                              leaseIdValue.getClass();
                              // remove returns null for an unknown id, so releasing twice or
                              // releasing an expired lease still succeeds with a fresh payload.
                              InputLease lease = (InputLease) streams.remove((String) leaseIdValue);
                              if (lease != null) {
                                 FileInputStream input = lease.input;
                                 if (input != null) {
                                    input.close();
                                 }
                              }
                              result = manager.buildPayload(context, null);
                              break computed;
                           }
                           case "thumbnail": {
                              // The payload is built before the image is read; maximum_side is
                              // only narrowed to int here, whereas the scan branch bounds it to
                              // 1..2048.
                              Map payload = manager.buildPayload(context, null);
                              ConsentPhotoStore photoStore = context.store;
                              Object pageIdValue = arguments.get("page_id");
                              pageIdValue.getClass();
                              String pageId = (String) pageIdValue;
                              Object maximumSideValue = arguments.get("maximum_side");
                              maximumSideValue.getClass();
                              byte[] bytes = photoStore.readPageBytes(((Number) maximumSideValue).intValue(), pageId);
                              if (payload.isEmpty()) {
                                 result = Collections.singletonMap("bytes", bytes);
                                 break computed;
                              }
                              AbstractMap withBytes = new LinkedHashMap<>(payload);
                              withBytes.put("bytes", bytes);
                              result = withBytes;
                              break computed;
                           }
                           case "discard": {
                              // discard leaves the switch holding the store lock and continues
                              // after the try block, where the lock is released whether or not the
                              // draft work throws.
                              store = context.store;
                              revision.getClass();
                              lock = store.lock;
                              lock.lock();
                              break;
                           }
                           default:
                              throw new IllegalStateException("Unsupported protected operation");
                        }
                     } catch (Exception caught) {
                        error = caught;
                        break failed;
                     }
                     // "discard" continues here while holding the store lock
                     try {
                        // A null draft means there is nothing to discard and the call succeeds; a
                        // consented draft is refused, so discardAll runs only for an existing
                        // draft without consent.
                        DraftState draft = store.loadVerifiedDraft(revision);
                        if (draft != null) {
                           if (draft.isConsented()) {
                              throw new IllegalStateException("Check failed.");
                           }
                           store.discardAll();
                        }
                     } catch (Throwable thrown) {
                        // The lock is released before the failure is rethrown; an Exception is
                        // then reported as a failure, while an Error passes through the unlock and
                        // escapes get().
                        try {
                           lock.unlock();
                           throw thrown;
                        } catch (Exception caught) {
                           error = caught;
                           break failed;
                        }
                     }
                     try {
                        // Unlocked before buildPayload, so the payload is built without holding
                        // the store lock.
                        lock.unlock();
                        result = manager.buildPayload(context, null);
                     } catch (Exception caught) {
                        error = caught;
                        break failed;
                     }
                  }
                  try {
                     // The binding may have changed while the store worked; a result for a stale
                     // binding is dropped and reported as a failure.
                     if (!manager.isCurrent(context, token)) {
                        throw new IllegalStateException("Check failed.");
                     }
                     // Passed 0 here and 1 in the scan branch, matching this task's own kind.
                     manager.mainHandler.post(new Task(manager, context, token, callback, result, 0));
                     break done;
                  } catch (Exception caught) {
                     error = caught;
                  }
               }
               // Only the callback is handed to the failure task.
               manager.mainHandler.post(new ProtectedPhotoFailureTask(callback));
            }
            return Completion.INSTANCE;
         }
         // Every non-zero kind takes this branch, with a ScanSession owner and a ScanContext
         // context.
         default: {
            ScanSession session = (ScanSession) this.owner;
            ScanContext context = (ScanContext) this.context;
            long token = this.token;
            Map arguments = this.arguments;
            ErrorReporter request = this.request;
            Callback callback = this.callback;
            Set states = ScanSession.BINDING_KEYS;
            done: {
               failed: {
                  Exception error;
                  Map result;
                  computed: {
                     String revision;
                     Iterator finishIterator;
                     // Two extra labeled blocks let begin_withdrawal and finish leave the switch
                     // holding an iterator over the open leases and continue in the loops further
                     // down.
                     finishing: {
                        Iterator withdrawalIterator;
                        withdrawing: {
                           try {
                              if (!session.isCurrent(context, token)) {
                                 throw new IllegalStateException("Check failed.");
                              }
                              // As in the upload branch, read, chunk, release and thumbnail do not
                              // need the revision; pause compares it and fails its requirement
                              // when it is absent.
                              Object expected = arguments.get("expected_revision");
                              if (expected instanceof String) {
                                 revision = (String) expected;
                              } else {
                                 revision = null;
                              }
                              String operation = (String) request.method;
                              // The unknown block lets the default case skip break computed and
                              // reach the Unknown operation exception.
                              unknown: {
                                 switch (operation) {
                                    case "seal_review": {
                                       GuidedJourneyStore store = context.store;
                                       Object captureIdValue = arguments.get("capture_id");
                                       captureIdValue.getClass();
                                       String captureId = (String) captureIdValue;
                                       Object metadataValue = arguments.get("metadata_json");
                                       metadataValue.getClass();
                                       String metadataJson = (String) metadataValue;
                                       revision.getClass();
                                       // The review context is read from session.reviewContext at
                                       // call time and passed to saveMetadata along with the
                                       // metadata string.
                                       result = session.buildResponse(context, store.saveMetadata(captureId, metadataJson, revision, (Map) session.reviewContext.get()));
                                       break;
                                    }
                                    case "begin_withdrawal":
                                       withdrawalIterator = session.leases.values().iterator();
                                       break withdrawing;
                                    case "finish":
                                       finishIterator = session.leases.values().iterator();
                                       break finishing;
                                    case "arm": {
                                       // arm, chunk and lease all require session.resumed.
                                       if (!session.resumed) {
                                          throw new IllegalStateException("Check failed.");
                                       }
                                       GuidedJourneyStore store = context.store;
                                       revision.getClass();
                                       // The next capture is prepared before the two ids are
                                       // validated.
                                       JSONObject journey = store.prepareNextCapture(revision);
                                       Object scannerSessionValue = arguments.get("scanner_session_id");
                                       scannerSessionValue.getClass();
                                       String scannerSessionId = (String) scannerSessionValue;
                                       Object attemptValue = arguments.get("attempt_id");
                                       attemptValue.getClass();
                                       String attemptId = (String) attemptValue;
                                       PatternMatcher validator = ScanSession.ID_PATTERN;
                                       // Both ids must match ID_PATTERN; if either fails, the call
                                       // raises Failed requirement.
                                       if (!validator.matches(scannerSessionId) || !validator.matches(attemptId)) {
                                          throw new IllegalArgumentException("Failed requirement.");
                                       }
                                       // Checked again just before the scan task is created, so a
                                       // session that stopped being resumed or current during
                                       // prepareNextCapture fails here.
                                       if (!session.resumed || !session.isCurrent(context, token)) {
                                          throw new IllegalStateException("Check failed.");
                                       }
                                       // ScanTask receives the scanner, revision and both ids,
                                       // while the response carries the journey returned by
                                       // prepareNextCapture.
                                       new ScanTask(context, token, session.scanner, revision, scannerSessionId, attemptId);
                                       result = session.buildResponse(context, journey);
                                       break;
                                    }
                                    case "read":
                                       result = session.buildResponse(context, context.store.getJourney());
                                       break;
                                    case "chunk": {
                                       if (!session.resumed) {
                                          throw new IllegalStateException("Check failed.");
                                       }
                                       LinkedHashMap leases = session.leases;
                                       Object leaseIdValue = arguments.get("lease_id");
                                       leaseIdValue.getClass();
                                       InputLease lease = (InputLease) leases.get((String) leaseIdValue);
                                       if (lease == null) {
                                          throw new IllegalStateException("Expired source lease");
                                       }
                                       // Offset and length pass through Params.clampLong with
                                       // bounds 0..16777216 and 1..262144, in place of the
                                       // explicit range check made in the upload branch.
                                       long offset = Params.clampLong(arguments.get("offset"), 0L, 16777216L);
                                       int length = (int) Params.clampLong(arguments.get("length"), 1L, 262144L);
                                       // As in the upload branch, only the lease's current
                                       // position is accepted, and the chunk must end within the
                                       // lease's count.
                                       if (offset == lease.offset) {
                                          long byteLength = length;
                                          if (offset + byteLength <= lease.count) {
                                             byte[] bytes = new byte[length];
                                             int read;
                                             // The same short-read loop: it keeps reading until
                                             // length bytes have arrived and fails on end of
                                             // stream.
                                             for (int position = 0; position < length; position += read) {
                                                read = lease.input.read(bytes, position, length - position);
                                                if (read <= 0) {
                                                   throw new IllegalStateException("Check failed.");
                                                }
                                             }
                                             lease.offset += byteLength;
                                             Map payload = session.buildResponse(context, null);
                                             if (payload.isEmpty()) {
                                                result = Collections.singletonMap("bytes", bytes);
                                                break;
                                             }
                                             AbstractMap withBytes = new LinkedHashMap<>(payload);
                                             withBytes.put("bytes", bytes);
                                             result = withBytes;
                                             break;
                                          }
                                       }
                                       throw new IllegalArgumentException("Failed requirement.");
                                    }
                                    case "lease": {
                                       // Requires a resumed session and no open lease, so at most
                                       // one capture stream is open at a time.
                                       if (!session.resumed || !session.leases.isEmpty()) {
                                          throw new IllegalStateException("Check failed.");
                                       }
                                       KeyValuePair[] pairs = new KeyValuePair[2];
                                       GuidedJourneyStore store = context.store;
                                       Object captureIdValue = arguments.get("capture_id");
                                       captureIdValue.getClass();
                                       String captureId = (String) captureIdValue;
                                       revision.getClass();
                                       KeyValuePair opened = store.openCaptureStream(captureId, revision);
                                       FileInputStream stream = (FileInputStream) opened.key;
                                       // Here the pair's value is the byte count itself, taken as
                                       // a Number.
                                       long byteCount = ((Number) opened.value).longValue();
                                       String leaseId = UUID.randomUUID().toString();
                                       session.leases.put(leaseId, new InputLease(stream, byteCount));
                                       LinkedHashMap payload = session.buildResponse(context, null);
                                       pairs[0] = new KeyValuePair("lease_id", leaseId);
                                       Long boxedByteCount = byteCount;
                                       pairs[1] = new KeyValuePair("byte_count", boxedByteCount);
                                       result = MapsKt.plusMap(payload, MapsKt.mapOf(pairs));
                                       break;
                                    }
                                    case "pause": {
                                       JSONObject journey = context.store.getJourney();
                                       // pause takes no lock and writes nothing: it compares
                                       // hashJson of the stored journey with expected_revision,
                                       // and because equals(null) is false, a missing revision
                                       // fails too.
                                       if (!GuidedJourneyStore.hashJson(journey).equals(revision)) {
                                          throw new IllegalArgumentException("Failed requirement.");
                                       }
                                       result = session.buildResponse(context, journey);
                                       break;
                                    }
                                    case "start": {
                                       GuidedJourneyStore store = context.store;
                                       revision.getClass();
                                       result = session.buildResponse(context, store.createJourney(revision));
                                       break;
                                    }
                                    case "attach_candidate": {
                                       GuidedJourneyStore store = context.store;
                                       Object captureIdValue = arguments.get("capture_id");
                                       captureIdValue.getClass();
                                       String captureId = (String) captureIdValue;
                                       LinkedHashMap candidate = Params.asStringMap(arguments.get("candidate"));
                                       revision.getClass();
                                       result = session.buildResponse(context, store.setCandidate(captureId, candidate, revision));
                                       break;
                                    }
                                    case "reconcile": {
                                       GuidedJourneyStore store = context.store;
                                       Object receiptsValue = arguments.get("receipts");
                                       receiptsValue.getClass();
                                       List list = (List) receiptsValue;
                                       // At most 12 receipts are accepted; a list of 13 fails
                                       // before any receipt is parsed.
                                       if (list.size() > 12) {
                                          throw new IllegalArgumentException("Failed requirement.");
                                       }
                                       Iterable iterable = list;
                                       ArrayList receipts = new ArrayList<>(CollectionSizes.sizeOrDefault(iterable));
                                       for (Object item : iterable) {
                                          LinkedHashMap receipt = Params.asStringMap(item);
                                          // A null result from asStringMap stops the whole
                                          // reconcile with NullPointerException.
                                          receipt.getClass();
                                          receipts.add(receipt);
                                       }
                                       revision.getClass();
                                       result = session.buildResponse(context, store.acceptSamples(revision, receipts));
                                       break;
                                    }
                                    case "release": {
                                       Map leases = session.leases;
                                       Object leaseIdValue = arguments.get("lease_id");
                                       leaseIdValue.getClass();
                                       // An unknown or already released id gives null, so the
                                       // release still succeeds.
                                       InputLease lease = (InputLease) leases.remove((String) leaseIdValue);
                                       if (lease != null) {
                                          FileInputStream input = lease.input;
                                          if (input != null) {
                                             input.close();
                                          }
                                       }
                                       result = session.buildResponse(context, null);
                                       break;
                                    }
                                    case "thumbnail": {
                                       Map payload = session.buildResponse(context, null);
                                       GuidedJourneyStore store = context.store;
                                       Object captureIdValue = arguments.get("capture_id");
                                       captureIdValue.getClass();
                                       String captureId = (String) captureIdValue;
                                       // maximum_side is bounded to 1..2048 through
                                       // Params.clampLong before the image is read.
                                       byte[] bytes = store.readImageBytes((int) Params.clampLong(arguments.get("maximum_side"), 1L,
                                             2048L), captureId);
                                       if (payload.isEmpty()) {
                                          result = Collections.singletonMap("bytes", bytes);
                                          break;
                                       }
                                       AbstractMap withBytes = new LinkedHashMap<>(payload);
                                       withBytes.put("bytes", bytes);
                                       result = withBytes;
                                       break;
                                    }
                                    default:
                                       break unknown;
                                 }
                                 // Every case that sets result breaks out of the switch to here
                                 // and leaves computed.
                                 break computed;
                              }
                              throw new IllegalStateException("Unknown operation");
                           } catch (Exception caught) {
                              error = caught;
                              break failed;
                           }
                        }
                        // "begin_withdrawal": close every open lease, then flag the journey under the store lock
                        while (true) {
                           InputLease lease;
                           closing: {
                              GuidedJourneyStore store;
                              Lock lock;
                              try {
                                 // Open leases are closed one per pass before the journey is
                                 // touched; once the iterator is exhausted, the journey work runs.
                                 if (withdrawalIterator.hasNext()) {
                                    lease = (InputLease) withdrawalIterator.next();
                                    break closing;
                                 }
                                 // The map is cleared only after every stream has been closed.
                                 session.leases.clear();
                                 store = context.store;
                                 revision.getClass();
                                 lock = store.lock;
                                 // The journey is read, flagged and written back while the store
                                 // lock is held.
                                 lock.lock();
                              } catch (Exception caught) {
                                 error = caught;
                                 break;
                              }
                              JSONObject journey;
                              try {
                                 // checkJourneyState takes the expected revision;
                                 // withdrawal_requested is then set on the returned journey, and
                                 // the journey is written back.
                                 journey = store.checkJourneyState(revision);
                                 journey.put("withdrawal_requested", true);
                                 store.writeJourney(journey);
                              } catch (Throwable thrown) {
                                 // The lock is released before rethrowing; an Exception becomes
                                 // the reported error, while an Error escapes get().
                                 try {
                                    lock.unlock();
                                    throw thrown;
                                 } catch (Exception caught) {
                                    error = caught;
                                    break;
                                 }
                              }
                              try {
                                 // Released before the response is built; the response carries the
                                 // flagged journey.
                                 lock.unlock();
                                 result = session.buildResponse(context, journey);
                                 break computed;
                              } catch (Exception caught) {
                                 error = caught;
                                 break;
                              }
                           }
                           try {
                              // A failing close is ignored so the remaining leases are still
                              // closed.
                              lease.input.close();
                           } catch (Throwable ignored) {}
                        }
                        // Reached only when an Exception broke the loop above; error is set and
                        // the failure task follows.
                        break failed;
                     }
                     // "finish": close every open lease, then finish the session
                     while (true) {
                        InputLease lease;
                        try {
                           // Once every lease is closed, the map is cleared and finishJourney runs
                           // with session_id, terminal and the revision.
                           if (!finishIterator.hasNext()) {
                              session.leases.clear();
                              GuidedJourneyStore store = context.store;
                              Object sessionIdValue = arguments.get("session_id");
                              sessionIdValue.getClass();
                              String sessionId = (String) sessionIdValue;
                              Object terminalValue = arguments.get("terminal");
                              terminalValue.getClass();
                              String terminal = (String) terminalValue;
                              revision.getClass();
                              store.finishJourney(sessionId, terminal, revision);
                              result = session.buildResponse(context, null);
                              // Leaves the loop with result set, which leads to the token check
                              // below.
                              break;
                           }
                           lease = (InputLease) finishIterator.next();
                        } catch (Exception caught) {
                           error = caught;
                           break failed;
                        }
                        try {
                           // Close failures are ignored here too, so finishing is not blocked by
                           // one bad stream.
                           lease.input.close();
                        } catch (Throwable ignored) {}
                     }
                  }
                  try {
                     // Rechecked after the store work, so a result for a superseded binding
                     // becomes a failure.
                     if (!session.isCurrent(context, token)) {
                        throw new IllegalStateException("Check failed.");
                     }
                     session.mainHandler.post(new Task(session, context, token, callback, result, 1));
                     break done;
                  } catch (Exception caught) {
                     error = caught;
                  }
               }
               // In this branch the failure task also receives the session.
               session.mainHandler.post(new ProtectedPhotoFailureTask(session, callback));
            }
            return Completion.INSTANCE;
         }
      }
   }
}

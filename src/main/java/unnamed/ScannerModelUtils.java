/*
 * Loads LiteRT compiled models from an asset or a file path, decodes camera photos and re-encodes
 * them as size-capped JPEGs, and validates a two-release JSON model manifest. The manifest parser
 * checks each release's role, input shape, labels, Android artifact and minimum app version, and
 * calls normalizeAppVersion, validateModelUrl and parseDetectorVersion on each release.
 * compressImageToFile and compressImageToBytes both go through decodeScaledBitmap. Rejected inputs
 * go to Require.fail or Checks.fail, and the method returns null or 0 after that call. Checked
 * exceptions from the static helpers are rethrown unchecked through sneakyThrow. The instance side
 * supplies factory, migration and callback hooks, picks a branch in create by kind, and lazily
 * builds shared objects held in static fields of other classes.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.google.ai.edge.litert.CompiledModel;
import com.google.ai.edge.litert.Environment;

import kotlin.collections.EmptyList;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stateless helpers for model loading, photo decoding and manifest checks, plus the interface
 * hooks this class implements; kind selects the branch taken in create.
 */
public final class ScannerModelUtils implements ComponentFactory, MethodCallHandler, IdExtractor, StateMigration {
   public static final SyncTarget DEFAULT_FACTORY = new SyncTarget();
   /**
    * Each shared instance differs only in kind; any kind other than 2 or 19 takes the default
    * branch of create.
    */
   public static final ScannerModelUtils TAG_2_FACTORY = new ScannerModelUtils(2);
   public static final ScannerModelUtils TAG_3_FACTORY = new ScannerModelUtils(3);
   public static final ScannerModelUtils TAG_4_FACTORY = new ScannerModelUtils(4);
   public static final ScannerModelUtils TAG_5_FACTORY = new ScannerModelUtils(5);
   /**
    * Picks the create branch: 2 builds an ExecutorDispatcher, 19 a DependentComponent, and any
    * other value a LazyAppHelpers.
    */
   public final int kind;

   public ScannerModelUtils(int kind) {
      this.kind = kind;
   }

    // Reads the whole stream, at most 256 KiB and within a 20 second deadline.
    public static final byte[] readStreamLimited(InputStream input) throws IOException {
       ByteArrayOutputStream output = new ByteArrayOutputStream();
       byte[] buffer = new byte[8192];
       // The value is 20 seconds in nanoseconds. The deadline is only checked between reads, so
       // one blocking read can run past it.
       long deadline = System.nanoTime() + 20000000000L;

       while(System.nanoTime() <= deadline) {
          int read = input.read(buffer);
          // At end of stream everything buffered so far is returned, so an empty stream yields an
          // empty array.
          if (read < 0) {
             byte[] result = output.toByteArray();
             return result;
          }

          // The cap is checked before writing, so a total of exactly 262144 bytes is accepted and
          // one more byte fails.
          if (output.size() + read > 262144) {
             Checks.fail("Check failed.");
             return null;
          }

          output.write(buffer, 0, read);
       }

       Checks.fail("Model metadata request timed out");
       return null;
    }

    public static CompiledModel compileModelFromAsset(AssetManager assets, String modelName, ModelOptions media) {
       int compiledModelInit = CompiledModel.DEFAULT_FLAGS;
       int environmentInit = Environment.DEFAULT_FLAGS;
       // Each call creates its own LiteRT environment. Its handle goes to the native create call,
       // and the environment object itself is handed to the resulting CompiledModel.
       Environment liteRtEnvironment = AppHelpers.createLiteRtEnvironment();
       Set accelerators = media.backends;
       // Example: {NPU} becomes {NPU, CPU}, while {GPU} or {NPU, GPU} pass through unchanged.
       if (accelerators.size() == 1) {
          Object onlyBackend = SetConversions.getSingle(accelerators);
          Backend npu = Backend.NPU;
          // A lone NPU request is widened to NPU plus CPU.
          if (onlyBackend == npu) {
             accelerators = ListUtils.setOf(new Backend[]{npu, Backend.CPU});
          }
       }

       MetadataSource metadata = media.metadata;
       Map metadataMap;
       // When there is no metadata, the tag-id and value arrays are both empty.
       if (metadata != null) {
          metadataMap = metadata.asMap();
       } else {
          metadataMap = EmptyMap.INSTANCE;
       }
       long environmentHandle = liteRtEnvironment.handle;
       // Backends are flattened to their numeric ids in the set's iteration order.
       ArrayList acceleratorIdList = new ArrayList<>(CollectionSizes.sizeOrDefault(accelerators));
       Iterator acceleratorIterator = accelerators.iterator();

       while(acceleratorIterator.hasNext()) {
          acceleratorIdList.add(Integer.valueOf(((Backend) acceleratorIterator.next()).id));
       }

       int[] acceleratorIds = SetConversions.toIntArray(acceleratorIdList);
       Iterable keys = metadataMap.keySet();
       ArrayList tagIdList = new ArrayList<>(CollectionSizes.sizeOrDefault(keys));

       // Tag ids come from keySet and values from values() of the same map, so the two arrays line
       // up by index.
       for(Tag tag : (Iterable<Tag>) keys) {
          tagIdList.add(Integer.valueOf(tag.id));
       }

       int[] tagIds = SetConversions.toIntArray(tagIdList);
       String[] keysArray = (String[])metadataMap.values().toArray(new String[0]);
       EmptyList emptyList;
       int[] emptyIds = SetConversions.toIntArray(new ArrayList<>(CollectionSizes.sizeOrDefault(emptyList = EmptyList.INSTANCE)));
       String[] emptyStrings = new String[0];
       EmptyList emptyCollection = EmptyList.INSTANCE;
       // The last four arguments are always empty int and String arrays built from EmptyList.
       long modelHandle = CompiledModel.createFromAsset(environmentHandle, assets, modelName, acceleratorIds, tagIds, keysArray, emptyIds,
               (String[]) ArrayHelper.toTypedArray(emptyCollection, emptyStrings),
               SetConversions.toIntArray(new ArrayList<>(CollectionSizes.sizeOrDefault(emptyList))),
               (String[]) ArrayHelper.toTypedArray(emptyCollection, new String[0]));
       return new CompiledModel(modelHandle, liteRtEnvironment, true);
    }

    public static CompiledModel compileModelFromFile(String modelPath, ModelOptions media) {
       int compiledModelInit = CompiledModel.DEFAULT_FLAGS;
       int environmentInit = Environment.DEFAULT_FLAGS;
       Environment liteRtEnvironment = AppHelpers.createLiteRtEnvironment();
       Set accelerators = media.backends;
       if (accelerators.size() == 1) {
          Object onlyBackend = SetConversions.getSingle(accelerators);
          Backend npu = Backend.NPU;
          // A lone NPU request is widened to NPU plus CPU.
          if (onlyBackend == npu) {
             accelerators = ListUtils.setOf(new Backend[]{npu, Backend.CPU});
          }
       }

      MetadataSource metadata = media.metadata;
      Map metadataMap;
      if (metadata != null) {
         metadataMap = metadata.asMap();
      } else {
         metadataMap = EmptyMap.INSTANCE;
      }

      long environmentHandle = liteRtEnvironment.handle;
      ArrayList acceleratorIdList = new ArrayList<>(CollectionSizes.sizeOrDefault(accelerators));
      Iterator acceleratorIterator = accelerators.iterator();

      while(acceleratorIterator.hasNext()) {
         acceleratorIdList.add(Integer.valueOf(((Backend) acceleratorIterator.next()).id));
      }

      int[] acceleratorIds = SetConversions.toIntArray(acceleratorIdList);
      Iterable keys = metadataMap.keySet();
      ArrayList tagIdList = new ArrayList<>(CollectionSizes.sizeOrDefault(keys));

      for(Tag tag : (Iterable<Tag>) keys) {
         tagIdList.add(Integer.valueOf(tag.id));
      }

      int[] tagIds = SetConversions.toIntArray(tagIdList);
      String[] keysArray = (String[])metadataMap.values().toArray(new String[0]);
      EmptyList emptyList;
      int[] emptyIds = SetConversions.toIntArray(new ArrayList<>(CollectionSizes.sizeOrDefault(emptyList = EmptyList.INSTANCE)));
      String[] emptyStrings = new String[0];
      EmptyList emptyCollection = EmptyList.INSTANCE;
      // Same steps as compileModelFromAsset, except that the native call loads the model from a
      // file path instead of through the AssetManager.
      long modelHandle = CompiledModel.createFromFile(environmentHandle, modelPath, acceleratorIds, tagIds, keysArray, emptyIds,
              (String[]) ArrayHelper.toTypedArray(emptyCollection, emptyStrings),
              SetConversions.toIntArray(new ArrayList<>(CollectionSizes.sizeOrDefault(emptyList))),
              (String[]) ArrayHelper.toTypedArray(emptyCollection, new String[0]));
       return new CompiledModel(modelHandle, liteRtEnvironment, true);
    }

    // Decodes the photo downsampled to about maxEdge, applies the EXIF orientation and scales it to fit maxEdge.
    public static Bitmap decodeScaledBitmap(File photoFile, int maxEdge) throws IOException {
       BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
       // This first pass decodes only the header, so dimensions are known without allocating
       // pixels.
       boundsOptions.inJustDecodeBounds = true;
       BitmapFactory.decodeFile(photoFile.getAbsolutePath(), boundsOptions);
       int width = boundsOptions.outWidth;
       Bitmap oriented = null;
       // Each side must be between 1 and 16384. A file BitmapFactory could not read reports -1
       // bounds, so it fails here too.
       if (width >= 1 && width <= 16384) {
          int height = boundsOptions.outHeight;
          if (height >= 1 && height <= 16384) {
             // The long multiply avoids int overflow. 16384 x 16384 passes the side checks but
             // fails here, while 8000 x 8000 equals 64,000,000 and is allowed.
             if ((long)width * (long)height > 64000000L) {
                Require.fail("Failed requirement.");
                return null;
             }

             int sampleSize = 1;

             // The sample size doubles until the sampled long edge fits. Example: a 4000x3000
             // photo with maxEdge 1024 tries 1 (4000), then 2 (2000), then stops at 4 (1000). The
             // rescale below fits whatever size the decoder actually returns.
             while(Math.max(boundsOptions.outWidth / sampleSize, boundsOptions.outHeight / sampleSize) > maxEdge) {
                sampleSize *= 2;
             }

             String path = photoFile.getAbsolutePath();
             BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
             decodeOptions.inSampleSize = sampleSize;
             decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
             Bitmap bitmap = BitmapFactory.decodeFile(path, decodeOptions);
             if (bitmap != null) {
                try {
                   // A missing Orientation tag defaults to 1, which leaves the identity matrix.
                   // Any exception here lands in the catch below, which frees the decoded bitmap.
                   int orientation = (new ExifInterface(photoFile)).getAttributeInt("Orientation", 1);
                   Matrix matrix = new Matrix();
                   // The cases follow the EXIF orientation values: 2 mirrors horizontally, 3
                   // rotates 180, 6 and 8 rotate 90 in opposite directions, and 4, 5 and 7 add a
                   // horizontal mirror after their rotation. Any other value keeps the identity.
                   switch (orientation) {
                      case 2:
                         matrix.setScale(-1.0F, 1.0F);
                         break;
                      case 3:
                         matrix.setRotate(180.0F);
                         break;
                      case 4:
                         matrix.setRotate(180.0F);
                         matrix.postScale(-1.0F, 1.0F);
                         break;
                      case 5:
                         matrix.setRotate(90.0F);
                         matrix.postScale(-1.0F, 1.0F);
                         break;
                      case 6:
                         matrix.setRotate(90.0F);
                         break;
                      case 7:
                         matrix.setRotate(-90.0F);
                         matrix.postScale(-1.0F, 1.0F);
                         break;
                      case 8:
                         matrix.setRotate(-90.0F);
                         break;
                      default:
                         break;
                   }

                   // createBitmap can return the source itself when no transform is needed, which
                   // is why the recycling below compares references with bitmap.
                   oriented = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                   // The scale is capped at 1, so images are only ever shrunk. Example: 1000x750
                   // with maxEdge 800 gives 0.8 and 800x600, while a 600x400 image keeps scale 1
                   // and skips the resize.
                   double scalePx = Math.min((double)1.0F, (double)maxEdge / (double)Math.max(oriented.getWidth(), oriented.getHeight()));
                   if (scalePx < (double)1.0F) {
                      // Math.max(1, ...) keeps a very thin image from rounding one side down to
                      // zero.
                      int targetWidth = Math.max(1, (int)((double)oriented.getWidth() * scalePx));
                      int targetHeight = Math.max(1, (int)((double)oriented.getHeight() * scalePx));
                      Bitmap next = Bitmap.createScaledBitmap(oriented, targetWidth, targetHeight, true);
                      // The intermediate is freed only if it is neither the decoded source, which
                      // is handled below, nor the new result, since createScaledBitmap can return
                      // its input.
                      if (oriented != bitmap && oriented != next) {
                         oriented.recycle();
                      }
                      oriented = next;
                   }

                   // The decoded source is freed unless it is itself the bitmap being returned.
                   if (oriented != bitmap) {
                      bitmap.recycle();
                   }

                   return oriented;
                } catch (Throwable e) {
                   // On failure every bitmap created here is freed, and then the original
                   // throwable propagates unchanged.
                   if (oriented != bitmap && oriented != null) {
                      oriented.recycle();
                   }

                   bitmap.recycle();
                   throw e;
                }
             }

             // Reached when the header was valid but the full decode returned null.
             Checks.fail("The camera photo could not be decoded");
             return null;
          }
       }

       Require.fail("Failed requirement.");
       return null;
    }

    public static String computeModelDigest(UserSession session) throws IOException, NoSuchAlgorithmException {
       // The three session fields are joined with an empty separator, encoded as UTF-8 and hashed
       // with SHA-256.
       String[] parts = new String[]{session.userId, session.sessionId, session.createdAt.toString()};
       byte[] bytes = SetConversions.joinToString((Iterable)ListUtils.listOf(parts), "", null, null, new IndexedLambda(19), 30).getBytes(Charsets.UTF_8);
       byte[] digest = MessageDigest.getInstance("SHA-256").digest(bytes);
       // The digest bytes are joined into one string with no separator, each byte mapped through
       // the lambda.
       return ListUtils.joinToString(digest, "", new IndexedLambda(20), 30);
    }

    public static long parseDetectorVersion(ModelEntry entry) {
       // Entries named border must carry card-border-v<n>, and any other name must carry
       // card-fields-v<n>. Here n is 0 or up to nine digits without a leading zero, so it always
       // fits a long. Example: card-border-v12 returns 12, but card-border-v012 fails.
       Pattern pattern = Pattern.compile("^card-" + (!entry.name.equals("border") ? "fields" : "border") + "-v(0|[1-9][0-9]{0,8})$");
       String version = entry.version;
       Matcher matcher = pattern.matcher(version);
       ScanHttpClient match;
       if (matcher.matches()) {
          match = new ScanHttpClient(matcher, version);
       } else {
          match = null;
       }

      if (match != null) {
         // The match groups are built on first use and cached on the match object.
         if ((SetOfFacts)match.groups == null) {
            match.groups = new SetOfFacts(match);
         }

         SetOfFacts groups = (SetOfFacts)match.groups;
         // Group 1 holds only the numeric suffix.
         String value = (String)groups.get(1);
          return Long.parseLong(value);
       } else {
          Checks.fail("Incompatible detector version identifier");
          return 0L;
       }
    }

    public static ImageSize compressImageToFile(File source, File destination) throws IOException {
      try {
         long fileSize = source.length();
         // The source must be 1 to 67108864 bytes (64 MiB). An empty or missing file has length 0
         // and fails here.
         if (fileSize < 1L || fileSize >= 67108865L) {
            Require.fail("Failed requirement.");
            return null;
         } else {
            // The photo is decoded, oriented and shrunk so its long edge is at most 4096 px.
            Bitmap bitmap = decodeScaledBitmap(source, 4096);

            try {
               FileOutputStream rawOut = new FileOutputStream(destination);

               try {
                  // JPEG at quality 87, with the written output capped at 16 MiB by
                  // LimitedOutputStream.
                  OutputStream out = new LimitedOutputStream(rawOut, 16777216L);
                  if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 87, out)) {
                     throw new IllegalArgumentException("Failed requirement.");
                  }
                  out.flush();
                  // The stream is flushed and then fsynced before close, so the JPEG is on disk
                  // before its size is reported.
                  rawOut.getFD().sync();
               } catch (Throwable e) {
                  // The stream is closed while keeping the original throwable as the one rethrown.
                  Closeables.closeSuppressed(rawOut, e);
                  throw e;
               }

               rawOut.close();
               // The reported size is that of the decoded, oriented and scaled bitmap, not of the
               // source photo.
               return new ImageSize(bitmap.getWidth(), bitmap.getHeight());
            } finally {
               // The bitmap is freed on every path, after its width and height have been read for
               // the return value.
               bitmap.recycle();
            }
         }
      } catch (Throwable thrown) {
         // IOException and any other throwable pass through unwrapped.
         throw sneakyThrow(thrown);
      }
   }

   // Validates the two-release model manifest and returns its digest with the entries sorted.
   public static ModelManifest parseModelManifest(byte[] bytes, String version) {
      try {
         // Kept boxed so areEqual compares against the Integer that org.json yields for whole
         // numbers. A value written as 960.0 parses as a Double and does not match.
         Integer inputSize = 960;
         Integer schemaVersion = 1;
         // This limit is the same 256 KiB cap used by readStreamLimited.
         if (bytes.length <= 262144) {
            Charset charset = Charsets.UTF_8;
            String json = new String(bytes, charset);
            JSONObject envelope = new JSONObject(json);
            if (Equality.areEqual(envelope.get("schema_version"), schemaVersion)) {
               JSONArray releases = envelope.getJSONArray("releases");
               // Exactly two releases are required, and they are parsed in index order 0 then 1.
               if (releases.length() == 2) {
                  IndexRange indices = Ranges.between(0, 2);
                  ArrayList manifests = new ArrayList<>(CollectionSizes.sizeOrDefault(indices));
                  Iterator releaseIterator = indices.iterator();

                  while(true) {
                     IndexRangeIterator releaseIndices = (IndexRangeIterator)releaseIterator;
                     if (!releaseIndices.hasNext) {
                        break;
                     }

                     JSONObject release = releases.getJSONObject(releaseIndices.nextInt());
                     if (!Equality.areEqual(release.get("schema_version"), schemaVersion)) {
                        Require.fail("Failed requirement.");
                        return null;
                     }

                     // card_border_detector maps to border and card_field_detector to fields. Any
                     // other role goes to Checks.fail.
                     String roleString = release.getString("model_role");
                     String role;
                     if (Equality.areEqual(roleString, "card_border_detector")) {
                        role = "border";
                     } else {
                        if (!Equality.areEqual(roleString, "card_field_detector")) {
                           Checks.fail("Unsupported model role");
                           return null;
                        }

                        role = "fields";
                     }

                     String checkpointSha256 = release.getString("source_checkpoint_sha256");
                     // The checkpoint hash must be exactly 64 lowercase hex characters, so an
                     // uppercase hash fails.
                     Pattern checkpointPattern = Pattern.compile("[a-f0-9]{64}");
                     if (!checkpointPattern.matcher(checkpointSha256).matches()) {
                        Require.fail("Failed requirement.");
                        return null;
                     }

                     if (!Equality.areEqual(release.getString("output_contract"), "object_detection_v1")) {
                        Require.fail("Failed requirement.");
                        return null;
                     }

                     JSONObject input = release.getJSONObject("input");
                     if (!Equality.areEqual(input.get("width"), inputSize) || !Equality.areEqual(input.get("height"), inputSize) || !Equality.areEqual(input.getString("color_space"), "rgb")) {
                        Require.fail("Failed requirement.");
                        return null;
                     }

                     String expectedPreprocessing;
                     // Both the expected preprocessing id and the expected label list depend on
                     // the role.
                     if (role.equals("border")) {
                        expectedPreprocessing = "border-stretch-rgb-v1";
                     } else {
                        expectedPreprocessing = "field-scale-fit-rgb-v1";
                     }

                     if (!Equality.areEqual(input.getString("preprocessing_id"), expectedPreprocessing)) {
                        Require.fail("Failed requirement.");
                        return null;
                     }

                     List expectedLabels;
                     if (role.equals("border")) {
                        expectedLabels = ListUtils.listOf("pokemon_card");
                     } else {
                        expectedLabels = ListUtils.listOf(new String[]{"card_name", "collector_number", "set_identifier", "stamp"});
                     }

                     JSONArray labelsJson = release.getJSONArray("labels");
                     IndexRange labelRange = Ranges.between(0, labelsJson.length());
                     ArrayList labels = new ArrayList<>(CollectionSizes.sizeOrDefault(labelRange));
                     Iterator labelIterator = labelRange.iterator();

                     while(true) {
                        IndexRangeIterator labelIndices = (IndexRangeIterator)labelIterator;
                        if (!labelIndices.hasNext) {
                           break;
                        }

                        labels.add(labelsJson.getString(labelIndices.nextInt()));
                     }

                     // List equality, so the labels must match in count, order and exact spelling.
                     // Example: a fields release listing stamp first fails.
                     if (!labels.equals(expectedLabels)) {
                        Require.fail("Failed requirement.");
                        return null;
                     }

                     JSONArray artifactsJson = release.getJSONArray("artifacts");
                     IndexRange artifactRange = Ranges.between(0, artifactsJson.length());
                     ArrayList rawArtifacts = new ArrayList<>(CollectionSizes.sizeOrDefault(artifactRange));
                     Iterator artifactIterator = artifactRange.iterator();

                     while(true) {
                        IndexRangeIterator artifactIndices = (IndexRangeIterator)artifactIterator;
                        if (!artifactIndices.hasNext) {
                           break;
                        }

                        rawArtifacts.add(artifactsJson.getJSONObject(artifactIndices.nextInt()));
                     }

                     ArrayList candidates = new ArrayList<>();
                     int artifactCount = rawArtifacts.size();
                     int artifactIndex = 0;

                     while(artifactIndex < artifactCount) {
                        Object candidate = rawArtifacts.get(artifactIndex);
                        artifactIndex++;
                        // Only artifacts whose platform is android are kept. Zero matches, or more
                        // than one, fail at the size check below.
                        if (Equality.areEqual(((JSONObject)candidate).getString("platform"), "android")) {
                           candidates.add(candidate);
                        }
                     }

                     if (candidates.size() != 1) {
                        Require.fail("Failed requirement.");
                        return null;
                     }

                     JSONObject artifact = (JSONObject)SetConversions.getSingle(candidates);
                     if (!Equality.areEqual(artifact.getString("runtime"), "litert")) {
                        Require.fail("Failed requirement.");
                        return null;
                     }

                     // The app version and the artifact's minimum are both passed through
                     // normalizeAppVersion and compared as strings. An app version that sorts
                     // below the minimum fails.
                     String appVersion = normalizeAppVersion(version);
                     String minimumApp = artifact.getString("minimum_app_version");
                     String normalizedMinimum = normalizeAppVersion(minimumApp);
                     if (appVersion.compareTo(normalizedMinimum) < 0) {
                        Require.fail("Update requires a newer app");
                        return null;
                     }

                     String urlValue = artifact.getString("url");
                     // A URL outside the allowed scheme, host and path is rejected before the
                     // entry is built.
                     validateModelUrl(urlValue);
                     Object sizeValue = artifact.get("size_bytes");
                     // size_bytes must be a whole JSON number. A decimal parses as a Double and a
                     // quoted value as a String, and both fail.
                     if (!(sizeValue instanceof Integer) && !(sizeValue instanceof Long)) {
                        Require.fail("Failed requirement.");
                        return null;
                     }

                     String releaseVersion = release.getString("version");
                     String sha256 = artifact.getString("sha256");
                     Number number = (Number)sizeValue;
                     long size = number.longValue();
                     ModelEntry entry = new ModelEntry(role, releaseVersion, sha256, size, urlValue);
                     // This call is made only for its check: a version that does not fit the
                     // role's pattern fails, and the parsed number is discarded.
                     parseDetectorVersion(entry);
                     manifests.add(entry);
                  }

                  // The digest covers the raw input bytes, not a re-serialized form of the JSON.
                  byte[] digestBytes = MessageDigest.getInstance("SHA-256").digest(bytes);
                  String digest = ListUtils.joinToString(digestBytes, "", new IndexedLambda(24), 30);
                  // The entries are returned sorted by the comparator rather than in file order.
                  List sortedManifests = SetConversions.sortedWith(manifests, new IndexedComparator(0));
                  return new ModelManifest(digest, sortedManifests);
               }
            }
         }

         // Reached when the input is over 256 KiB, the top-level schema_version is not 1, or
         // releases does not hold exactly two items.
         Require.fail("Failed requirement.");
         return null;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Only plain https model URLs on the fixed host and path are accepted.
   public static void validateModelUrl(String urlValue) throws URISyntaxException {
      URI url = new URI(urlValue);
      // The scheme and host are compared exactly. Any explicit port, even :443, and any user info,
      // query or fragment is rejected.
      if (!Equality.areEqual(url.getScheme(), "https") || !Equality.areEqual(url.getHost(), "models.example") || url.getPort() != -1 || url.getRawUserInfo() != null || url.getRawQuery() != null || url.getRawFragment() != null) {
         Require.fail("Untrusted model URL");
      } else {
         String path = url.getRawPath();
         // The path must be a single segment after /ingest/models/ that starts with a letter or
         // digit and has at most 121 characters. Because the raw path is matched, slashes and
         // percent escapes fail. Example: /ingest/models/border-v3.tflite passes, while
         // /ingest/models/../x fails.
         Pattern pathPattern = Pattern.compile("/ingest/models/[A-Za-z0-9][A-Za-z0-9._-]{0,120}");
         if (!pathPattern.matcher(path).matches()) {
            Require.fail("Untrusted model URL");
         }

      }
   }

   public static byte[] compressImageToBytes(File photoFile, int maxEdge) {
      try {
         // maxEdge must be between 1 and 2048, which also keeps the sampling loop in
         // decodeScaledBitmap aiming at a positive size.
         if (maxEdge < 1 || maxEdge >= 2049) {
            Require.fail("Failed requirement.");
            return null;
         }

         Bitmap bitmap = decodeScaledBitmap(photoFile, maxEdge);

         try {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            // JPEG at quality 85, with the encoded bytes capped at 4 MiB.
            FilterOutputStream out = new LimitedOutputStream(buffer, 4194304L);

            try {
               if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out)) {
                  throw new IllegalArgumentException("Failed requirement.");
               }
            } catch (Throwable e) {
               Closeables.closeSuppressed(out, e);
               throw e;
            }

            // Closing flushes the filter stream before the buffer is read.
            out.close();
            byte[] bytes = buffer.toByteArray();
            return bytes;
         } finally {
            // The bitmap is freed whether or not encoding succeeded.
            bitmap.recycle();
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public static String normalizeAppVersion(String value) {
      // Accepts MAJOR.MINOR.PATCH, each part up to six digits with no leading zero, optionally
      // followed by +build metadata. Pre-release tags fail. Example: 2.14.0+45 matches, while
      // 02.1.0 and 2.14.0-beta do not.
      Pattern semVerPattern = Pattern.compile("^(0|[1-9][0-9]{0,5})\\.(0|[1-9][0-9]{0,5})\\.(0|[1-9][0-9]{0,5})(?:\\+[0-9A-Za-z.-]+)?$");
      Matcher matcher = semVerPattern.matcher(value);
      ScanHttpClient match;
      if (matcher.matches()) {
         match = new ScanHttpClient(matcher, value);
      } else {
         match = null;
      }

      if (match != null) {
          // The indices 1, 2 and 3 are each mapped through the lambda that holds the match, then
          // joined with dots.
          return SetConversions.joinToString(Arrays.asList(1, 2, 3), ".", null, null, new CapturingLambda(3, match), 30);
       } else {
          Checks.fail("Invalid app version");
          return null;
       }
   }

   @Override
   public Object createEmptyState() {
      return new EmptyState(false);
   }

   @Override
   public int getVersion() {
      return 2;
   }

   @Override
   public Object convertInput(Object input) {
      // Casts the input to LegacyRect, so any other type fails with ClassCastException. The four
      // edges are copied in left, top, right, bottom order.
      LegacyRect rect = (LegacyRect)input;
      SettingsRecord record = new SettingsRecord(rect.left, rect.top, rect.right, rect.bottom);
      List extras = rect.extras;
      // A null extras list is replaced by an empty list, so the sorter never receives null.
      ListSorter.sort(extras == null ? new ArrayList<>() : extras, new JsonValidators(19));
      return record;
   }

   /**
    * Binds each listed class to an encoder. The non-Payload classes share
    * FallbackEncoder.INSTANCE, and each Payload class gets its own adapter.
    */
   public void registerTypeAdapters(ContextBinder binder) {
      binder.withSerializer(PreconditionChecker.class, FallbackEncoder.INSTANCE);
      binder.withSerializer(ChannelBuilder.class, FallbackEncoder.INSTANCE);
      binder.withSerializer(UserSessionFactory.class, FallbackEncoder.INSTANCE);
      binder.withSerializer(Payload31.class, ExtendedCastValidator.INSTANCE);
      binder.withSerializer(Payload34.class, Uk2TypeRegistrar.INSTANCE);
      binder.withSerializer(CancelHelper.class, FallbackEncoder.INSTANCE);
      binder.withSerializer(ParcelReader.class, FallbackEncoder.INSTANCE);
      binder.withSerializer(IoUtils.class, FallbackEncoder.INSTANCE);
      binder.withSerializer(FileUtils2.class, FallbackEncoder.INSTANCE);
      binder.withSerializer(Payload60.class, ReflectionShortRegistrar.INSTANCE);
      binder.withSerializer(Payload82.class, ReflectionRegistrar.INSTANCE);
      binder.withSerializer(ResultFields.class, FallbackEncoder.INSTANCE);
      binder.withSerializer(Payload103.class, UserTypeAdapter.INSTANCE);
      binder.withSerializer(DebugLogger.class, FallbackEncoder.INSTANCE);
      binder.withSerializer(Payload120.class, CodecRegistrar.INSTANCE);
      binder.withSerializer(Payload128.class, TypeBridge.INSTANCE);
      binder.withSerializer(Ranges.class, FallbackEncoder.INSTANCE);
      binder.withSerializer(Payload132.class, ClassCastValidator.INSTANCE);
   }

   @Override
   public String extractId(Object obj) {
      // Every object passed in must be Identified. Any other type fails with ClassCastException.
      return ((Identified) obj).id;
   }

   @Override
   public Object create(ServiceLocator registry) {
      switch (this.kind) {
         case 2: {
            // The Executor is fetched from the registry and cast directly.
            Object service = registry.getService(Executor.class);
            Executor executor = (Executor) service;
            return new ExecutorDispatcher(executor);
         }
         case 19: {
            RequiredComponent required = (RequiredComponent) registry.getService(RequiredComponent.class);
            return new DependentComponent(0);
         }
         default: {
            // The Provider itself, not a resolved AppHelpers, is passed to LazyAppHelpers.
            Provider lazy = registry.getProvider(AppHelpers.class);
            return new LazyAppHelpers(lazy);
         }
      }
   }

   /**
    * Synchronizing on this instance guards the check-then-create of the shared static field. The
    * application context is stored rather than the wrapper passed in.
    */
   public synchronized NotificationClient getInstance(ContextWrapper context) throws Exception {
      NotificationClient settingsStore = NotificationClient.factory.instance;
      if (settingsStore == null) {
           settingsStore = new NotificationClient(Objects.requireNonNull(context.getApplicationContext()));
           NotificationClient.factory.instance = settingsStore;
      }
      return settingsStore;
   }

    /**
     * Double-checked creation: an unlocked read first, then a second read under the lock, so the
     * database is opened once. A null from DatabaseFactory.open fails at requireNonNull.
     */
    public DatabaseHolder getDatabase(Context context) {
       DatabaseHolder instance = DatabaseHolder.instance;
      if (instance == null) {
         DatabaseHolder helper;
         synchronized (this) {
            helper = DatabaseHolder.instance;
            if (helper == null) {
               helper = new DatabaseHolder(Objects.requireNonNull(DatabaseFactory.open(context)));
               DatabaseHolder.instance = helper;
            }
         }
         return helper;
      }

       return instance;
    }

   public synchronized ModelStore getModelGenerationStore(Context context) {
      try {
         ModelStore store = ModelUpdateManager.sharedCache;
         if (store == null) {
            // The store lives in the canonical no-backup directory, is created once and is cached
            // in ModelUpdateManager.sharedCache. An IOException from getCanonicalFile is rethrown
            // through sneakyThrow.
            File noBackupDir = context.getNoBackupFilesDir().getCanonicalFile();
            File rootDir = new File(noBackupDir, "scanner-model-generations");
            store = new ModelStore(rootDir);
            ModelUpdateManager.sharedCache = store;
         }

         return store;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public void invoke(ErrorReporter errorRegistry, Callback callback) {
      // Always reports success with a null result and leaves errorRegistry untouched.
      callback.success(null);
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The generic cast is erased, so the throwable is rethrown as-is. The RuntimeException
      // return type only lets callers write throw sneakyThrow(...).
      throw (T) thrown;
   }
}

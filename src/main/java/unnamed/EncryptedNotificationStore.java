/*
 * Keeps a JSON object of notifications encrypted in one file under the app's no-backup directory.
 * The constructor opens the Android key store and sets up an atomic file. It also sets up a cipher
 * whose key comes lazily from key() and whose byte array is derived from the alias.
 * saveNotifications and loadNotifications are synchronized on the store and check the file paths
 * first. They then encrypt and write, or read and decrypt, the whole file.
 */
package unnamed;

import android.content.Context;
import android.util.AtomicFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.List;
import java.util.Objects;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.security.GeneralSecurityException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

import org.json.JSONException;
import org.json.JSONObject;

public final class EncryptedNotificationStore {

    public final AtomicFile notificationsStore;
    public final KeyStore keyStore;
    public final File notificationsFile;
    public final File noBackupDir;
    public final String fileAlias;
    public final EncryptedCipher cipher;


    public EncryptedNotificationStore(Context context) throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        // The directory is made canonical so the parent comparison in verifyFilePaths still
        // matches when the path holds links or relative parts.
        this.noBackupDir = context.getNoBackupFilesDir().getCanonicalFile();
        this.notificationsFile = new File(this.noBackupDir, "bulkbuildr-notifications.v1");
        this.notificationsStore = new AtomicFile(this.notificationsFile);
        // The alias is the package name, a dot and the file name, so different packages use
        // different key-store entries.
        this.fileAlias = StringFormatter.concat(context.getPackageName(), ".", "bulkbuildr-notifications.v1");
        KeyStore instance = KeyStore.getInstance("AndroidKeyStore");
        // Loading with a null parameter readies the Android key store before any key lookup.
        instance.load(null);
        this.keyStore = instance;
        this.cipher = new EncryptedCipher(new MethodReference(0, this, EncryptedNotificationStore.class, "key", "key()Ljavax/crypto/SecretKey;", 0, 0, 1),
                Objects.requireNonNull(this.fileAlias.concat("|https://notifications.example").getBytes(Charsets.DEFAULT)), 16, false);
    }

    /**
     * Covers the main file and the .bak and .new siblings that AtomicFile can create next to it.
     */
    public final void verifyFilePaths() throws IOException {
        File[] files = new File[3];
        File file = this.notificationsFile;
        File backup = new File(file.getPath() + ".bak");
        files[0] = file;
        files[1] = backup;
        files[2] = new File(file.getPath() + ".new");

        // Every store file must be a regular file directly inside the no-backup directory
        for (File candidate : (List<File>) ListUtils.listOf(files)) {
            // A file that does not exist yet still passes: isSymbolicLink is false for a missing
            // path, and getCanonicalFile works on the path alone.
            if (Files.isSymbolicLink(candidate.toPath()) || !Equality.areEqual(candidate.getCanonicalFile().getParentFile(), this.noBackupDir)) {
                Checks.fail("Check failed.");
                break;
            }
        }
    }

    /**
     * The whole JSON text is encrypted in one piece and written through AtomicFile, so a reader
     * sees either the old file or the complete new one.
     */
    public final synchronized void saveNotifications(JSONObject notifications) throws IOException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        this.verifyFilePaths();
        EncryptedCipher cipher = this.cipher;
        String json = notifications.toString();
        json.getClass();
        byte[] bytes = json.getBytes(Charsets.DEFAULT);
        bytes.getClass();
        byte[] encrypted = cipher.encrypt(bytes);
        FileOutputStream stream = this.notificationsStore.startWrite();

        try {
            stream.write(encrypted);
            this.notificationsStore.finishWrite(stream);
        } catch (Exception e) {
            // failWrite drops the partial output and keeps the previous file before the error is
            // rethrown to the caller.
            this.notificationsStore.failWrite(stream);
            throw e;
        }

    }

    /**
     * The AES key under fileAlias in the Android key store, made on first use (256 bits, GCM, no
     * padding). Key-store failures surface as IllegalStateException.
     */
    public final SecretKey key() {
        try {
            SecretKey existing = (SecretKey) this.keyStore.getKey(this.fileAlias, null);
            if (existing != null) {
                return existing;
            }
            KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            generator.init(new KeyGenParameterSpec.Builder(this.fileAlias,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setKeySize(256)
                    .build());
            return generator.generateKey();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The saved notification JSON, or null when nothing was saved yet. */
    public final synchronized JSONObject loadNotifications() throws IOException, GeneralSecurityException, JSONException {
        this.verifyFilePaths();
        // AtomicFile restores from .bak when that file is present, so either file counts as saved
        // data.
        if (!this.notificationsFile.exists() && !new File(this.notificationsFile.getPath() + ".bak").exists()) {
            return null;
        }
        // The full file contents are decrypted at once, and the plaintext is parsed with the same
        // charset used when saving.
        byte[] plain = this.cipher.decrypt(this.notificationsStore.readFully());
        return new JSONObject(new String(plain, Charsets.DEFAULT));
    }
}

package unnamed;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.AtomicFile;

import java.io.File;
import java.io.FileOutputStream;
import java.security.KeyStore;
import java.time.Instant;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

/**
 * The signed-in session kept across runs (SharedAuthHost.keys()): the session's account map, AES-GCM
 * encrypted under a key of the Android key store, in the no-backup directory, written through
 * AtomicFile, as EncryptedNotificationStore keeps the notification state. As a Function0 it is its
 * cipher's key source.
 */
public final class KeyMaterial implements Function0<SecretKey> {
    public final AtomicFile file;
    public final String alias;
    public final EncryptedCipher cipher;

    public KeyMaterial(Context context) {
        this.file = new AtomicFile(new File(context.getNoBackupFilesDir(), "bulkbuildr-session.v1"));
        this.alias = context.getPackageName().concat(".bulkbuildr-session.v1");
        this.cipher = new EncryptedCipher(this, alias.getBytes(Charsets.DEFAULT), 16, false);
    }

    // The AES key under alias, made on first use; key-store failures surface as IllegalStateException.
    @Override
    public SecretKey invoke() {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            SecretKey existing = (SecretKey) keyStore.getKey(alias, null);
            if (existing != null) {
                return existing;
            }
            KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            generator.init(new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setKeySize(256)
                    .build());
            return generator.generateKey();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public synchronized void save(UserSession session) throws Exception {
        byte[] sealed = cipher.encrypt(new JSONObject(session.toMap()).toString().getBytes(Charsets.DEFAULT));
        FileOutputStream stream = file.startWrite();
        try {
            stream.write(sealed);
            file.finishWrite(stream);
        } catch (Exception e) {
            file.failWrite(stream);
            throw e;
        }
    }

    // The stored session, or null when none is stored; one that is unreadable, invalid or expired
    // throws.
    public synchronized UserSession load() throws Exception {
        if (!file.getBaseFile().exists() && !new File(file.getBaseFile().getPath() + ".bak").exists()) {
            return null;
        }
        byte[] plain = cipher.decrypt(file.readFully());
        JSONObject json = new JSONObject(new String(plain, Charsets.DEFAULT));
        return UserSessionFactory.fromAccountMap(AppleAuthClient.jsonToMap(json), Instant.now());
    }

    public synchronized void clear() {
        file.delete();
    }

    // Drops a stored session that can no longer be used (expired or unreadable).
    public synchronized void refresh() {
        try {
            load();
        } catch (Exception e) {
            clear();
        }
    }

    // The stored session; having none stored throws too (bootstrap, DispatchTask kind 6, then
    // goes on signed out).
    public UserSession requireSession() throws Exception {
        UserSession session = load();
        if (session == null) {
            throw new IllegalStateException("No stored session");
        }
        return session;
    }
}

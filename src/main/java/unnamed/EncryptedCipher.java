package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Here it plays the Play services telemetry object whose counter CallbackAdapter (kinds other than
 * 0) sets when a task fails.
 */
public final class EncryptedCipher {
    public final AtomicLong counter = new AtomicLong();
    // It also plays emoji2's EmojiProcessor (StateObserver): the loaded metadata, the span factory
    // and the config options it works with.
    public CameraSession metadata;
    public CaseFunction spanFactory;
    public Object options;

    public EncryptedCipher() {
    }

    public EncryptedCipher(CameraSession metadata, CaseFunction spanFactory, Object options) {
        this.metadata = metadata;
        this.spanFactory = spanFactory;
        this.options = options;
    }

    // It also plays the app's AES-GCM cipher (EncryptedNotificationStore): the key comes from
    // keySource on every use, associatedData is bound to every ciphertext, tagLength is the GCM tag
    // in bytes. A ciphertext is the 12-byte IV followed by the sealed bytes.
    public kotlin.jvm.functions.Function0 keySource;
    public byte[] associatedData;
    public int tagLength;
    // Kept as given (false from the notification store); no path of the app reads it.
    public boolean flag;

    public EncryptedCipher(kotlin.jvm.functions.Function0 keySource, byte[] associatedData, int tagLength, boolean flag) {
        this.keySource = keySource;
        this.associatedData = associatedData;
        this.tagLength = tagLength;
        this.flag = flag;
    }

    public byte[] encrypt(byte[] plain) throws java.security.InvalidKeyException, java.security.NoSuchAlgorithmException,
            javax.crypto.BadPaddingException, javax.crypto.IllegalBlockSizeException, javax.crypto.NoSuchPaddingException {
        javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/GCM/NoPadding");
        // The key store picks a fresh IV for every encryption.
        cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, (javax.crypto.SecretKey) keySource.invoke());
        cipher.updateAAD(associatedData);
        byte[] sealed = cipher.doFinal(plain);
        byte[] iv = cipher.getIV();
        byte[] out = new byte[iv.length + sealed.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(sealed, 0, out, iv.length, sealed.length);
        return out;
    }

    public byte[] decrypt(byte[] data) throws java.security.GeneralSecurityException {
        if (data.length < 12 + tagLength) {
            throw new javax.crypto.AEADBadTagException("Ciphertext too short.");
        }
        javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(javax.crypto.Cipher.DECRYPT_MODE, (javax.crypto.SecretKey) keySource.invoke(),
                new javax.crypto.spec.GCMParameterSpec(tagLength * 8, data, 0, 12));
        cipher.updateAAD(associatedData);
        return cipher.doFinal(data, 12, data.length - 12);
    }
}

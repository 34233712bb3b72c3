package crypto;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES for the HTTP body: AES/ECB/PKCS5Padding, cipher text carried as Base64 (Base64Codec).
 * The key is the UTF-8 bytes of the key text, zero-padded on the right to 16 bytes (to 24 or 32
 * when longer; anything past 32 bytes is cut off).
 */
public class AesCipher {
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    /** Encrypts the UTF-8 bytes of plainText; returns Base64 cipher text. */
    public static String encrypt(String plainText, String key) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, keySpec(key));
            return Base64Codec.encode(cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("AES encrypt failed", e);
        }
    }

    /** Decrypts Base64 cipher text made by encrypt; returns the UTF-8 plain text. */
    public static String decrypt(String cipherText, String key) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, keySpec(key));
            return new String(cipher.doFinal(Base64Codec.decode(cipherText)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new IllegalStateException("AES decrypt failed", e);
        }
    }

    static SecretKeySpec keySpec(String key) {
        byte[] bytes = key.getBytes(StandardCharsets.UTF_8);
        int length = bytes.length <= 16 ? 16 : bytes.length <= 24 ? 24 : 32;
        return new SecretKeySpec(Arrays.copyOf(bytes, length), "AES");
    }
}

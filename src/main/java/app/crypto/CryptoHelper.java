/*
 * Encrypts and decrypts strings with AES in GCM mode and produces Base64 text that starts with a
 * fresh random 12-byte IV. Both directions derive the same key on every call by hashing fixed text
 * with SHA-256. encode is a second name for encrypt, and decrypt splits the IV off the decoded
 * bytes before checking and opening the rest.
 */
package app.crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Text form of the backup and export files: AES-GCM over the UTF-8 JSON with the app's key, written
 * as Base64 of a 12-byte IV followed by the cipher text.
 */
public final class CryptoHelper {
    /**
     * This is the usual GCM nonce size. decrypt relies on the same constant to split its input.
     */
    private static final int IV_LENGTH = 12;

    private CryptoHelper() {
    }

    private static SecretKeySpec key() throws GeneralSecurityException {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest("it.wellelix.backup".getBytes(StandardCharsets.UTF_8));
        // A SHA-256 digest is 32 bytes long, so this is an AES-256 key.
        return new SecretKeySpec(digest, "AES");
    }

    public static String encrypt(String text) throws GeneralSecurityException {
        byte[] iv = new byte[IV_LENGTH];
        // Each call draws a new random IV. Reusing an IV with the same GCM key breaks the mode's
        // guarantees, and a fresh IV also makes equal texts encrypt to different outputs.
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // 128 is the tag length in bits. doFinal appends the 16-byte tag after the cipher text.
        cipher.init(Cipher.ENCRYPT_MODE, key(), new GCMParameterSpec(128, iv));
        byte[] sealed = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        byte[] out = new byte[iv.length + sealed.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        // The layout is the IV followed by the cipher text and its tag. For example, a 5-byte text
        // gives 12 + 5 + 16 = 33 bytes, which Base64 turns into 44 characters.
        System.arraycopy(sealed, 0, out, iv.length, sealed.length);
        // NO_WRAP keeps the whole output on one line.
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    /** Same form as encrypt; used for the local backup file. */
    public static String encode(String text) throws GeneralSecurityException {
        return encrypt(text);
    }

    /** Reverses encrypt; surrounding whitespace (the line breaks a file read adds) is ignored. */
    public static String decrypt(String text) throws GeneralSecurityException {
        // Malformed Base64 throws IllegalArgumentException here, not GeneralSecurityException.
        byte[] in = Base64.decode(text.trim(), Base64.DEFAULT);
        // Input this short cannot hold any cipher text. A real output is always at least 28 bytes
        // (IV plus tag), and shorter input that passes this check fails at the tag check instead.
        if (in.length <= IV_LENGTH) throw new GeneralSecurityException("Not a backup text");
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // The IV is taken from the first IV_LENGTH bytes of the decoded input.
        cipher.init(Cipher.DECRYPT_MODE, key(), new GCMParameterSpec(128, in, 0, IV_LENGTH));
        // doFinal verifies the tag first. A different key or altered bytes throw
        // AEADBadTagException, which is a GeneralSecurityException.
        return new String(cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH), StandardCharsets.UTF_8);
    }
}

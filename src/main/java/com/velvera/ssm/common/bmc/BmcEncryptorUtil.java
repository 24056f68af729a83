/*
 * Encrypts and decrypts files and strings with AES in CBC mode, keyed by a password. Every public
 * method funnels into encrypt or decrypt, which share one format: a fresh random 16-byte IV
 * followed by the padded ciphertext. String forms wrap that format in Base64 and use UTF-8 for the
 * text. File forms read the whole source into memory and create or overwrite the destination.
 */
package com.velvera.ssm.common.bmc;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class BmcEncryptorUtil {
    /**
     * PKCS5 padding rounds the body up to a whole 16-byte block, and adds a full extra block when
     * the input is already aligned.
     */
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final int IV_LENGTH = 16;
    private static final SecureRandom RANDOM = new SecureRandom();

    private BmcEncryptorUtil() {
    }

    /**
     * Reads the whole source and writes the IV plus ciphertext; the destination is created or
     * truncated.
     */
    public static void encryptFileByCipher_AES_CBC(String password, String srcPath, String destPath)
            throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException, IOException {
        byte[] encrypted = encrypt(password, Files.readAllBytes(Paths.get(srcPath)));
        Files.write(Paths.get(destPath), encrypted);
    }

    public static void decryptFileByCipher_AES_CBC(String password, String srcPath, String destPath)
            throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException, IOException {
        byte[] plain = decrypt(password, Files.readAllBytes(Paths.get(srcPath)));
        Files.write(Paths.get(destPath), plain);
    }

    /**
     * Example: a 5-character ASCII string pads to 16 bytes, and the 16-byte IV in front makes 32
     * bytes, which Base64 renders as 44 characters.
     */
    public static String encryptStringByCipher_AES_CBC(String password, String plain)
            throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        return Base64.getEncoder().encodeToString(encrypt(password, plain.getBytes(StandardCharsets.UTF_8)));
    }

    public static String decryptStringByCipher_AES_CBC(String password, String encrypted)
            throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        byte[] plain = decrypt(password, Base64.getDecoder().decode(encrypted.trim()));
        return new String(plain, StandardCharsets.UTF_8);
    }

    private static byte[] encrypt(String password, byte[] plain)
            throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        // A new IV on each call means the same password and text give different output each time;
        // decrypt recovers the IV from the first 16 bytes.
        byte[] iv = new byte[IV_LENGTH];
        RANDOM.nextBytes(iv);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, key(password), new IvParameterSpec(iv));
        byte[] body = cipher.doFinal(plain);
        // copyOf puts the IV at the front and leaves room for the body, which arraycopy then fills
        // from offset 16.
        byte[] out = Arrays.copyOf(iv, IV_LENGTH + body.length);
        System.arraycopy(body, 0, out, IV_LENGTH, body.length);
        return out;
    }

    private static byte[] decrypt(String password, byte[] data)
            throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        // Shorter input cannot hold an IV. After this check, a wrong password usually surfaces as
        // BadPaddingException from doFinal, though it can also yield garbage bytes.
        if (data.length < IV_LENGTH) {
            throw new IllegalBlockSizeException("Encrypted data shorter than its IV");
        }
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, key(password), new IvParameterSpec(data, 0, IV_LENGTH));
        return cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
    }

    /**
     * SHA-256 of the UTF-8 password gives 32 bytes, so the cipher runs as AES-256, and the same
     * password always yields the same key.
     */
    private static SecretKeySpec key(String password) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(digest, "AES");
    }
}

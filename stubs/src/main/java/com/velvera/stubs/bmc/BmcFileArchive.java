/*
 * Part of the stand-in for a BMC (the real BMC is a device, not available here): the archive format
 * of the BMC's OEM file export/import. A set of files is a POSIX ustar archive inside gzip, each file
 * at the top level under its name; the archive is encrypted with AES/CBC/PKCS5Padding, key = SHA-256
 * of the token's UTF-8 bytes, written as a 16-byte random IV followed by the ciphertext.
 */
package com.velvera.stubs.bmc;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class BmcFileArchive {
    private static final int BLOCK = 512;

    private BmcFileArchive() {
    }

    static byte[] pack(Map<String, byte[]> files, String token) throws IOException, GeneralSecurityException {
        return encrypt(tarGz(files), token);
    }

    static Map<String, byte[]> unpack(byte[] data, String token) throws IOException, GeneralSecurityException {
        return untarGz(decrypt(data, token));
    }

    static byte[] tarGz(Map<String, byte[]> files) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (OutputStream out = new GZIPOutputStream(bytes)) {
            long now = System.currentTimeMillis() / 1000;
            for (Map.Entry<String, byte[]> file : files.entrySet()) {
                byte[] content = file.getValue();
                byte[] header = new byte[BLOCK];
                putText(header, 0, 100, file.getKey());
                putOctal(header, 100, 8, 0644);
                putOctal(header, 108, 8, 0);
                putOctal(header, 116, 8, 0);
                putOctal(header, 124, 12, content.length);
                putOctal(header, 136, 12, now);
                header[156] = '0';
                putText(header, 257, 6, "ustar");
                putText(header, 263, 2, "00");
                putText(header, 265, 32, "root");
                putText(header, 297, 32, "root");
                Arrays.fill(header, 148, 156, (byte) ' ');
                long sum = 0;
                for (byte b : header) {
                    sum += b & 0xff;
                }
                putOctal(header, 148, 7, sum);
                out.write(header);
                out.write(content);
                out.write(new byte[(BLOCK - content.length % BLOCK) % BLOCK]);
            }
            out.write(new byte[2 * BLOCK]);
        }
        return bytes.toByteArray();
    }

    /** Regular files only; a name is reduced to its last path segment. */
    static Map<String, byte[]> untarGz(byte[] data) throws IOException {
        Map<String, byte[]> files = new LinkedHashMap<>();
        try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(data))) {
            byte[] header = new byte[BLOCK];
            while (readFully(in, header) && !isZero(header)) {
                String name = getText(header, 0, 100);
                String prefix = getText(header, 345, 155);
                if (!prefix.isEmpty()) {
                    name = prefix + "/" + name;
                }
                long size = Long.parseLong("0" + getText(header, 124, 12).trim(), 8);
                byte[] content = new byte[(int) size];
                if (!readFully(in, content)) {
                    throw new IOException("truncated tar entry " + name);
                }
                in.readNBytes((int) ((BLOCK - size % BLOCK) % BLOCK));
                char type = (char) header[156];
                if (type == '0' || type == 0) {
                    files.put(name.substring(name.lastIndexOf('/') + 1), content);
                }
            }
        }
        return files;
    }

    static byte[] encrypt(byte[] plain, String token) throws GeneralSecurityException {
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key(token), new IvParameterSpec(iv));
        byte[] encrypted = cipher.doFinal(plain);
        byte[] result = Arrays.copyOf(iv, iv.length + encrypted.length);
        System.arraycopy(encrypted, 0, result, iv.length, encrypted.length);
        return result;
    }

    static byte[] decrypt(byte[] data, String token) throws GeneralSecurityException {
        if (data.length < 16) {
            throw new GeneralSecurityException("encrypted file shorter than its IV");
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, key(token), new IvParameterSpec(data, 0, 16));
        return cipher.doFinal(data, 16, data.length - 16);
    }

    private static SecretKeySpec key(String token) throws GeneralSecurityException {
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(token.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(hash, "AES");
    }

    private static void putText(byte[] header, int offset, int length, String text) {
        byte[] b = text.getBytes(StandardCharsets.UTF_8);
        if (b.length > length) {
            throw new IllegalArgumentException("tar field too long: " + text);
        }
        System.arraycopy(b, 0, header, offset, b.length);
    }

    private static void putOctal(byte[] header, int offset, int length, long value) {
        String s = Long.toOctalString(value);
        putText(header, offset, length - 1, "0".repeat(Math.max(0, length - 1 - s.length())) + s);
    }

    private static String getText(byte[] header, int offset, int length) {
        int end = offset;
        while (end < offset + length && header[end] != 0) {
            end++;
        }
        return new String(header, offset, end - offset, StandardCharsets.UTF_8);
    }

    private static boolean readFully(InputStream in, byte[] buf) throws IOException {
        return in.readNBytes(buf, 0, buf.length) == buf.length;
    }

    private static boolean isZero(byte[] block) {
        for (byte b : block) {
            if (b != 0) {
                return false;
            }
        }
        return true;
    }
}

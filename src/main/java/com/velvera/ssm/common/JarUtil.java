package com.velvera.ssm.common;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Minimal gzip-compressed ustar writer and reader. Entries written are flat regular files named by
 * file name only.
 */
public class JarUtil {
    /**
     * Tar headers and data both occupy whole 512-byte blocks.
     */
    private static final int BLOCK = 512;

    private JarUtil() {
    }

    public static void tar(String tarGzPath, File... files) throws IOException {
        try (OutputStream out = new GZIPOutputStream(new BufferedOutputStream(new FileOutputStream(tarGzPath)))) {
            for (File file : files) {
                // Each file is read fully into memory before it is written.
                byte[] data = Files.readAllBytes(file.toPath());
                // lastModified is in milliseconds and tar stores seconds, e.g. 1500123 becomes
                // 1500.
                out.write(header(file.getName(), data.length, file.lastModified() / 1000));
                out.write(data);
                // Pads data to a whole block: 1000 bytes give rest 488 and 24 zero bytes of
                // padding.
                int rest = data.length % BLOCK;
                if (rest != 0) {
                    out.write(new byte[BLOCK - rest]);
                }
            }
            // Two zero blocks mark the end of the archive.
            out.write(new byte[2 * BLOCK]);
        }
    }

    public static void untar(String tarGzPath, String destFolder) throws IOException {
        Path dest = Paths.get(destFolder).toAbsolutePath().normalize();
        Files.createDirectories(dest);
        try (InputStream in = new GZIPInputStream(new BufferedInputStream(new FileInputStream(tarGzPath)))) {
            byte[] header = new byte[BLOCK];
            // Stops at the first all-zero header or at a clean end of stream.
            while (readBlock(in, header) && !isZero(header)) {
                String name = text(header, 0, 100);
                // The ustar prefix field holds the leading part of names longer than 100 bytes.
                String prefix = text(header, 345, 155);
                if (!prefix.isEmpty()) {
                    name = prefix + "/" + name;
                }
                long size = octal(header, 124, 12);
                char type = (char) header[156];
                // Normalizing before the check rejects entries such as "../x" that resolve outside
                // dest.
                Path target = dest.resolve(name).normalize();
                if (!target.startsWith(dest)) {
                    throw new IOException("Archive entry outside the destination: " + name);
                }
                if (type == '5') {
                    Files.createDirectories(target);
                } else if (type == '0' || type == 0) {
                    Files.createDirectories(target.getParent());
                    try (OutputStream out = new BufferedOutputStream(Files.newOutputStream(target))) {
                        copy(in, out, size);
                    }
                } else {
                    // Data of other entry types is still consumed so the next header stays
                    // block-aligned.
                    copy(in, OutputStream.nullOutputStream(), size);
                }
                // Skips the zero padding after the data, e.g. 1000 bytes are followed by 24.
                long rest = size % BLOCK;
                if (rest != 0) {
                    copy(in, OutputStream.nullOutputStream(), BLOCK - rest);
                }
            }
        }
    }

    private static byte[] header(String name, long size, long mtime) throws IOException {
        byte[] h = new byte[BLOCK];
        byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
        // Only the 100-byte name field is filled, never the prefix, so longer UTF-8 names are
        // refused.
        if (nameBytes.length > 100) {
            throw new IOException("File name too long for a tar entry: " + name);
        }
        System.arraycopy(nameBytes, 0, h, 0, nameBytes.length);
        // Mode 0644, owner and group 0, type '0' for a regular file.
        putOctal(h, 100, 8, 0644);
        putOctal(h, 108, 8, 0);
        putOctal(h, 116, 8, 0);
        putOctal(h, 124, 12, size);
        putOctal(h, 136, 12, mtime);
        h[156] = '0';
        put(h, 257, "ustar\0");
        put(h, 263, "00");
        // The checksum is summed with its own field set to spaces, as tar requires.
        Arrays.fill(h, 148, 156, (byte) ' ');
        long sum = 0;
        for (byte b : h) {
            sum += b & 0xFF;
        }
        // Six octal digits, then NUL and space, fill the 8-byte checksum field.
        put(h, 148, String.format("%06o", sum));
        h[154] = 0;
        h[155] = ' ';
        return h;
    }

    private static void putOctal(byte[] h, int offset, int length, long value) {
        // length-1 digits leave the last byte as the zero terminator. The size field holds 11
        // octal digits.
        put(h, offset, String.format("%0" + (length - 1) + "o", value));
    }

    private static void put(byte[] h, int offset, String s) {
        byte[] bytes = s.getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(bytes, 0, h, offset, bytes.length);
    }

    private static String text(byte[] h, int offset, int length) {
        int end = offset;
        // Reads up to the first NUL or the end of the field.
        while (end < offset + length && h[end] != 0) {
            end++;
        }
        return new String(h, offset, end - offset, StandardCharsets.UTF_8);
    }

    private static long octal(byte[] h, int offset, int length) {
        String s = text(h, offset, length).trim();
        // A blank field reads as 0. Anything else is parsed in base 8.
        return s.isEmpty() ? 0 : Long.parseLong(s, 8);
    }

    private static boolean readBlock(InputStream in, byte[] block) throws IOException {
        // readNBytes returns 0 only at end of stream. A short block means a truncated archive.
        int n = in.readNBytes(block, 0, BLOCK);
        if (n == 0) {
            return false;
        }
        if (n < BLOCK) {
            throw new EOFException("Truncated tar archive");
        }
        return true;
    }

    private static boolean isZero(byte[] block) {
        for (byte b : block) {
            if (b != 0) {
                return false;
            }
        }
        return true;
    }

    private static void copy(InputStream in, OutputStream out, long count) throws IOException {
        byte[] buf = new byte[8192];
        long left = count;
        while (left > 0) {
            // min keeps the count within the buffer, so the int cast cannot overflow.
            int n = in.read(buf, 0, (int) Math.min(buf.length, left));
            if (n < 0) {
                throw new EOFException("Truncated tar archive");
            }
            out.write(buf, 0, n);
            left -= n;
        }
    }
}

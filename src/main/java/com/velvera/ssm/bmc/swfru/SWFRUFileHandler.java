package com.velvera.ssm.bmc.swfru;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

/**
 * Reads and writes the FRUs in a SW FRU file.
 * <p>
 * Layout: the file is 0x10000 bytes, 256 FRU slots of 256 bytes each; FRU n (0 to 255, the index byte read as
 * unsigned) occupies bytes n * 0x100 to n * 0x100 + 0xFF. A shorter file reads as if padded with zeros; writing
 * always stores the full 0x10000 bytes.
 */
public class SWFRUFileHandler {
    private static final int FRU_SIZE = 0x100;
    private static final int FRU_COUNT = 0x100;
    private static final int FILE_SIZE = FRU_SIZE * FRU_COUNT;

    private final Path path;
    private final byte[] content = new byte[FILE_SIZE];

    public SWFRUFileHandler(Path path) throws IOException {
        this.path = path;
        byte[] fileContent = Files.readAllBytes(path);
        System.arraycopy(fileContent, 0, content, 0, Math.min(fileContent.length, FILE_SIZE));
    }

    /**
     * @return a copy of the 256 bytes of FRU fruIndex
     */
    public byte[] read(byte fruIndex) {
        int offset = (fruIndex & 0xFF) * FRU_SIZE;
        return Arrays.copyOfRange(content, offset, offset + FRU_SIZE);
    }

    /**
     * Replaces FRU fruIndex with data, zero-filling the rest of its slot, and saves the file.
     *
     * @throws IllegalArgumentException if data is longer than a FRU slot
     */
    public void write(byte fruIndex, byte[] data) throws IOException {
        if (data.length > FRU_SIZE) {
            throw new IllegalArgumentException("SW FRU data is " + data.length + " bytes, at most " + FRU_SIZE
                    + " fit in a FRU");
        }
        int offset = (fruIndex & 0xFF) * FRU_SIZE;
        Arrays.fill(content, offset, offset + FRU_SIZE, (byte) 0);
        System.arraycopy(data, 0, content, offset, data.length);
        Files.write(path, content);
    }
}

/*
 * Holds a file image of 256 FRU slots of 256 bytes each in memory. read copies one slot out, and
 * write replaces a slot and then rewrites the whole image to the file.
 */
package com.velvera.ssm.bmc.swfru;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

public class SWFRUFileHandler {
    private static final int FRU_SIZE = 0x100;
    private static final int FRU_COUNT = 0x100;
    private static final int FILE_SIZE = FRU_SIZE * FRU_COUNT;

    private final Path path;
    private final byte[] content = new byte[FILE_SIZE];

    public SWFRUFileHandler(Path path) throws IOException {
        this.path = path;
        byte[] fileContent = Files.readAllBytes(path);
        // A shorter file leaves the rest of the image zero, and a longer one is cut at FILE_SIZE.
        System.arraycopy(fileContent, 0, content, 0, Math.min(fileContent.length, FILE_SIZE));
    }

    public byte[] read(byte fruIndex) {
        int offset = (fruIndex & 0xFF) * FRU_SIZE;
        return Arrays.copyOfRange(content, offset, offset + FRU_SIZE);
    }

    public void write(byte fruIndex, byte[] data) throws IOException {
        if (data.length > FRU_SIZE) {
            throw new IllegalArgumentException("SW FRU data is " + data.length + " bytes, at most " + FRU_SIZE
                    + " fit in a FRU");
        }
        int offset = (fruIndex & 0xFF) * FRU_SIZE;
        // Zero the slot first so bytes from a longer earlier value don't stay behind after a
        // shorter one.
        Arrays.fill(content, offset, offset + FRU_SIZE, (byte) 0);
        System.arraycopy(data, 0, content, offset, data.length);
        Files.write(path, content);
    }
}

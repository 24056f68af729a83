/*
 * SW FRU contents keyed by index 0 to 255 and kept sorted by index.
 */
package com.velvera.ssm.bmc.swfru;

import java.util.Map;
import java.util.TreeMap;

public class SWFRUData {
    private final Map<Integer, byte[]> data = new TreeMap<>();

    public void put(int fruIndex, byte[] fruData) {
        // Masking keeps the low byte, so -1 and 255 share key 255, the same way get masks.
        data.put(fruIndex & 0xFF, fruData);
    }

    public byte[] get(byte fruIndex) {
        return data.get(fruIndex & 0xFF);
    }

    public Map<Integer, byte[]> getData() {
        return data;
    }
}

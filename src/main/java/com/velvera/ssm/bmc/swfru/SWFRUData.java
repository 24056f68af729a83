package com.velvera.ssm.bmc.swfru;

import java.util.Map;
import java.util.TreeMap;

/**
 * The data of several SW FRUs, by FRU index (0 to 255).
 */
public class SWFRUData {
    private final Map<Integer, byte[]> data = new TreeMap<>();

    /**
     * @param fruIndex the FRU index; only its low byte counts, read as unsigned (so -1 is FRU 255)
     */
    public void put(int fruIndex, byte[] fruData) {
        data.put(fruIndex & 0xFF, fruData);
    }

    /**
     * @param fruIndex the FRU index, read as unsigned (0 to 255)
     * @return the data of that FRU, or null if it is not held
     */
    public byte[] get(byte fruIndex) {
        return data.get(fruIndex & 0xFF);
    }

    public Map<Integer, byte[]> getData() {
        return data;
    }
}

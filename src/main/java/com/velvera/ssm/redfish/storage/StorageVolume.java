/*
 * Mutable holder for one logical volume, with its ids, RAID type and volume type as text and its
 * size figures as primitives. Setters store values unchecked, and the primitive fields read 0
 * until they are set.
 */
package com.velvera.ssm.redfish.storage;

/** Capacity and blockSize are in bytes. */
public class StorageVolume {
    private String id;
    private String description;
    private String name;
    private String controllerId;
    /**
     * volumeId is held separately from id, and nothing here ties the two together.
     */
    private String volumeId;
    /**
     * Capacity divided by blockSize gives the block count: 1099511627776 / 512 = 2147483648, which
     * already exceeds int range. A zero blockSize makes that long division throw
     * ArithmeticException.
     */
    private long capacity;
    /**
     * A primitive int, so an unset value reads 0 and cannot be told apart from a reported zero.
     */
    private int numberofDrives;
    private String raidType;
    private String volumeType;
    private long blockSize;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getControllerId() {
        return controllerId;
    }

    public void setControllerId(String controllerId) {
        this.controllerId = controllerId;
    }

    public String getVolumeId() {
        return volumeId;
    }

    public void setVolumeId(String volumeId) {
        this.volumeId = volumeId;
    }

    public long getCapacity() {
        return capacity;
    }

    public void setCapacity(long capacity) {
        this.capacity = capacity;
    }

    public int getNumberofDrives() {
        return numberofDrives;
    }

    public void setNumberofDrives(int numberofDrives) {
        this.numberofDrives = numberofDrives;
    }

    public String getRaidType() {
        return raidType;
    }

    public void setRaidType(String raidType) {
        this.raidType = raidType;
    }

    public String getVolumeType() {
        return volumeType;
    }

    public void setVolumeType(String volumeType) {
        this.volumeType = volumeType;
    }

    public long getBlockSize() {
        return blockSize;
    }

    public void setBlockSize(long blockSize) {
        this.blockSize = blockSize;
    }
}

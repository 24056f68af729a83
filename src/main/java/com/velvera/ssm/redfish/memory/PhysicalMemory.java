/*
 * Mutable holder for one memory module's inventory and status. Every value is stored as text
 * except the location flag, and no setter validates or converts its input. Each string reads null
 * until it is set, and memoryLocationExist reads false.
 */
package com.velvera.ssm.redfish.memory;

/** Capacity is in bytes; speed is text like "2933 MHz". */
public class PhysicalMemory {
    private String description;
    /**
     * The locator text is stored as given; nothing here ties it to the slot or socket fields.
     */
    private String deviceLocator;
    private String manufacturer;
    private String partNumber;
    private String serialNumber;
    /**
     * Capacity is text, so arithmetic needs parsing first; a value such as "17179869184" exceeds
     * int range and needs Long.parseLong.
     */
    private String capacity;
    /**
     * Both widths are text, so compare them only after parsing, because as strings "8" sorts after
     * "64".
     */
    private String dataWidth;
    private String totalWidth;
    private String speed;
    private String memoryType;
    /**
     * A primitive flag, so it defaults to false and cannot be null; it is set on its own and is
     * not derived from the channel, controller, slot or socket fields.
     */
    private boolean memoryLocationExist;
    private String channel;
    private String memoryController;
    private String slot;
    private String socket;
    /**
     * State and health are free text rather than enums, so matching them is a string comparison in
     * which case matters under equals.
     */
    private String state;
    private String health;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDeviceLocator() {
        return deviceLocator;
    }

    public void setDeviceLocator(String deviceLocator) {
        this.deviceLocator = deviceLocator;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getCapacity() {
        return capacity;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    public String getDataWidth() {
        return dataWidth;
    }

    public void setDataWidth(String dataWidth) {
        this.dataWidth = dataWidth;
    }

    public String getTotalWidth() {
        return totalWidth;
    }

    public void setTotalWidth(String totalWidth) {
        this.totalWidth = totalWidth;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public String getMemoryType() {
        return memoryType;
    }

    public void setMemoryType(String memoryType) {
        this.memoryType = memoryType;
    }

    public boolean isMemoryLocationExist() {
        return memoryLocationExist;
    }

    public void setMemoryLocationExist(boolean memoryLocationExist) {
        this.memoryLocationExist = memoryLocationExist;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getMemoryController() {
        return memoryController;
    }

    public void setMemoryController(String memoryController) {
        this.memoryController = memoryController;
    }

    public String getSlot() {
        return slot;
    }

    public void setSlot(String slot) {
        this.slot = slot;
    }

    public String getSocket() {
        return socket;
    }

    public void setSocket(String socket) {
        this.socket = socket;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getHealth() {
        return health;
    }

    public void setHealth(String health) {
        this.health = health;
    }
}

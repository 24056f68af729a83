/*
 * Mutable holder for one processor's identity, topology and status. The counts and clock speed are
 * boxed Integers and everything else is text. Setters store values unchecked, so each field reads
 * null until it is set.
 */
package com.velvera.ssm.redfish.processor;

/** currentClockSpeed is in MHz. */
public class Processor {
    private String version;
    private String name;
    private String description;
    private String manufacturer;
    /**
     * Boxed, so an unset speed is null and unboxing it into an int throws. Converting to GHz needs
     * floating-point division: 2400 / 1000 in int arithmetic gives 2, not 2.4.
     */
    private Integer currentClockSpeed;
    private String socket;
    /**
     * Core and thread counts are separate values with no enforced relation, so 16 cores and 32
     * threads are both stored exactly as given.
     */
    private Integer coreCount;
    /**
     * Held as text, unlike coreCount, so comparing the two needs parsing first.
     */
    private String coreEnabled;
    private Integer threadCount;
    private String cpuId;
    private String state;
    private String health;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public Integer getCurrentClockSpeed() {
        return currentClockSpeed;
    }

    public void setCurrentClockSpeed(Integer currentClockSpeed) {
        this.currentClockSpeed = currentClockSpeed;
    }

    public String getSocket() {
        return socket;
    }

    public void setSocket(String socket) {
        this.socket = socket;
    }

    public Integer getCoreCount() {
        return coreCount;
    }

    public void setCoreCount(Integer coreCount) {
        this.coreCount = coreCount;
    }

    public String getCoreEnabled() {
        return coreEnabled;
    }

    public void setCoreEnabled(String coreEnabled) {
        this.coreEnabled = coreEnabled;
    }

    public Integer getThreadCount() {
        return threadCount;
    }

    public void setThreadCount(Integer threadCount) {
        this.threadCount = threadCount;
    }

    public String getCpuId() {
        return cpuId;
    }

    public void setCpuId(String cpuId) {
        this.cpuId = cpuId;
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

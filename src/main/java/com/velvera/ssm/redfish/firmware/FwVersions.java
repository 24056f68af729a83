/*
 * Plain holder for the firmware version strings of the backup, golden and staging BIOS, the MCU
 * capsule and its staging copy, plus a unique filename. Every field starts as an empty string, so
 * an unset value reads as "" rather than null, while the setters store whatever they receive, null
 * included.
 */
package com.velvera.ssm.redfish.firmware;

public class FwVersions {
    /**
     * An empty string here means no setter has filled this value yet, or one stored an empty
     * string.
     */
    private String backupBiosVersion = "";
    private String goldenBiosVersion = "";
    private String stagingBiosVersion = "";
    private String uffn = "";
    private String mcuCapsuleVersion = "";
    private String stagingMcuCapsuleVersion = "";

    public String getBackupBiosVersion() {
        return backupBiosVersion;
    }

    public void setBackupBiosVersion(String backupBiosVersion) {
        this.backupBiosVersion = backupBiosVersion;
    }

    public String getGoldenBiosVersion() {
        return goldenBiosVersion;
    }

    public void setGoldenBiosVersion(String goldenBiosVersion) {
        this.goldenBiosVersion = goldenBiosVersion;
    }

    public String getStagingBiosVersion() {
        return stagingBiosVersion;
    }

    public void setStagingBiosVersion(String stagingBiosVersion) {
        this.stagingBiosVersion = stagingBiosVersion;
    }

    public String getUffn() {
        return uffn;
    }

    public void setUffn(String uffn) {
        this.uffn = uffn;
    }

    public String getMcuCapsuleVersion() {
        return mcuCapsuleVersion;
    }

    public void setMcuCapsuleVersion(String mcuCapsuleVersion) {
        this.mcuCapsuleVersion = mcuCapsuleVersion;
    }

    public String getStagingMcuCapsuleVersion() {
        return stagingMcuCapsuleVersion;
    }

    public void setStagingMcuCapsuleVersion(String stagingMcuCapsuleVersion) {
        this.stagingMcuCapsuleVersion = stagingMcuCapsuleVersion;
    }
}

/*
 * Ten boolean flags for a BIOS update: which settings to preserve, whether to back up the image,
 * reboot or stage the update, and whether an internal firmware version is supported. Each starts
 * false, so a fresh instance has every flag off. GetUpdateBiosArgsCommand returns it.
 */
package com.velvera.ssm.bmc.updatefw;

public class UpdateBiosArguments {

    private boolean preserveSMBIOS;
    private boolean backupImg;
    private boolean preserveOA;
    private boolean preserveSetupConfig;
    private boolean preserveSetupPassword;
    private boolean preserveSecureBootKeys;
    private boolean preserveBootOptionsConfig;
    private boolean reboot;
    /**
     * The reboot and stagedUpdate flags are independent, and this class checks no combination of
     * them.
     */
    private boolean stagedUpdate;
    private boolean supportInternalFwVersion;

    public boolean isPreserveSMBIOS() {
        return preserveSMBIOS;
    }

    public void setPreserveSMBIOS(boolean preserveSMBIOS) {
        this.preserveSMBIOS = preserveSMBIOS;
    }

    public boolean isBackupImg() {
        return backupImg;
    }

    public void setBackupImg(boolean backupImg) {
        this.backupImg = backupImg;
    }

    public boolean isPreserveOA() {
        return preserveOA;
    }

    public void setPreserveOA(boolean preserveOA) {
        this.preserveOA = preserveOA;
    }

    public boolean isPreserveSetupConfig() {
        return preserveSetupConfig;
    }

    public void setPreserveSetupConfig(boolean preserveSetupConfig) {
        this.preserveSetupConfig = preserveSetupConfig;
    }

    public boolean isPreserveSetupPassword() {
        return preserveSetupPassword;
    }

    public void setPreserveSetupPassword(boolean preserveSetupPassword) {
        this.preserveSetupPassword = preserveSetupPassword;
    }

    public boolean isPreserveSecureBootKeys() {
        return preserveSecureBootKeys;
    }

    public void setPreserveSecureBootKeys(boolean preserveSecureBootKeys) {
        this.preserveSecureBootKeys = preserveSecureBootKeys;
    }

    public boolean isPreserveBootOptionsConfig() {
        return preserveBootOptionsConfig;
    }

    public void setPreserveBootOptionsConfig(boolean preserveBootOptionsConfig) {
        this.preserveBootOptionsConfig = preserveBootOptionsConfig;
    }

    public boolean isReboot() {
        return reboot;
    }

    public void setReboot(boolean reboot) {
        this.reboot = reboot;
    }

    public boolean isStagedUpdate() {
        return stagedUpdate;
    }

    public void setStagedUpdate(boolean stagedUpdate) {
        this.stagedUpdate = stagedUpdate;
    }

    public boolean isSupportInternalFwVersion() {
        return supportInternalFwVersion;
    }

    public void setSupportInternalFwVersion(boolean supportInternalFwVersion) {
        this.supportInternalFwVersion = supportInternalFwVersion;
    }
}

/*
 * Mutable bean holding a license's id, name, creation date and signature as strings, each null
 * until set; ActivateLicenseCommand.activate takes it as input.
 */
package com.velvera.ssm.bmc.license;

public class HsmKeyInfo {

    private String licenseId;
    private String licenseName;
    /**
     * Kept as a plain string and not parsed as a date.
     */
    private String createDate;
    private String signature;

    public String getLicenseId() {
        return licenseId;
    }

    public void setLicenseId(String licenseId) {
        this.licenseId = licenseId;
    }

    public String getLicenseName() {
        return licenseName;
    }

    public void setLicenseName(String licenseName) {
        this.licenseName = licenseName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}

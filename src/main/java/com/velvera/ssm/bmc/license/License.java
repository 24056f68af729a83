/*
 * Immutable license record with the same four string fields as HsmKeyInfo; outside code can create
 * one only through createLicense.
 */
package com.velvera.ssm.bmc.license;

public class License {

    private final String signature;
    private final String licenseID;
    private final String licenseName;
    private final String createDate;

    /**
     * Private, so callers use createLicense. Its arguments run signature, id, name, date, and
     * because all four are strings, swapping two of them still compiles.
     */
    private License(String signature, String licenseID, String licenseName, String createDate) {
        this.signature = signature;
        this.licenseID = licenseID;
        this.licenseName = licenseName;
        this.createDate = createDate;
    }

    public static License createLicense(String signature, String licenseID, String licenseName, String createDate) {
        return new License(signature, licenseID, licenseName, createDate);
    }

    public String getSignature() {
        return signature;
    }

    public String getLicenseID() {
        return licenseID;
    }

    public String getLicenseName() {
        return licenseName;
    }

    public String getCreateDate() {
        return createDate;
    }
}

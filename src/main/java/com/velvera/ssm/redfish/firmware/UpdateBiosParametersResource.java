/*
 * Builds the JSON request body for a BIOS firmware update. Nine options are nested under
 * Oem.Velvera.BIOS, next to the inherited Targets and apply-time fields. Each setter writes into
 * that nested object and each getter reads it back. The getters are excluded from JSON, so values
 * appear only in the nested form. Because BiosOem drops null fields, a fresh instance sends just
 * Targets and a BIOS object holding PreserveME false and PreserveNVRAM false.
 */
package com.velvera.ssm.redfish.firmware;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class UpdateBiosParametersResource extends UpdateParametersResource {
    /**
     * The eagerly built Oem, VelveraOem and BiosOem chain lets every setter reach its field
     * without null checks.
     */
    @JsonProperty("Oem")
    private Oem oem = new Oem();

    /**
     * Setters take Boolean, so passing null removes the option from the JSON instead of sending
     * false.
     */
    public void setPreserveSMBIOS(Boolean preserveSMBIOS) {
        this.oem.smcOem.biosOem.preserveSMBIOS = preserveSMBIOS;
    }

    public void setBackupBIOS(Boolean backupBIOS) {
        this.oem.smcOem.biosOem.backupBIOS = backupBIOS;
    }

    public void setPreserveME(Boolean preserveME) {
        this.oem.smcOem.biosOem.preserveME = preserveME;
    }

    public void setPreserveNVRAM(Boolean preserveNVRAM) {
        this.oem.smcOem.biosOem.preserveNVRAM = preserveNVRAM;
    }

    public void setPreserveOA(Boolean preserveOA) {
        this.oem.smcOem.biosOem.preserveOA = preserveOA;
    }

    public void setPreserveSETUPCONF(Boolean preserveSETUPCONF) {
        this.oem.smcOem.biosOem.preserveSETUPCONF = preserveSETUPCONF;
    }

    public void setPreserveSETUPPWD(Boolean preserveSETUPPWD) {
        this.oem.smcOem.biosOem.preserveSETUPPWD = preserveSETUPPWD;
    }

    public void setPreserveSECBOOTKEY(Boolean preserveSECBOOTKEY) {
        this.oem.smcOem.biosOem.preserveSECBOOTKEY = preserveSECBOOTKEY;
    }

    public void setPreserveBOOTCONF(Boolean preserveBOOTCONF) {
        this.oem.smcOem.biosOem.preserveBOOTCONF = preserveBOOTCONF;
    }

    /**
     * Excluded from serialization so the option is not repeated as a top-level key.
     */
    @JsonIgnore
    public Boolean getPreserveSMBIOS() {
        return this.oem.smcOem.biosOem.preserveSMBIOS;
    }

    @JsonIgnore
    public Boolean getBackupBIOS() {
        return this.oem.smcOem.biosOem.backupBIOS;
    }

    @JsonIgnore
    public Boolean getPreserveME() {
        return this.oem.smcOem.biosOem.preserveME;
    }

    @JsonIgnore
    public Boolean getPreserveNVRAM() {
        return this.oem.smcOem.biosOem.preserveNVRAM;
    }

    @JsonIgnore
    public Boolean getPreserveOA() {
        return this.oem.smcOem.biosOem.preserveOA;
    }

    @JsonIgnore
    public Boolean getPreserveSETUPCONF() {
        return this.oem.smcOem.biosOem.preserveSETUPCONF;
    }

    @JsonIgnore
    public Boolean getPreserveSETUPPWD() {
        return this.oem.smcOem.biosOem.preserveSETUPPWD;
    }

    @JsonIgnore
    public Boolean getPreserveSECBOOTKEY() {
        return this.oem.smcOem.biosOem.preserveSECBOOTKEY;
    }

    @JsonIgnore
    public Boolean getPreserveBOOTCONF() {
        return this.oem.smcOem.biosOem.preserveBOOTCONF;
    }


    private static class Oem {
        @JsonProperty("Velvera")
        private VelveraOem smcOem = new VelveraOem();
    }

    private static class VelveraOem {
        @JsonProperty("BIOS")
        private BiosOem biosOem = new BiosOem();
    }

    /**
     * Drops null fields. Setting only BackupBIOS to true gives a BIOS object of BackupBIOS true,
     * PreserveME false and PreserveNVRAM false.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private static class BiosOem {
        @JsonProperty("PreserveSMBIOS")
        private Boolean preserveSMBIOS;
        @JsonProperty("BackupBIOS")
        private Boolean backupBIOS;
        /**
         * Defaults to false rather than null, so this option and PreserveNVRAM are always sent
         * unless explicitly set to null.
         */
        @JsonProperty("PreserveME")
        private Boolean preserveME = false;
        @JsonProperty("PreserveNVRAM")
        private Boolean preserveNVRAM = false;
        @JsonProperty("PreserveOA")
        private Boolean preserveOA;
        @JsonProperty("PreserveSETUPCONF")
        private Boolean preserveSETUPCONF;
        @JsonProperty("PreserveSETUPPWD")
        private Boolean preserveSETUPPWD;
        @JsonProperty("PreserveSECBOOTKEY")
        private Boolean preserveSECBOOTKEY;
        @JsonProperty("PreserveBOOTCONF")
        private Boolean preserveBOOTCONF;
    }
}

/*
 * Builds the JSON body of a firmware update request: a Targets list of resource paths, an optional
 * @Redfish.OperationApplyTime, and an Oem.Velvera object with a backup-image flag and preserve
 * options. Callers fill it through addTarget, setOperationApplyTime, setBackupImg and
 * addPreserveOptions, and Jackson writes the annotated fields.
 */
package com.velvera.ssm.redfish.firmware;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class OriUpdateParameters {

    @JsonProperty("Targets")
    private List<String> targets = new ArrayList<>();
    @JsonProperty("@Redfish.OperationApplyTime")
    private String operationApplyTime;
    @JsonProperty("Oem")
    private Oem oem = new Oem();

    /**
     * Appends without checking, so duplicates and call order are kept as given.
     */
    public void addTarget(String target) {
        targets.add(target);
    }
    public void setOperationApplyTime(String operationApplyTime) {
        this.operationApplyTime = operationApplyTime;
    }

    public void setBackupImg(boolean isBackup) {
        oem.smcOem.backupImg = isBackup;
    }

    /**
     * Without JsonIgnore this getter would add a top-level backupImg property beside Oem; the
     * value is still written under Oem.Velvera.BackupImg.
     */
    @JsonIgnore
    public Boolean getBackupImg() {
        return oem.smcOem.backupImg;
    }


    /**
     * Appends each option's name, e.g. BmcPreserveOption.CFG and SSL give PreserveOptions
     * ["CFG","SSL"]; NONE is added as "NONE" like any other, and a call with no arguments adds
     * nothing.
     */
    public void addPreserveOptions(PreserveOption... options) {
        for (PreserveOption opt : options) {
            oem.smcOem.preserveOptions.add(opt.getArgName());
        }
    }

    public List<String> getTargets() {
        return this.targets;
    }

    public String getOperationApplyTime() {
        return operationApplyTime;
    }

    private static class Oem {
        @JsonProperty("Velvera")
        private VelveraOem smcOem = new VelveraOem();

        public Oem() {}
    }

    private static class VelveraOem {
        @JsonProperty("BackupImg")
        private Boolean backupImg;
        @JsonProperty("PreserveOptions")
        private List<String> preserveOptions = new ArrayList<>();

        public VelveraOem() {}
    }

    public interface PreserveOption {
        String getArgName();
    }

    public enum BmcPreserveOption implements PreserveOption {
        NONE,
        /* Preserve all BMC configs. */
        /* Do Not preserve/overwrite content of below options. */
        CFG,     // BMC User, BMC Network, etc.
        SDR,     // Sensor Data Record
        SSL;     // SSL Certificate and Private key

        @Override
        public String getArgName() {
            return name();
        }
    }

    public enum BiosPreserveOption implements PreserveOption {
        NONE,
        NVRAM,      // Preserve NVRAM excluding Hard Drive/UEFI Network boot order, Certificates, SMBIOS items
        SMBIOS;     // Preserve product related SMBIOS items

        @Override
        public String getArgName() {
            return name();
        }
    }
}

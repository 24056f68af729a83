/*
 * Builds the JSON request body for a BMC firmware update. Serialization nests four flags under
 * Oem.Velvera.BMC, next to the Targets and apply-time fields inherited from the base class. Each
 * setter writes straight into that nested object. The boolean-named getters read the same fields
 * back. The Oem, VelveraOem and BMC objects are created eagerly, so setters never meet a null
 * parent.
 */
package com.velvera.ssm.redfish.firmware;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class UpdateBMCParametersResource extends UpdateParametersResource {
    /**
     * Only this field and the inherited ones become top-level JSON keys, because the getters below
     * are all excluded.
     */
    @JsonProperty("Oem")
    private Oem oem = new Oem();

    /**
     * Takes a primitive boolean, so once called the flag can never go back to null.
     */
    public void setBackupImg(boolean isBackup) {
        oem.smcOem.bmc.backupBMC = isBackup;
    }

    public void setPreserveCfg(boolean isPreserveCfg) {
        oem.smcOem.bmc.preserveCfg = isPreserveCfg;
    }

    public void setPreserveSdr(boolean isPreserveSdr) {
        oem.smcOem.bmc.preserveSdr = isPreserveSdr;
    }

    public void setPreserveSsl(boolean isPreserveSsl) {
        oem.smcOem.bmc.preserveSsl = isPreserveSsl;
    }

    /**
     * The getters are excluded from JSON so the flags appear only inside the nested Oem object and
     * not again at the top level.
     */
    @JsonIgnore
    public Boolean isBackupImg() {
        return oem.smcOem.bmc.backupBMC;
    }

    @JsonIgnore
    public Boolean isPreserveCfg() {
        return oem.smcOem.bmc.preserveCfg;
    }

    @JsonIgnore
    public Boolean isPreserveSdr() {
        return oem.smcOem.bmc.preserveSdr;
    }

    @JsonIgnore
    public Boolean isPreserveSsl() {
        return oem.smcOem.bmc.preserveSsl;
    }

    private static class Oem {
        @JsonProperty("Velvera")
        private VelveraOem smcOem = new VelveraOem();
    }

    private static class VelveraOem {
        @JsonProperty("BMC")
        private BMC bmc = new BMC();
    }

    /**
     * Only BackupBMC carries its own NON_NULL rule; the other three have none declared here.
     */
    private static class BMC {
        @JsonProperty("PreserveCfg")
        private Boolean preserveCfg;

        @JsonProperty("PreserveSdr")
        private Boolean preserveSdr;

        @JsonProperty("PreserveSsl")
        private Boolean preserveSsl;

        /**
         * Left out of the body until setBackupImg is called.
         */
        @JsonProperty("BackupBMC")
        @JsonInclude(JsonInclude.Include.NON_NULL)
        private Boolean backupBMC;
    }
}

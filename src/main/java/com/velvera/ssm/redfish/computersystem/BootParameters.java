/*
 * Builds a request body with four boot-override fields nested under a "Boot" key. Callers use flat
 * setters on the outer object, which write into the inner BootContent that is created with it.
 * Jackson ignores the getters, so each value is written once, through the nested fields. Null
 * fields are dropped, so only values that were set appear in the JSON.
 */
package com.velvera.ssm.redfish.computersystem;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.common.types.BootSourceMode;
import com.intel.podm.common.types.BootSourceState;
import com.intel.podm.common.types.BootSourceType;

@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class BootParameters {

    /**
     * Created eagerly so the setters never meet a null; because it is never null, the "Boot" key
     * is always written, as an empty object if nothing was set.
     */
    @JsonProperty("Boot")
    private BootContent bootContent = new BootContent();

    @JsonIgnore
    public BootSourceState getBootSourceOverrideEnabled() {
        return bootContent.bootSourceOverrideEnabled;
    }

    public void setBootSourceOverrideEnabled(BootSourceState bootSourceOverrideEnabled) {
        bootContent.bootSourceOverrideEnabled = bootSourceOverrideEnabled;
    }

    @JsonIgnore
    public BootSourceType getBootSourceOverrideTarget() {
        return bootContent.bootSourceOverrideTarget;
    }

    public void setBootSourceOverrideTarget(BootSourceType bootSourceOverrideTarget) {
        bootContent.bootSourceOverrideTarget = bootSourceOverrideTarget;
    }

    @JsonIgnore
    public BootSourceMode getBootSourceOverrideMode() {
        return bootContent.bootSourceOverrideMode;
    }

    public void setBootSourceOverrideMode(BootSourceMode bootSourceOverrideMode) {
        bootContent.bootSourceOverrideMode = bootSourceOverrideMode;
    }

    @JsonIgnore
    public String getBootNext() {
        return bootContent.bootNext;
    }

    public void setBootNext(String bootNext) {
        bootContent.bootNext = bootNext;
    }

    /**
     * Its own NON_NULL setting drops unset fields inside the nested object.
     */
    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    private static class BootContent {

        @JsonProperty("BootSourceOverrideEnabled")
        private BootSourceState bootSourceOverrideEnabled;

        @JsonProperty("BootSourceOverrideTarget")
        private BootSourceType bootSourceOverrideTarget;

        @JsonProperty("BootSourceOverrideMode")
        private BootSourceMode bootSourceOverrideMode;

        @JsonProperty("BootNext")
        private String bootNext;

    }

}

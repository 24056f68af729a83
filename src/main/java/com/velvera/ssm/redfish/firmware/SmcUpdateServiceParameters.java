/*
 * Holds the JSON body for the Oem SmcUpdateService.Install action: two string lists that Jackson
 * writes under the keys Targets and InstallOptions, filled one entry at a time.
 */
package com.velvera.ssm.redfish.firmware;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * Both lists start empty rather than null, so NON_NULL never drops them and an unused list is
 * written as []. The getters return the live lists.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SmcUpdateServiceParameters {
    @JsonProperty("Targets")
    private List<String> targets = new ArrayList<>();
    @JsonProperty("InstallOptions")
    private List<String> installOptions = new ArrayList<>();

    public void addTarget(String target) {
        this.targets.add(target);
    }

    public List<String> getTargets() {
        return targets;
    }

    public void addInstallOptions(String installOption) {
        this.installOptions.add(installOption);
    }

    public List<String> getInstallOptions() {
        return installOptions;
    }
}

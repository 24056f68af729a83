/*
 * Holds the version section of NMResource: two version strings and three integer revision numbers,
 * filled by Jackson.
 */
package com.velvera.ssm.redfish.nm;

import com.fasterxml.jackson.annotation.JsonProperty;

public class NMVersionObject {
    @JsonProperty("IntelNMVersion")
    private String intelNMVersion;
    @JsonProperty("IPMIVersion")
    private String iPMIVersion;
    @JsonProperty("PatchVersion")
    private int patchVersion;
    @JsonProperty("MajorRevision")
    private int majorRevision;
    @JsonProperty("MinorRevision")
    private int minorRevision;

    public String getIntelNMVersion() {
        return intelNMVersion;
    }

    /**
     * The lower-case i after get makes Jackson derive the property name iPMIVersion, which is the
     * field's own name. Getter and field therefore share the one IPMIVersion key.
     */
    public String getiPMIVersion() {
        return iPMIVersion;
    }

    public int getPatchVersion() {
        return patchVersion;
    }

    public int getMajorRevision() {
        return majorRevision;
    }

    public int getMinorRevision() {
        return minorRevision;
    }
}

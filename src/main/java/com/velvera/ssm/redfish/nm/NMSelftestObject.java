/*
 * Holds the self-test section of NMResource: two integer codes and an image-flags string, set only
 * by Jackson and read through getters.
 */
package com.velvera.ssm.redfish.nm;

import com.fasterxml.jackson.annotation.JsonProperty;

public class NMSelftestObject {
    @JsonProperty("MajorCode")
    private int majorCode;
    @JsonProperty("MinorCode")
    private int minorCode;
    @JsonProperty("ImageFlags")
    private String imageFlags;

    public int getMajorCode() {
        return majorCode;
    }

    public int getMinorCode() {
        return minorCode;
    }

    public String getImageFlags() {
        return imageFlags;
    }
}

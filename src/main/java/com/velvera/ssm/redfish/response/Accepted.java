/*
 * Holds a Redfish reply body that Jackson fills through the annotated private fields; with no
 * setters, the values come only from deserialization or from the field defaults.
 */
package com.velvera.ssm.redfish.response;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Arrays;
import java.util.List;

public class Accepted {
    @JsonProperty("code")
    private String code;

    @JsonProperty("Message")
    private String message;

    /**
     * Starts as a fixed-size list with one blank ExtendedInfo, so the getter still returns a list
     * when the JSON omits this key.
     */
    @JsonProperty("@Message.ExtendedInfo")
    private List<ExtendedInfo> extendedInfo = createExtendedInfos();

    private List<ExtendedInfo> createExtendedInfos() {
        return Arrays.asList(new ExtendedInfo());
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ExtendedInfo> getExtendedInfos() {
        return extendedInfo;
    }
}

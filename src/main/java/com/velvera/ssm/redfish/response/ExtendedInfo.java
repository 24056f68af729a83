/*
 * Maps one extended-info entry of a Redfish reply, which Jackson fills through the annotated
 * fields; with no setters, an instance is read-only once it is deserialized.
 */
package com.velvera.ssm.redfish.response;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class ExtendedInfo {
    @JsonProperty("MessageId")
    private String messageId;

    @JsonProperty("Severity")
    private String severity;

    @JsonProperty("Resolution")
    private String resolution;

    @JsonProperty("Message")
    private String message;

    /**
     * When the JSON lacks one of these keys, the list stays null rather than empty, so check for
     * null before iterating.
     */
    @JsonProperty("MessageArgs")
    private List<String> messageArgs;

    @JsonProperty("RelatedProperties")
    private List<String> relatedProperties;

    public String getMessageId() {
        return messageId;
    }

    public String getSeverity() {
        return severity;
    }

    public String getResolution() {
        return resolution;
    }

    public String getMessage() {
        return message;
    }

    public List<String> getMessageArgs() {
        return messageArgs;
    }

    public List<String> getRelatedProperties() {
        return relatedProperties;
    }
}

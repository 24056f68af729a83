// Stand-in for the PODM Redfish client's task message item (Task "Messages"), written from its callers in this module.
package com.intel.podm.client.resources.redfish;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TaskMessageObject {
    @JsonProperty("MessageId")
    private String messageId;

    @JsonProperty("RelatedProperties")
    private List<String> relatedProperties;

    @JsonProperty("Message")
    private String message;

    @JsonProperty("MessageArgs")
    private List<String> messageArgs;

    @JsonProperty("Severity")
    private String severity;

    public String getMessageId() {
        return messageId;
    }

    public List<String> getRelatedProperties() {
        return relatedProperties;
    }

    public String getMessage() {
        return message;
    }

    public List<String> getMessageArgs() {
        return messageArgs;
    }

    public String getSeverity() {
        return severity;
    }
}

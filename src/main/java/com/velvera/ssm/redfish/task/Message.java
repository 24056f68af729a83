/*
 * Holds one task message as a mutable bean: an id, the message text, its arguments, the related
 * properties and a severity, each read and written through a plain getter and setter with no
 * checks. The list setters keep the reference they are given, so later changes to a caller's list
 * show through the getter.
 */
package com.velvera.ssm.redfish.task;

import java.util.List;

public class Message {
    private String messageId;
    private List<String> relatedProperties;
    private String message;
    private List<String> messageArgs;
    private String severity;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public List<String> getRelatedProperties() {
        return relatedProperties;
    }

    public void setRelatedProperties(List<String> relatedProperties) {
        this.relatedProperties = relatedProperties;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<String> getMessageArgs() {
        return messageArgs;
    }

    public void setMessageArgs(List<String> messageArgs) {
        this.messageArgs = messageArgs;
    }

    public String getSeverity() {
        return severity;
    }

    public void setSeverity(String severity) {
        this.severity = severity;
    }
}

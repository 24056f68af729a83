/*
 * Stand-in for the PODM Redfish client's RedfishErrorResponseImpl, written from its callers in this module.
 */
package com.intel.podm.client.redfish.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.common.types.redfish.RedfishErrorResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds a Redfish error body {"error": {"code", "message", "@Message.ExtendedInfo": [{"MessageId", "Message"}]}}.
 */
public class RedfishErrorResponseImpl implements RedfishErrorResponse {
    @JsonProperty("error")
    private ErrorImpl error = new ErrorImpl();

    @Override
    public ErrorImpl getError() {
        return error == null ? new ErrorImpl() : error;
    }

    @Override
    public String toString() {
        return String.valueOf(getError());
    }

    public static class ErrorImpl implements Error {
        @JsonProperty("code")
        private String code;

        @JsonProperty("message")
        private String message;

        @JsonProperty("@Message.ExtendedInfo")
        private List<ExtendedInfoImpl> extendedInfo = new ArrayList<>();

        public String getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        @Override
        public List<ExtendedInfo> getExtendedInfo() {
            return extendedInfo == null ? new ArrayList<>() : new ArrayList<>(extendedInfo);
        }

        @Override
        public String toString() {
            return "{code=" + code + ", message=" + message + ", extendedInfo=" + getExtendedInfo() + "}";
        }
    }

    public static class ExtendedInfoImpl implements Error.ExtendedInfo {
        @JsonProperty("MessageId")
        private String messageId;

        @JsonProperty("Message")
        private String message;

        public String getMessageId() {
            return messageId;
        }

        @Override
        public String getMessage() {
            return message;
        }

        @Override
        public String toString() {
            return messageId + ": " + message;
        }
    }
}

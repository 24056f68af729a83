/*
 * Holds a JSON response whose Success object carries a code, a message and extended info, mapped
 * by Jackson property names; the outer getters read through to Success.
 */
package com.velvera.ssm.redfish.vm;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.velvera.ssm.redfish.response.ExtendedInfo;

import java.util.Arrays;
import java.util.List;

public class UnmountIsoRecourse {
    @JsonProperty("Success")
    private Success success = new Success();

    public Success getSuccess() {
        return success;
    }

    public String getCode() {
        return success.getCode();
    }

    public String getMessage() {
        return success.getMessage();
    }

    public static class Success {
        @JsonProperty("code")
        private String code;
        @JsonProperty("Message")
        private String message;
        @JsonProperty("@Message.ExtendedInfo")
        private List<ExtendedInfo> extendedInfo = createExtendedInfos();

        public String getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        private List<ExtendedInfo> createExtendedInfos() {
            // The default is a fixed-size one-element list, kept unless the JSON supplies the
            // field.
            return Arrays.asList(new ExtendedInfo());
        }

        public List<ExtendedInfo> getExtendedInfos() {
            return extendedInfo;
        }
    }
}

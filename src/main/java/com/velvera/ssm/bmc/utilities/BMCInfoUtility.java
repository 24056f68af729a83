/*
 * Turns raw BMC byte data into readable facts: a two-byte self-test result becomes a message, and
 * a GUID is tested for a three-byte leading marker. Both methods live on one shared instance
 * reached through get(), and the class holds only constants, so the instance carries no state.
 */
package com.velvera.ssm.bmc.utilities;

import java.util.ArrayList;
import java.util.List;

public final class BMCInfoUtility {
    private static final BMCInfoUtility INSTANCE = new BMCInfoUtility();

    // ASCII "CMM"
    private static final byte[] CMM_GUID_MARKER = { 0x43, 0x4D, 0x4D };

    // IPMI "Get Self Test Results" codes
    private static final int NO_ERROR = 0x55;
    private static final int NOT_IMPLEMENTED = 0x56;
    private static final int CORRUPTED_OR_INACCESSIBLE = 0x57;
    private static final int FATAL_HARDWARE_ERROR = 0x58;
    /**
     * Indexed by 7 minus the detail bit number, so bit 7 maps to the first entry and bit 0 to the
     * last.
     */
    private static final String[] INACCESSIBLE_ITEMS = {
        "cannot access SEL device",
        "cannot access SDR repository",
        "cannot access BMC FRU device",
        "IPMB signal lines do not respond",
        "SDR repository empty",
        "internal use area of BMC FRU corrupted",
        "controller update boot block firmware corrupted",
        "controller operational firmware corrupted"
    };

    private BMCInfoUtility() {
    }

    public static BMCInfoUtility get() {
        return INSTANCE;
    }

    /**
     * Needs at least two bytes: the first is the result code and the second the detail, both read
     * as unsigned 0 to 255. Only the detail of the corrupted-or-inaccessible code is decoded into
     * words; other codes show it only in the device-specific default.
     */
    public String convertNMSelfTestResult(byte[] twoBytes) {
        int code = twoBytes[0] & 0xFF;
        int detail = twoBytes[1] & 0xFF;
        switch (code) {
        case NO_ERROR:
            return "No error, all self tests passed";
        case NOT_IMPLEMENTED:
            return "Self test not implemented";
        case CORRUPTED_OR_INACCESSIBLE:
            List<String> failures = new ArrayList<>();
            // Walks from the high bit down, so messages come out in table order. Example: detail
            // 0x82 sets bits 7 and 1, which pick entries 0 and 6, giving "cannot access SEL
            // device, controller update boot block firmware corrupted".
            for (int bit = 7; bit >= 0; bit--) {
                if ((detail & (1 << bit)) != 0) {
                    failures.add(INACCESSIBLE_ITEMS[7 - bit]);
                }
            }
            return "Corrupted or inaccessible data or devices" + (failures.isEmpty() ? "" : ": "
                    + String.join(", ", failures));
        case FATAL_HARDWARE_ERROR:
            return "Fatal hardware error";
        default:
            // Any unlisted code lands here; for example, code 0x01 with detail 0x00 prints "code
            // 01h, detail 00h".
            return String.format("Device-specific failure (code %02Xh, detail %02Xh)", code, detail);
        }
    }

    /**
     * Returns false for null or for arrays shorter than the marker; otherwise only the first three
     * bytes are compared, so any trailing bytes are ignored.
     */
    public boolean isCMM(byte[] guid) {
        if (guid == null || guid.length < CMM_GUID_MARKER.length) {
            return false;
        }
        for (int i = 0; i < CMM_GUID_MARKER.length; i++) {
            if (guid[i] != CMM_GUID_MARKER[i]) {
                return false;
            }
        }
        return true;
    }
}

// Stand-in for the PODM common type enum Protocol, written from its callers in this module.
package com.intel.podm.common.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum Protocol {
    PCIE("PCIe"),
    AHCI("AHCI"),
    UHCI("UHCI"),
    SAS("SAS"),
    SATA("SATA"),
    USB("USB"),
    NVME("NVMe"),
    FC("FC"),
    ISCSI("iSCSI"),
    FCOE("FCoE"),
    NVME_OVER_FABRICS("NVMeOverFabrics"),
    SMB("SMB"),
    NFS_V3("NFSv3"),
    NFS_V4("NFSv4"),
    HTTP("HTTP"),
    HTTPS("HTTPS"),
    FTP("FTP"),
    SFTP("SFTP"),
    IWARP("iWARP"),
    ROCE("RoCE"),
    ROCE_V2("RoCEv2"),
    OEM("OEM");

    private final String value;

    Protocol(String value) {
        this.value = value;
    }

    /** The Redfish wire string. */
    @JsonValue
    public String getValue() {
        return value;
    }

    /** Maps a Redfish wire string to its constant; null when the value is unknown. */
    @JsonCreator
    public static Protocol fromValue(String value) {
        for (Protocol constant : values()) {
            if (constant.value.equals(value)) {
                return constant;
            }
        }
        return null;
    }
}

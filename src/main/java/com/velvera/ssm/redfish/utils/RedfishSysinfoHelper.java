/*
 * Gathers firmware versions from a Redfish update service into an FwVersions object. getFwVersions
 * first lists the firmware inventory members and maps their URIs to known FwInventoryEnum values.
 * It then fills six fields, asking the controller for an entry only when that entry appeared in
 * the list. Failures are logged and become empty strings, so callers get "" for missing,
 * unreadable or "Not Present" firmware rather than an exception.
 */
package com.velvera.ssm.redfish.utils;

import com.velvera.ssm.redfish.exceptions.ResourceNotFoundException;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;
import com.velvera.ssm.redfish.firmware.FwInventoryEnum;
import com.velvera.ssm.redfish.firmware.FwVersions;
import com.velvera.ssm.redfish.firmware.UpdateFwServiceResourceController;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RedfishSysinfoHelper {
    private static Logger logger = LoggerFactory.getLogger(RedfishSysinfoHelper.class);
    private static final String NOT_PRESENT = "Not Present";
    private RedfishSysinfoHelper() {
    }

    /**
     * Member URIs that FwInventoryEnum.getFwEnum does not recognise give null and are dropped. A
     * missing collection is logged at debug level and other request errors at error level; both
     * return an empty list, which makes every later lookup return "".
     */
    public static List<FwInventoryEnum> getFwType(UpdateFwServiceResourceController resourceController) {
        try {
            return resourceController.getFwInventoryMembersListResource().getMembers().stream()
                    .map(o -> FwInventoryEnum.getFwEnum(o.toUri().toString()))
                    .filter(Objects::nonNull)
                    .collect(Collectors.toList());
        } catch (ResourceNotFoundException e) {
            logger.debug("Failed to get FwInventoryMembersListResource (Resource not found): {}", e.getMessage());
        } catch (ResourceRequestException e) {
            logger.error("", e);
        }
        return Collections.emptyList();
    }

    public static String getFwVersion( List<FwInventoryEnum> fwInventoryEnumList, FwInventoryEnum fwEnum,
                                UpdateFwServiceResourceController controller) {
        // The membership check avoids a request for an entry the BMC did not list.
        if (!fwInventoryEnumList.contains(fwEnum)) {
            return "";
        }
        try {
            String version = controller.getFwInventory(fwEnum).getVersion().orElse("");
            // A version reported as the literal "Not Present" is treated the same as no version.
            return version.equals(NOT_PRESENT) ? "" : version;
        } catch (Exception e) {
            logger.error("Failed to get getFwVersion by RedfishSysInfoUtil", e);
        }
        return "";
    }

    public static FwVersions getFwVersions(UpdateFwServiceResourceController resourceController) {
        FwVersions versions = new FwVersions();
        // A null controller gives an FwVersions exactly as constructed, with no setter called.
        if (resourceController == null) {
            return versions;
        }
        List<FwInventoryEnum> fwList = getFwType(resourceController);
        versions.setBackupBiosVersion(getFwVersion(fwList, FwInventoryEnum.BIOS_BACKUP, resourceController));
        versions.setGoldenBiosVersion(getFwVersion(fwList, FwInventoryEnum.BIOS_GOLDEN, resourceController));
        versions.setStagingBiosVersion(getFwVersion(fwList, FwInventoryEnum.BIOS_STAGING, resourceController));
        // The UFFN is read from the main BIOS entry, while the other BIOS fields come from the
        // backup, golden and staging entries.
        versions.setUffn(getUffn(fwList, FwInventoryEnum.BIOS, resourceController));
        versions.setMcuCapsuleVersion(getFwVersion(fwList, FwInventoryEnum.CAPSULE_MCU, resourceController));
        versions.setStagingMcuCapsuleVersion(getFwVersion(fwList, FwInventoryEnum.STAGING_CAPSULE_MCU, resourceController));
        return versions;
    }

    public static String getUffn( List<FwInventoryEnum> fwInventoryEnumList, FwInventoryEnum fwEnum,
                                         UpdateFwServiceResourceController controller) {
        if (!fwInventoryEnumList.contains(fwEnum)) {
            return "";
        }
        try {
            // Unlike getFwVersion, no "Not Present" filter is applied here; an absent UFFN becomes
            // "".
            return controller.getFwInventory(fwEnum).getUffn().orElse("");
        } catch (Exception e) {
            logger.error("Failed to get UFFN by RedfishSysInfoUtil", e);
        }
        return "";
    }
}

/*
 * Matches a boot option resource whose display name is assigned and contains the VIRTUAL_CDROM
 * label, which is shared with the boot-change command.
 */
package com.velvera.ssm.redfish.computersystem;

import com.intel.podm.client.resources.redfish.BootOptionResource;

import java.util.function.Predicate;

public class IsVirtualCDROMBootOptionPredicate implements Predicate<BootOptionResource> {

    private static final String VIRTUAL_CDROM = RedfishChangeBootOptionCommand.VIRTUAL_CDROM;

    @Override
    public boolean test(BootOptionResource bootOptionResource) {
        // An unassigned display name never matches, and the contains check is case-sensitive.
        if (bootOptionResource.getDisplayName().isAssigned()) {
            return bootOptionResource.getDisplayName().get().contains(VIRTUAL_CDROM);
        }
        return false;
    }
}

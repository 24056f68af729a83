/*
 * Maps each firmware inventory Redfish resource path to a display name, and resolves a path back
 * to its constant through a static map filled once when the class loads. Callers get the path with
 * getId, the label with getName, and the reverse lookup with getFwEnum.
 */
package com.velvera.ssm.redfish.firmware;

import java.util.HashMap;
import java.util.Map;

public enum FwInventoryEnum {

	/*
	 * Firmware inventory resource ids and their display names.
	 *
	 **/
	BIOS_BACKUP                     ("/redfish/v1/UpdateService/FirmwareInventory/Backup_BIOS", "BIOS Backup"),
	BIOS_GOLDEN                     ("/redfish/v1/UpdateService/FirmwareInventory/Golden_BIOS", "BIOS Golden"),
	BIOS_STAGING                    ("/redfish/v1/UpdateService/FirmwareInventory/Staging_BIOS", "BIOS Staging"),
	BMC_BACKUP                      ("/redfish/v1/UpdateService/FirmwareInventory/Backup_BMC", "BMC Backup"),
	BMC_GOLDEN                      ("/redfish/v1/UpdateService/FirmwareInventory/Golden_BMC", "BMC Golden"),
	BMC_STAGING                     ("/redfish/v1/UpdateService/FirmwareInventory/Staging_BMC", "BMC Staging"),
	BIOS                          	("/redfish/v1/UpdateService/FirmwareInventory/BIOS", "BIOS"),
	BMC                             ("/redfish/v1/UpdateService/FirmwareInventory/BMC", "BMC"),
	CPLD_MOTHERBOARD                ("/redfish/v1/UpdateService/FirmwareInventory/CPLD_Motherboard", "CPLD Motherboard"),
	CAPSULE_MCU                		("/redfish/v1/UpdateService/FirmwareInventory/Capsule_MCU", "Capsule MCU"),
	STAGING_CAPSULE_MCU             ("/redfish/v1/UpdateService/FirmwareInventory/Staging_Capsule_MCU", "Staging Capsule MCU");

	/* Lookup by id. */
	private static Map <String, FwInventoryEnum> fwInventoryEnumMap = new HashMap <String, FwInventoryEnum>();

	static {
		// Enum constants are built before this block runs, so values() already holds all eleven,
		// and since every id is distinct no entry overwrites another.
		for (FwInventoryEnum fw : values()) {
			fwInventoryEnumMap.put(fw.getId(), fw);
		}
	}

	private final String	id;
	private final String	name;


	private FwInventoryEnum(String id, String name) {
		this.id        = id;
		this.name      = name;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	/**
	 * Matches the whole path exactly and case-sensitively, e.g. ".../FirmwareInventory/BIOS"
	 * returns BIOS while ".../FirmwareInventory/bios" finds nothing; an unknown or null id returns
	 * null.
	 */
	public static FwInventoryEnum getFwEnum(String id) {
		return fwInventoryEnumMap.getOrDefault(id, null);
	}

}

/*
 * Paths on the BMC's Redfish and vendor REST services, kept as strings relative to the host.
 * Entries containing %s are String.format templates that callers fill with ids. Some entries are
 * built from others, so changing a base path shifts every path derived from it. Short fragments
 * such as the virtual media actions and filter rules are suffixes to append to a resource path,
 * not paths of their own.
 */
package com.velvera.ssm.redfish;

import com.velvera.ssm.common.StringUtil;
import com.velvera.ssm.redfish.storage.StorageEnum;

public class RedfishUrlConsts {

    /**
     * Vendor name and three alias spellings that differ in case or length; each is a distinct
     * string for comparisons.
     */
    public static final String VENDOR = "Velvera";
    public static final String VENDOR_ALIAS = "Smc";
    public static final String VENDOR_ALIAS_CAP = "SMC";
    public static final String VENDOR_ALIAS_ALT = "smci";
    public static final String NODE_MANAGER = "NodeManager";

    /**
     * Vendor REST endpoints outside the /redfish/v1 tree, for BMC info and for configuration file
     * export and import.
     */
    public static final String BMC_INFO = "/restapi/smci/BmcInfo/";
    public static final String EXPORT_FILE_URL = "/restapi/smci/Actions/File.Export";
    public static final String IMPORT_FILE_URL = "/restapi/smci/Actions/File.Import";

    public static final String WEB_ROOT = "/";
    public static final String REDFISH_ROOT = "/redfish/v1";
    public static final String CHASSIS_ROOT = "/redfish/v1/Chassis/";
    public static final String CHASSIS = "/redfish/v1/Chassis/1";
    public static final String CHASSIS_POWER = "/redfish/v1/Chassis/1/Power";
    public static final String CHASSIS_TERMAL = "/redfish/v1/Chassis/1/Thermal";
    public static final String CHASSIS_SWITCH = "/redfish/v1/Chassis/1/Switch";
    public static final String CHASSIS_BLADE = "/redfish/v1/Chassis/1/Blade";
    /**
     * These templates take the blade id first and then the node id, e.g. CHASSIS_BLADE_NODE_STATUS
     * formatted with 2 and 1 gives /redfish/v1/Chassis/1/Blade/2/Node/1/Status.
     */
    public static final String CHASSIS_BLADE_NODE = "/redfish/v1/Chassis/1/Blade/%s/Node";
    public static final String CHASSIS_BLADE_NODE_STATUS = "/redfish/v1/Chassis/1/Blade/%s/Node/%s/Status";
    public static final String CHASSIS_BLADE_NODE_NETWORK = "/redfish/v1/Chassis/1/Blade/%s/Node/%s/Network";

    /**
     * Built once at class load by joining the chassis root, the HARAID storage name and a suffix
     * with three %s slots. Callers pass three values in order: the part after the storage name,
     * the enclosure and the drive bay.
     */
    public static final String CHASSIS_HARAID_DRIVEBAY = StringUtil.apendStrings (
        new Object[] { CHASSIS_ROOT, StorageEnum.HARAID.getName(),
            ".%s.StorageEnclosure.%s/Drives/Disk.Bay.%s" } );
    /**
     * Appends the action to the still-unformatted template, so it keeps the same three slots.
     */
    public static final String CHASSIS_HARAID_SECUREERASE = CHASSIS_HARAID_DRIVEBAY+ "/Actions/Drive.SecureErase";
    /**
     * Single slot for the drive bay number.
     */
    public static final String CHASSIS_STORAGE_DRIVEBAY = "/redfish/v1/Chassis/StorageBackplane/Drives/Disk.Bay.%s";
    public static final String CHASSIS_CMM = "/redfish/v1/Chassis/1/CMM";
    public static final String PCIE_DEVICES = "/redfish/v1/Chassis/1/PCIeDevices";
    public static final String SYSTEMS = "/redfish/v1/Systems/1";
    public static final String SYSTEMS_BIOS = "/redfish/v1/Systems/1/Bios";
    public static final String SYSTEMS_RESET = "/redfish/v1/Systems/1/Actions/ComputerSystem.Reset";
    public static final String SYSTEMS_ETHERNET = "/redfish/v1/Systems/1/EthernetInterfaces";
    public static final String SYSTEMS_MEMORY = "/redfish/v1/Systems/1/Memory";
    public static final String SYSTEMS_PROCESSORS = "/redfish/v1/Systems/1/Processors";
    public static final String SYSTEMS_STORAGE = "/redfish/v1/Systems/1/Storage";
    public static final String SYSTEMS_STORAGE_TYPE = "/redfish/v1/Systems/1/Storage/%s";
    /**
     * The trailing slash lets callers append an option id directly, as with the license manager
     * path below.
     */
    public static final String SYSTEMS_BOOT_OPTIONS ="/redfish/v1/Systems/1/BootOptions/";
    public static final String MANAGER = "/redfish/v1/Managers/1";
    public static final String MANAGER_LICENSE_MANAGER = "/redfish/v1/Managers/1/LicenseManager/";
    public static final String MANAGER_LICENSE_ACTIVATE = "/redfish/v1/Managers/1/LicenseManager/ActivateLicense";
    public static final String MANAGER_ACTIONS = "/redfish/v1/Managers/1/Actions";
    public static final String MANAGER_ACTIONS_COLDRESET = "/redfish/v1/Managers/1/Actions/Manager.Reset";
    /**
     * Two SysLockdown locations: a legacy one directly under the manager and one under the OEM
     * section. Callers decide which one a BMC serves.
     */
    public static final String MANAGER_SYSLOCKDOWN_LEGACY = "/redfish/v1/Managers/1/SysLockdown";
    public static final String MANAGER_SYSLOCKDOWN = "/redfish/v1/Managers/1/Oem/Supermicro/SysLockdown";
    public static final String MANAGER_MEMORY_HEALTH_COMP = "/redfish/v1/Managers/1/Oem/Supermicro/MemoryHealthComp";
    public static final String MANAGER_MEMORY_PFA = "/redfish/v1/Managers/1/Oem/Supermicro/MemoryPFA";
    public static final String MANAGER_VM_CONFIG = "/redfish/v1/Managers/1/VM1/CfgCD";
    public static final String MANAGER_MOUNT_VM = "/redfish/v1/Managers/1/VM1/CfgCD/Actions/IsoConfig.Mount";
    public static final String MANAGER_UNMOUNT_VM = "/redfish/v1/Managers/1/VM1/CfgCD/Actions/IsoConfig.UnMount";
    /**
     * Collection path with a trailing slash; a member id such as CD1 is appended, then
     * MANAGER_VIRTUALMEDIA_INSERT_MEDIA or EJECT_MEDIA for the action.
     */
    public static final String MANAGER_VIRTUALMEDIA = "/redfish/v1/Managers/1/VirtualMedia/";
    public static final String MANAGER_VIRTUALMEDIA_CD_ONE = "/redfish/v1/Managers/1/VirtualMedia/CD1";
    public static final String MANAGER_VIRTUALMEDIA_INSERT_MEDIA = "/Actions/VirtualMedia.InsertMedia";
    public static final String MANAGER_VIRTUALMEDIA_EJECT_MEDIA = "/Actions/VirtualMedia.EjectMedia";
    public static final String MANAGER_NETWORK_PROTOCOL = "/redfish/v1/Managers/1/NetworkProtocol";
    /**
     * Suffix for an access control resource path, ending in a slash so a rule id can follow.
     */
    public static final String MANAGER_IP_ACCESS_CONTROL_FILTER_RULE = "/FilterRules/";
    public static final String SUBSCRIPTIONS = "/redfish/v1/EventService/Subscriptions";
    /**
     * Same as SUBSCRIPTIONS with a trailing slash, so a subscription id can be appended.
     */
    public static final String SUBSCRIPTION_PREFIX = "/redfish/v1/EventService/Subscriptions/";
    public static final String INVENTORY_COLLECTION = "/redfish/v1/UpdateService/SmcFirmwareInventory/";
    /**
     * Concatenated at class load: formatting INVENTORY_BASE with an id x gives
     * /redfish/v1/UpdateService/SmcFirmwareInventory/x, and INVENTORY_ACTION_UPLOAD adds the
     * upload action after that same slot.
     */
    public static final String INVENTORY_BASE = INVENTORY_COLLECTION + "%s";
    public static final String INVENTORY_ACTION_UPLOAD = INVENTORY_BASE + "/Actions/SmcFirmwareInventory.Upload";
    public static final String TASKSERVICE = "/redfish/v1/TaskService";
    public static final String TASKSERVICE_TASKS = "/redfish/v1/TaskService/Tasks";
    public static final String ACCOUNTSERVICE = "/redfish/v1/AccountService";
    public static final String ACCOUNTSERVICE_ACCOUNTS = "/redfish/v1/AccountService/Accounts";
    /**
     * The first %s is a collection name such as Managers or Systems from RedfishResourceConsts.
     * LOGSERVICES_ENTRIES takes the log service id as a second value, while the clear and reset
     * actions fix the service to Log1.
     */
    public static final String LOGSERVICES = "/redfish/v1/%s/1/LogServices/";
    public static final String LOGSERVICES_ENTRIES = "/redfish/v1/%s/1/LogServices/%s/Entries";
    public static final String LOGSERVICES_CLEARLOG = "/redfish/v1/%s/1/LogServices/Log1/Actions/LogService.ClearLog";
    public static final String LOGSERVICES_RESETLOG = "/redfish/v1/%s/1/LogServices/Log1/Actions/LogService.Reset";
    public static final String UPDATESERVICE = "/redfish/v1/UpdateService";
    public static final String UPDATESERVICE_UPLOAD = "/redfish/v1/UpdateService/upload";
    public static final String UPDATESERVICE_FIRMWARE_INVENTORY = "/redfish/v1/UpdateService/FirmwareInventory";
    public static final String UPDATESERVICE_START_UPDATE =
        "/redfish/v1/UpdateService/Actions/UpdateService.StartUpdate";
    public static final String SMCUPDATESERVICE_INSTALL =
        "/redfish/v1/UpdateService/Actions/Oem/SmcUpdateService.Install";
    /**
     * Firmware inventory members for the current, backup, golden and staging images of BIOS and
     * BMC, and for other components.
     */
    public static final String BACKUP_BIOS = "/redfish/v1/UpdateService/FirmwareInventory/Backup_BIOS";
    public static final String GOLDEN_BIOS = "/redfish/v1/UpdateService/FirmwareInventory/Golden_BIOS";
    public static final String STAGING_BIOS = "/redfish/v1/UpdateService/FirmwareInventory/Staging_BIOS";
    public static final String BACKUP_BMC = "/redfish/v1/UpdateService/FirmwareInventory/Backup_BMC";
    public static final String GOLDEN_BMC = "/redfish/v1/UpdateService/FirmwareInventory/Golden_BMC";
    public static final String STAGING_BMC = "/redfish/v1/UpdateService/FirmwareInventory/Staging_BMC";
    public static final String CPLD_MOTHERBOARD = "/redfish/v1/UpdateService/FirmwareInventory/CPLD_Motherboard";
    public static final String BIOS = "/redfish/v1/UpdateService/FirmwareInventory/BIOS";
    public static final String BMC = "/redfish/v1/UpdateService/FirmwareInventory/BMC";
    public static final String CAPSULE_MCU = "/redfish/v1/UpdateService/FirmwareInventory/Capsule_MCU";
    public static final String STAGING_CAPSULE_MCU = "/redfish/v1/UpdateService/FirmwareInventory/Staging_Capsule_MCU";
    public static final String BIOS_ACTION_RESET_BIOS = "/redfish/v1/Systems/1/Bios/Actions/Bios.ResetBios";
    public static final String REGISTRIES = "/redfish/v1/Registries";
    
    private RedfishUrlConsts() {
        // it's a "static" class
    }
}

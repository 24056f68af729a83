/*
 * Reads FRU data from a BMC over Redfish by fetching the chassis and the computer system resources
 * and copying their identity fields into a FRUBean. read() is the entry point and delegates to
 * getFRUData, which gets both resources through controllers that resourceCtrlProvider supplies for
 * the inherited bmcConfig. Any ResourceRequestException from that path is turned into a
 * BMCCommandRequestException by BmcCmdRequestExceptionMapper. read(byte) serves only FRU id 0.
 */
package com.velvera.ssm.redfish.fru;

import com.intel.podm.client.resources.redfish.ChassisResource;
import com.intel.podm.client.resources.redfish.ComputerSystemResource;
import com.velvera.ssm.annotation.Order;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.bmc.exception.UnsupportedCmdException;
import com.velvera.ssm.bmc.fru.ReadBmcFruDataCommand;
import com.velvera.ssm.ipmi.fru.FRUBean;
import com.velvera.ssm.redfish.AbstractRedfishCommand;
import com.velvera.ssm.redfish.BmcCmdRequestExceptionMapper;
import com.velvera.ssm.redfish.chassis.ChassisResourceController;
import com.velvera.ssm.redfish.computersystem.SystemResourceController;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Order(1)
public class RedfishReadBmcFruCommand extends AbstractRedfishCommand implements ReadBmcFruDataCommand {
    private static Logger logger = LoggerFactory.getLogger(RedfishReadBmcFruCommand.class);

    @Override
    public FRUBean read() throws BMCCommandRequestException {
        try {
            return getFRUData();
        } catch (ResourceRequestException ex) {
            throw BmcCmdRequestExceptionMapper.map(bmcConfig, ex);
        }
    }

    /**
     * The chassis is fetched before the system, so a failed chassis request stops the method
     * before the system request is made. Each absent optional field is stored as an empty string
     * rather than left unset.
     */
    private FRUBean getFRUData() throws ResourceRequestException {
        ChassisResource chassis = getChassis();
        ComputerSystemResource system = getSystem();

        FRUBean fru = new FRUBean();
        fru.setChassisPartNumber(chassis.getPartNumber().orElse(""));
        fru.setChassisSerialNumber(chassis.getSerialNumber().orElse(""));

        // All board fields and the asset tag come from the chassis resource, not from the computer
        // system.
        fru.setBoardManufacturerName(chassis.getManufacturer().orElse(""));
        fru.setBoardProductName(chassis.getModel().orElse(""));
        fru.setBoardSerialNumber(chassis.getBoardSerialNumber().orElse(""));

        fru.setProductAssetTag(chassis.getAssetTag().orElse(""));

        // Only the product part/model number and the product serial number come from the computer
        // system resource.
        fru.setProductPartModelNumber(system.getPartNumber().orElse(""));
        fru.setProductSerialNumber(system.getSerialNumber().orElse(""));

        return fru;
    }

    /**
     * Each call asks the provider for a controller bound to the current bmcConfig, so the chassis
     * read targets the configured BMC.
     */
    private ChassisResource getChassis() throws ResourceRequestException {
        ChassisResourceController chassisController =
                resourceCtrlProvider.provide(ChassisResourceController.class, bmcConfig);

        return chassisController.getChassisResource();
    }

    private ComputerSystemResource getSystem() throws ResourceRequestException {
        SystemResourceController systemController =
                resourceCtrlProvider.provide(SystemResourceController.class, bmcConfig);

        return systemController.getSystemResource();
    }

    @Override
    public FRUBean read(byte id) throws BMCCommandRequestException {
        // Only FRU id 0 maps to the Redfish data; for example, read((byte) 1) throws
        // UnsupportedCmdException instead of reading anything.
        if (id == 0) {
            return read();
        } else {
            throw new UnsupportedCmdException(bmcConfig);
        }
    }
}

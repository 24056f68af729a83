package com.velvera.ssm.redfish.chassis;

import com.velvera.ssm.annotation.Order;
import com.velvera.ssm.bmc.BmcInterfaceConfig;
import com.velvera.ssm.bmc.chassis.GetGUIDCommand;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.bmc.exception.ErrorCollector;
import com.velvera.ssm.common.ByteUtil;
import com.velvera.ssm.redfish.AbstractRedfishCommand;
import com.velvera.ssm.redfish.BmcCmdRequestExceptionMapper;
import com.velvera.ssm.redfish.bmc.BmcInfoResourceController;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;

import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Order(1)
public class RedfishGetGUIDCommand extends AbstractRedfishCommand implements GetGUIDCommand {
    private static Logger logger = LoggerFactory.getLogger(RedfishGetGUIDCommand.class);
    /**
     * Optional GUID for reducing Redfish command.
     */
    private Optional<byte[]> guidOpt = Optional.empty();

    public RedfishGetGUIDCommand() {
    }

    /**
     * Get system GUID.
     * 
     * @return system GUID
     * @throws BMCCommandRequestException
     *             if failed to get system GUID.
     */
    @Override
    public byte[] getGUID() throws BMCCommandRequestException {
        if (!guidOpt.isPresent())
            return getGUID(bmcConfig);
        else
            return guidOpt.get();
    }

    private static byte[] convertData(String uuidStr) {
        return ByteUtil.parseHextringtoBytes(uuidStr.replaceAll("-", ""));
    }

    @Override
    protected boolean checkCommandSupport(ErrorCollector errorCollector) {
        try {
            guidOpt = Optional.ofNullable(getGUID(bmcConfig));
            return guidOpt.isPresent();
        } catch (BMCCommandRequestException e) {
            errorCollector.add(getClass(), e);
            return false;
        }
    }

    /**
     * Reads the GUID from the BMC info resource and converts it to bytes.
     * 
     * @param bmcConfig
     *            the BMC to query
     * @return GUID as byte array
     * @throws BMCCommandRequestException
     *             if failed to get the GUID.
     */
    public static byte[] getGUID(BmcInterfaceConfig bmcConfig)
            throws BMCCommandRequestException {
        BmcInfoResourceController controller = resourceCtrlProvider
                .provide(BmcInfoResourceController.class, bmcConfig);
        try {
            String uuidStr = controller.getGuid();
            logger.debug("Original GUID of {} is {}", bmcConfig.getIp(), uuidStr);
            return convertData(uuidStr);
        } catch (ResourceRequestException e) {
            throw BmcCmdRequestExceptionMapper.map(bmcConfig, e);
        }
    }
}

/*
 * Runs Node Manager commands over Redfish for the BMC in bmcConfig. Each method gets an
 * NMResourceController from resourceCtrlProvider and reads or patches the node manager resource.
 * It then turns the answer into the beans, strings and numbers the NMCommand interface returns.
 * Every ResourceRequestException is converted by BmcCmdRequestExceptionMapper into a
 * BMCCommandRequestException. Policy writes always target the fixed ENTIRE_PLATFORM domain and
 * POLICYID and send only a power limit. A limit of 0 stands for no active policy, and reads take
 * the first entry of each list the resource returns.
 */
package com.velvera.ssm.redfish.nm;

import com.velvera.ssm.annotation.Order;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.bmc.nm.NMCommand;
import com.velvera.ssm.bmc.utilities.BMCInfoUtility;
import com.velvera.ssm.common.ByteUtil;
import com.velvera.ssm.common.StringUtil;
import com.velvera.ssm.exception.InternalErrorException;
import com.velvera.ssm.ipmi.nm.NMCapabilitiesBean;
import com.velvera.ssm.ipmi.nm.NMStatisticsBean;
import com.velvera.ssm.ipmi.nm.NodeManagerPolicy;
import com.velvera.ssm.redfish.AbstractRedfishCommand;
import com.velvera.ssm.redfish.BmcCmdRequestExceptionMapper;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Order(1)
public class RedfishNMCommand extends AbstractRedfishCommand implements NMCommand {
    private static Logger logger = LoggerFactory.getLogger(RedfishNMCommand.class);
    /**
     * Bare "major.minor" digits, tried only after BMC_NM_PATTERN fails.
     */
    private static final String ME_NM_PATTERN = "\\d+\\.\\d+";
    /**
     * Matches the full "BMC NM x.y" form so the prefix is kept in the returned version.
     */
    private static final String BMC_NM_PATTERN = "BMC NM \\d+\\.\\d+";

    public RedfishNMCommand() {
        super();
    }

    @Override
    public void clearPolicies() throws BMCCommandRequestException {
        NMResourceController controller = resourceCtrlProvider.provide(NMResourceController.class, bmcConfig);

        try {
            controller.clearAllPolicies();
        } catch (ResourceRequestException e) {
            throw BmcCmdRequestExceptionMapper.map(bmcConfig, e);
        }
    }

    @Override
    public String getVersion() throws BMCCommandRequestException {
        NMResourceController controller = resourceCtrlProvider.provide(NMResourceController.class, bmcConfig);
        Matcher m;

        try {
            // The BMC pattern is tried first because the bare pattern would also match inside "BMC
            // NM 4.0 build" and lose the prefix. That input returns "BMC NM 4.0", while "NM 3.0"
            // falls through and returns "3.0".
            String nmVersion = controller.getNMResource().getVersion().getIntelNMVersion();

            m = setupMatchers(BMC_NM_PATTERN, nmVersion);

            if (m.find()) {
                return m.group(0);
            }

            m = setupMatchers(ME_NM_PATTERN, nmVersion);

            if (m.find()) {
                return m.group(0);
            }
            logger.error("Failed to parse nm version: {}", nmVersion);
            // Text with neither pattern yields this fixed marker instead of an exception.
            return "unknown()";
        } catch (ResourceRequestException e) {
            throw BmcCmdRequestExceptionMapper.map(bmcConfig, e);
        }
    }

    private Matcher setupMatchers(String pattern, String nmVersion) {
        // Compiles the pattern on each call; nothing is cached between calls.
        Pattern p = Pattern.compile(pattern);
        return p.matcher(nmVersion);
    }

    @Override
    public String getFirmwareVersion() throws BMCCommandRequestException {
        NMResourceController controller = resourceCtrlProvider.provide(NMResourceController.class, bmcConfig);
        try {
            NMVersionObject versionObject = controller.getNMResource().getVersion();
            int majorReversion = versionObject.getMajorRevision();
            int minorReversion = versionObject.getMinorRevision();
            // The major and minor revision numbers are passed with "." in between to
            // StringUtil.apendStrings.
            return StringUtil.apendStrings(majorReversion, ".", minorReversion);
        } catch (ResourceRequestException e) {
            throw BmcCmdRequestExceptionMapper.map(bmcConfig, e);
        }
    }

    @Override
    public NMCapabilitiesBean getNMCapabilities() throws BMCCommandRequestException {
        NMResourceController controller = resourceCtrlProvider.provide(NMResourceController.class, bmcConfig);
        NMCapabilitiesBean nmCapabilitiesBean = new NMCapabilitiesBean();
        try {
            // Only the first capabilities entry is used; an empty list throws
            // IndexOutOfBoundsException, which the catch below does not map.
            NMCapabilitiesObject nmCapabilitiesObject = controller.getNMResource().getCapabilities().get(0);
            nmCapabilitiesBean.setMaxConcurrenctSettings(nmCapabilitiesObject.getMaxConcurrentSettings());
            // Maximum and minimum power limits come from the values reported after reset.
            nmCapabilitiesBean.setMaxPowerLimit(nmCapabilitiesObject.getMaxValueAfterReset());
            nmCapabilitiesBean.setMinPowerLimit(nmCapabilitiesObject.getMinValueAfterReset());
            nmCapabilitiesBean.setMaxCorrectionTime(nmCapabilitiesObject.getMaxCorrectionTime());
            nmCapabilitiesBean.setMinCorrectionTime(nmCapabilitiesObject.getMinCorrectionTime());
            nmCapabilitiesBean.setMaxStatReportingPeriod(nmCapabilitiesObject.getMaxReportingPeriod());
            nmCapabilitiesBean.setMinStatReportingPeriod(nmCapabilitiesObject.getMinReportingPeriod());
            // The cast keeps only the low 8 bits of the scope value.
            nmCapabilitiesBean.setDomainLimitingScope((byte)nmCapabilitiesObject.getDomainLimitingScope());
            return nmCapabilitiesBean;
        } catch (ResourceRequestException e) {
            throw BmcCmdRequestExceptionMapper.map(bmcConfig, e);
        }
    }

    @Override
    public NMStatisticsBean getNMStatistics() throws BMCCommandRequestException {
        NMResourceController controller = resourceCtrlProvider.provide(NMResourceController.class, bmcConfig);
        NMStatisticsBean nmStatisticsBean = new NMStatisticsBean();
        try {
            // Only the first statistics entry is copied; as with capabilities, an empty list is
            // not caught here.
            NMStatisticsObject nmStatisticsObject = controller.getNMResource().getStatistics().get(0);
            nmStatisticsBean.setTimestamp(nmStatisticsObject.getTimestamp());
            nmStatisticsBean.setCurrent(nmStatisticsObject.getCurrentValue());
            nmStatisticsBean.setMaximum(nmStatisticsObject.getMaximumValue());
            nmStatisticsBean.setMinimum(nmStatisticsObject.getMinimumValue());
            nmStatisticsBean.setAverage(nmStatisticsObject.getAverageValue());
            return nmStatisticsBean;
        } catch (ResourceRequestException e) {
            throw BmcCmdRequestExceptionMapper.map(bmcConfig, e);
        }
    }

    @Override
    public String getSelfTestResult() throws BMCCommandRequestException {
        NMResourceController controller = resourceCtrlProvider.provide(NMResourceController.class, bmcConfig);

        try {
            NMSelftestObject nmSelftestObject = controller.getNMResource().getSelftest();
            // Each code is written as hex text by Integer.toHexString, so 129 becomes "81", and
            // parsed back into a single byte. This yields the two-byte major/minor array that
            // convertNMSelfTestResult takes.
            return BMCInfoUtility.get().convertNMSelfTestResult(new byte[]{ByteUtil.parseHexStringtoByte(Integer.toHexString(nmSelftestObject.getMajorCode())), ByteUtil.parseHexStringtoByte(Integer.toHexString(nmSelftestObject.getMinorCode()))});
        } catch (ResourceRequestException e) {
            throw BmcCmdRequestExceptionMapper.map(bmcConfig, e);
        }
    }

    @Override
    public void updatePolicy(int aDomainId, int aPolicyId, int aLimiit, int aCorrectionTime, int aReportingPeriod, boolean aIsEnabled) throws BMCCommandRequestException {
        NMResourceController controller = resourceCtrlProvider.provide(NMResourceController.class, bmcConfig);

        try {
            // A disabled request sends a limit of 0, so aIsEnabled false with aLimiit 200 sends 0,
            // the same write as deletePolicy. Correction time and reporting period are not sent.
            controller.updatePolicy(RedfishNMConsts.ENTIRE_PLATFORM, RedfishNMConsts.POLICYID, aIsEnabled ? aLimiit : 0);
        } catch (ResourceRequestException e) {
            throw BmcCmdRequestExceptionMapper.map(bmcConfig, e);
        }
    }

    @Override
    public void deletePolicy(int aDomainID, int aPolicyID) throws BMCCommandRequestException {
        NMResourceController controller = resourceCtrlProvider.provide(NMResourceController.class, bmcConfig);

        try {
            // Deleting is a patch that sets the power limit to 0; the domain and policy arguments
            // do not reach the request.
            controller.updatePolicy(RedfishNMConsts.ENTIRE_PLATFORM, RedfishNMConsts.POLICYID, 0);
        } catch (ResourceRequestException e) {
            throw BmcCmdRequestExceptionMapper.map(bmcConfig, e);
        }
    }

    @Override
    public int getDomainNumber(int aPolicyId) throws BMCCommandRequestException {
        NMResourceController controller = resourceCtrlProvider.provide(NMResourceController.class, bmcConfig);

        try {
            // Returns -1 when the first policy's power limit is 0 and 0 otherwise, whatever
            // aPolicyId is.
            return controller.getNMResource().getPolicy().get(0).getPowerLimit() == 0 ? -1 : 0;
        } catch (ResourceRequestException e) {
            throw BmcCmdRequestExceptionMapper.map(bmcConfig, e);
        }
    }

    @Override
    public NodeManagerPolicy getNMPolicy(int aDomainID, int aPolicyID) throws BMCCommandRequestException {
        NMResourceController controller = resourceCtrlProvider.provide(NMResourceController.class, bmcConfig);
        try {
            // Reads the first policy only; the requested domain and policy IDs are not used to
            // select it.
            NMPolicyObject aPolicy = controller.getNMResource().getPolicy().get(0);
            return new NodeManagerPolicy()
                .setPolicyID(aPolicy.getPolicyID())
                .setEnabled(aPolicy.getPowerLimit() != 0)
                .setPolicyExceptionActions((byte) aPolicy.getPolicyExceptionActions())
                .setPolicyTriggerLimit(aPolicy.getPolicyTriggerLimit())
                .setPowerLimit(aPolicy.getPowerLimit())
                .setStatReportingPeriod(aPolicy.getStatReportingPeriod())
                .setCorrectionTimeLimit(aPolicy.getCorrectionTimeLimit());
        } catch (ResourceRequestException e) {
            throw BmcCmdRequestExceptionMapper.map(bmcConfig, e);
        }
    }

    @Override
    public void addPolicy(int aDomainId, int aPolicyId, int aLimiit, int aCorrectionTime, int aReportingPeriod) throws BMCCommandRequestException {
        NMResourceController controller = resourceCtrlProvider.provide(NMResourceController.class, bmcConfig);
        try {
            // Adding is the same PATCH as updatePolicy with the limit always sent, since there is
            // no enabled flag here.
            controller.updatePolicy(RedfishNMConsts.ENTIRE_PLATFORM, RedfishNMConsts.POLICYID, aLimiit);
        } catch (ResourceRequestException e) {
            throw BmcCmdRequestExceptionMapper.map(bmcConfig, e);
        }
    }

    @Override
    public String getVersionType(String verStr) throws BMCCommandRequestException {
        // Any non-null string, whatever its content, gives this one type; only null is rejected.
        if(verStr != null){
            return "nm_2.0_host";
        }else{
            throw new InternalErrorException("Not support NM type.");
        }
    }
}

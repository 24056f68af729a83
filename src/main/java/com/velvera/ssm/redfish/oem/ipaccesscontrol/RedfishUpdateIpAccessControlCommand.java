/*
 * Replaces a BMC's IP access-control filter rules through Redfish. It reads the manager's IP
 * access control URI, deletes each existing rule whose OData id ends in a numeric index, and then
 * posts one new rule per input entry. A ResourceRequestException from any of these steps is turned
 * into a BMC command exception by the shared mapper.
 */
package com.velvera.ssm.redfish.oem.ipaccesscontrol;

import com.intel.podm.client.resources.ODataId;
import com.intel.podm.client.resources.redfish.ManagerResource;
import com.intel.podm.common.types.Ref;
import com.velvera.ssm.annotation.Order;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.bmc.exception.UnsupportedCmdException;
import com.velvera.ssm.bmc.oem.ipaccesscontrol.IpAccessControlData;
import com.velvera.ssm.bmc.oem.ipaccesscontrol.UpdateIpAccessControlCommand;
import com.velvera.ssm.redfish.AbstractRedfishCommand;
import com.velvera.ssm.redfish.BmcCmdRequestExceptionMapper;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;
import com.velvera.ssm.redfish.manager.FilterRuleParam;
import com.velvera.ssm.redfish.manager.FilterRulesResource;
import com.velvera.ssm.redfish.manager.ManagerResourceController;

import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Order(1)
public class RedfishUpdateIpAccessControlCommand extends
                                                  AbstractRedfishCommand implements UpdateIpAccessControlCommand {
    /**
     * Matches a slash followed by digits at the end of the string (or of a line, under MULTILINE);
     * group 1 holds the digits.
     */
    private static final String PATTERN_ODATA_ID_INDEX = "\\/(\\d+$)";
    /**
     * Sentinel for an OData id with no trailing number; an index parsed from plain digits is never
     * negative, so -1 cannot clash with a real index.
     */
    private static final int INDEX_IS_INVALID = -1;

    @Override public void updateIpAccessControlSetting(
            List<IpAccessControlData> inputData) throws
                                                 BMCCommandRequestException {
        // Null or empty input returns before any request, so the existing rules stay in place
        // rather than being cleared.
        if (inputData == null || inputData.isEmpty()) {
            return;
        }

        ManagerResourceController controller =
                resourceCtrlProvider.provide(ManagerResourceController.class,
                                             bmcConfig);

        try {
            // If the manager offers no IP access control URI, an UnsupportedCmdException is thrown
            // here, and it passes out without going through the mapper.
            URI ipAccessControlUri = getIpAccessControlUri(controller);

            // clear all rules first
            clearAllRules(controller, ipAccessControlUri);

            // Rules are posted one request at a time in input order. A failure partway leaves the
            // old rules deleted and only the earlier entries added.
            for (IpAccessControlData data : inputData) {
                FilterRuleParam param = convertToControllerParam(data);
                addANewRule(controller, param, ipAccessControlUri);
            }

        } catch (ResourceRequestException e) {
            // Request failures from the lookup, the deletes and the posts all surface as one BMC
            // exception type.
            throw BmcCmdRequestExceptionMapper.map(bmcConfig, e);
        }
    }

    private void clearAllRules(ManagerResourceController controller,
                               URI ipAccessControlUri) throws
                                                   ResourceRequestException {
        FilterRulesResource filterRulesResource =
                controller.getFilterRulesResource(ipAccessControlUri);

        Ref<List<ODataId>> refRuleMembers = filterRulesResource.getMembers();

        // An unassigned member list deletes nothing, and the new rules are then added on top.
        if (refRuleMembers.isAssigned()) {
            // Reverses the member list in place, so deletions run from the last listed rule to the
            // first.
            Collections.reverse(refRuleMembers.get());
            for (ODataId oDataId : refRuleMembers.get()) {
                int ruleIndex = extractIndexFromOdataId(oDataId);
                // Members without a trailing numeric segment are skipped and remain on the BMC.
                if (ruleIndex == INDEX_IS_INVALID) {
                    continue;
                }

                controller.deleteFilterRuleResource(ipAccessControlUri, ruleIndex);
            }
        }
    }

    private URI getIpAccessControlUri(ManagerResourceController controller)
            throws UnsupportedCmdException, ResourceRequestException {

        ManagerResource managerResource = controller.getManagerResource();
        Ref<String> ipAccessControlURI =
                managerResource.getIpAccessControlURI();

        // An unassigned URI is reported as an unsupported command, not as a request failure.
        if (!ipAccessControlURI.isAssigned()) {
            throw new UnsupportedCmdException(bmcConfig);
        }

        return URI.create(ipAccessControlURI.get());
    }

    private void addANewRule(ManagerResourceController controller,
                             FilterRuleParam param, URI ipAccessControlUri) throws
                                                                        ResourceRequestException {

        controller.postFilterRuleResource(ipAccessControlUri, param);
    }

    private FilterRuleParam convertToControllerParam(
            IpAccessControlData inputData) {
        FilterRuleParam param = new FilterRuleParam();
        param.setAddress(inputData.getAddress());
        param.setPolicy(inputData.getPolicy());
        param.setPrefixLength(inputData.getPrefixLength());

        return param;
    }

    /**
     * For example, an id ending "/FilterRules/12" yields 12 and one ending "/FilterRules/a" yields
     * -1. A digit run too large for an int makes parseInt throw NumberFormatException.
     */
    private int extractIndexFromOdataId(ODataId oDataId) {

        String uri = oDataId.toUri().toString();
        Pattern pattern = Pattern.compile(PATTERN_ODATA_ID_INDEX,
                                          Pattern.MULTILINE);
        Matcher matcher = pattern.matcher(uri);
        if (matcher.find()) {
            return Integer.parseInt(matcher.group(1));
        }
        return INDEX_IS_INVALID;
    }
}

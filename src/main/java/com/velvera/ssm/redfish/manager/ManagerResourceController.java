/*
 * Wraps the Redfish endpoints of manager 1 behind typed calls. It reads the manager, its Ethernet
 * interfaces, NTP settings, date/time and firmware version, and sends PATCH updates for NTP, RAKP,
 * IP access control, date/time, system lockdown and the vendor memory settings. It also POSTs
 * reset, filter-rule and file import/export actions. Every request goes through the web client
 * from the base controller, and several getters fetch the manager first and then follow its links,
 * which costs an extra request. Lockdown reads and writes share one lookup that tries the standard
 * path before the Oem path.
 */
package com.velvera.ssm.redfish.manager;

import com.intel.podm.client.WebClientRequestException;
import com.intel.podm.client.actions.FileRequest;
import com.intel.podm.client.resources.redfish.EthernetInterfaceResource;
import com.intel.podm.client.resources.redfish.ManagerResource;
import com.intel.podm.client.resources.redfish.NTPResource;
import com.velvera.ssm.bmc.datetime.DateTimeSettingCommandResource;
import com.velvera.ssm.bmc.oem.RakpCommandResource;
import com.velvera.ssm.bmc.oem.ntp.NTPSettingCommandResource;
import com.velvera.ssm.common.Pair;
import com.velvera.ssm.redfish.AbstractResourceController;
import com.velvera.ssm.redfish.client.ResourceRequestExceptionMapper;
import com.velvera.ssm.redfish.exceptions.FieldNotFoundException;
import com.velvera.ssm.redfish.exceptions.ResourceNotFoundException;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;
import com.velvera.ssm.redfish.file.FileActionRequest;
import com.velvera.ssm.redfish.oem.SetMemoryHealthCompRequest;
import com.velvera.ssm.redfish.oem.SetMemoryPFARequest;
import com.velvera.ssm.redfish.oem.SetSystemLockdownRequest;
import com.velvera.ssm.redfish.response.ActionResponse;
import com.velvera.ssm.redfish.response.RedfishResponse;

import java.net.URI;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ManagerResourceController extends AbstractResourceController<ManagerResourceController>{

    private static Logger logger = LoggerFactory.getLogger(ManagerResourceController.class);
    /**
     * Field name reported in FieldNotFoundException when the lockdown resource carries no enabled
     * flag.
     */
    private static final String SYSLOCKDOWN = "SysLockdownEnabled";
    public ManagerResource getManagerResource() throws ResourceRequestException {
        return getWebClient().doGet(URI.create("/redfish/v1/Managers/1"), ManagerResource.class);
    }

    public String getManagerResourceRawContent() throws ResourceRequestException {
        return getWebClient().doGet(URI.create("/redfish/v1/Managers/1"), String.class);
    }

    /**
     * Follows each EthernetInterfaces link of the manager and casts what it fetches. A link that
     * fails to load or cast is logged and skipped, so the list can be shorter than the link count,
     * or empty. A WebClientRequestException escaping the outer block is mapped to
     * ResourceRequestException.
     */
    public List<EthernetInterfaceResource> getEthernetInterface() throws ResourceRequestException {
        try {
            List<EthernetInterfaceResource> eis = new ArrayList<>();
            ManagerResource managers = getManagerResource();
            // Each link is resolved inside its own try so that one bad interface does not discard
            // the others.
            managers.getEthernetInterfaces().forEach(ei -> {
                try {
                    eis.add((EthernetInterfaceResource) ei.get());
                } catch (Exception e) {
                    logger.error("", e);
                }
            });
            return eis;
        } catch (WebClientRequestException e) {
            throw ResourceRequestExceptionMapper.map(e);
        }
    }

    /**
     * POSTs the Reset action with no body and returns whatever URI the client reports, after
     * logging it at debug level.
     */
    public URI coldReset() throws ResourceRequestException {
        URI uri = getWebClient().doPost(URI.create("/redfish/v1/Managers/1/Actions/Manager.Reset"));
        logger.debug("uri={}", uri);
        return uri;
    }

    /**
     * The manager is fetched outside the try, so its failures propagate unchanged, and only the
     * NTP link resolution is mapped here.
     */
    public NTPResource getNTPResource() throws ResourceRequestException{
        ManagerResource managers = getManagerResource();
        try {
            return (NTPResource) managers.getNtpResourceSupplier().get();
        } catch (WebClientRequestException e) {
            // An IllegalStateException cause becomes ResourceNotFoundException, letting callers
            // tell an absent NTP resource apart from transport errors.
            if (e.getCause() instanceof IllegalStateException) {
                throw new ResourceNotFoundException(e);
            }
            //other io exceptions.
            throw ResourceRequestExceptionMapper.map(e);
        }
    }

    /**
     * The caller supplies the target URI. The command is sent as given and the parsed
     * ActionResponse is returned.
     */
    public RedfishResponse<ActionResponse> updateNTPResource(URI uri, NTPSettingCommandResource
            resource) throws ResourceRequestException{
        return getWebClient().doPatch(uri, resource, ActionResponse.class);
    }

    /**
     * The path is built by string concatenation, so the base URI should not end in a slash. For
     * example, "/a/IPAccessControl" yields "/a/IPAccessControl/FilterRules/", and the trailing
     * slash is kept.
     */
    public FilterRulesResource getFilterRulesResource(URI ipAccessControlURI)
            throws ResourceRequestException{
        return getWebClient().doGet(URI.create(
                ipAccessControlURI.toString() +"/FilterRules/"),FilterRulesResource.class);
    }

    /**
     * The index is appended without a trailing slash, so index 3 gives ".../FilterRules/3". The
     * delete itself is done by the base controller.
     */
    public void deleteFilterRuleResource(URI ipAccessControlURI, int ruleIndex)
            throws ResourceRequestException{
        deleteResource(URI.create(
                ipAccessControlURI.toString() +"/FilterRules/" + ruleIndex));
    }

    /**
     * POSTs the rule to the same collection path used by the getter and returns the URI reported
     * by the client.
     */
    public  URI postFilterRuleResource(URI ipAccessControlURI, FilterRuleParam body)
            throws ResourceRequestException{
        return getWebClient().doPost(URI.create(
                ipAccessControlURI.toString() +"/FilterRules/"), body);
    }

    public RedfishResponse<ActionResponse> updateIpAccessControlResource
        (URI ipAccessControlURI, IpAccessControlParam resource)
            throws ResourceRequestException{
        return getWebClient().doPatch(ipAccessControlURI, resource, ActionResponse.class);
    }

    public RedfishResponse<ActionResponse> updateRakpResource(URI uri, RakpCommandResource
            resource) throws ResourceRequestException{
        return getWebClient().doPatch(uri, resource, ActionResponse.class);
    }

    /**
     * Parses the manager's DateTime with the ISO offset format. A value without an offset makes
     * parse throw DateTimeParseException, and a null value makes it throw NullPointerException.
     */
    public ZonedDateTime getDateTime() throws ResourceRequestException{
        ManagerResource managers = getManagerResource();
        String dateTimeStr = managers.getDateTime();
        return ZonedDateTime.parse(dateTimeStr, DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }

    /**
     * Export and import build the same request body. The URI returned by the POST is only logged,
     * not given back to the caller.
     */
    public void exportFile(FileActionRequest fileActionReq) throws ResourceRequestException {
        FileRequest req = getFileRequest(fileActionReq);
        URI uri = getWebClient().doPost(URI.create("/restapi/smci/Actions/File.Export"), req);
        logger.debug("uri={}", uri);
    }

    public void importFile(FileActionRequest fileActionReq) throws ResourceRequestException {
        FileRequest req = getFileRequest(fileActionReq);
        URI uri = getWebClient().doPost(URI.create("/restapi/smci/Actions/File.Import"), req);
        logger.debug("uri={}", uri);
    }

    public String getFirmwareVersion() throws ResourceRequestException{
        ManagerResource managerResource = getManagerResource();
        return managerResource.getFirmwareVersion();
    }

    /**
     * Copies the image URL, transfer protocol and auth token field for field into the client's
     * request type.
     */
    private FileRequest getFileRequest(FileActionRequest fileActionReq) {
        FileRequest req = new FileRequest();
        req.setImageUri(fileActionReq.getImageUrl());
        req.setTransferProtocol(fileActionReq.getTransferProtocol());
        req.setAuthToken(fileActionReq.getAuthToken());
        return req;
    }

    /**
     * The result comes from the fallback lookup, which throws rather than return a missing flag.
     */
    public Boolean isSysLockdown() throws ResourceRequestException {
        return getSyslockDownInfo().getSecond();
    }

    /**
     * The lookup runs first so that the PATCH goes to whichever lockdown path answered. This costs
     * one GET before every write.
     */
    public void  setSysLockdown(boolean enable) throws ResourceRequestException {
        URI uri = getSyslockDownInfo().getFirst();
        SetSystemLockdownRequest request = new SetSystemLockdownRequest();
        request.setSystemLockdown(enable);
        getWebClient().doPatch(uri, request);
    }

    /**
     * Only ResourceNotFoundException from the standard path triggers the Oem path. Other failures,
     * including FieldNotFoundException, propagate, as does any failure of the fallback.
     */
    private Pair<URI, Boolean> getSyslockDownInfo() throws ResourceRequestException {
        try {
            return getSyslockDownInfo("/redfish/v1/Managers/1/SysLockdown");
        } catch (ResourceNotFoundException ex) {
            logger.debug("Failed to get system lockdown info from : {}", "/redfish/v1/Managers/1/SysLockdown");
            return getSyslockDownInfo("/redfish/v1/Managers/1/Oem/Supermicro/SysLockdown");
        }
    }


    private Pair<URI, Boolean> getSyslockDownInfo(String uri) throws ResourceRequestException {
        logger.info("SysLockdown uri={}",uri);
        return getSyslockDownInfo(URI.create(uri));
    }

    /**
     * Pairs the URI that answered with its enabled flag, throwing FieldNotFoundException when the
     * flag is absent.
     */
    private Pair<URI, Boolean> getSyslockDownInfo(URI targetURI) throws ResourceRequestException {
        boolean ret =  getWebClient().doGet(targetURI, SysLockdownResource.class).getSysLockdownEnabled().orElseThrow(() -> new FieldNotFoundException(SYSLOCKDOWN));
        return new Pair<>(targetURI,ret);
    }

    /**
     * PATCHes the manager resource itself and discards the response.
     */
    public void updateDatetimeResource(DateTimeSettingCommandResource resource) throws ResourceRequestException {
        getWebClient().doPatch(URI.create("/redfish/v1/Managers/1"), resource);
    }

    public MemoryHealthCompResource getMemoryHealthCompResource() throws ResourceRequestException {
        URI uri = URI.create("/redfish/v1/Managers/1/Oem/Supermicro/MemoryHealthComp");
        return getWebClient().doGet(uri, MemoryHealthCompResource.class);
    }

    /**
     * The status string is passed unchanged as the next value for memory health compensation.
     */
    public void setMemoryHealthComp(String status) throws ResourceRequestException {
        URI uri = URI.create("/redfish/v1/Managers/1/Oem/Supermicro/MemoryHealthComp");
        SetMemoryHealthCompRequest request = new SetMemoryHealthCompRequest();
        request.setMemoryHealthCompNext(status);
        getWebClient().doPatch(uri, request);
    }

    public MemoryPFAResource getMemoryPfaResource() throws ResourceRequestException {
        URI uri = URI.create("/redfish/v1/Managers/1/Oem/Supermicro/MemoryPFA");
        return getWebClient().doGet(uri, MemoryPFAResource.class);
    }

    /**
     * Same resource as getMemoryPfaResource, returned as the raw response body without parsing.
     */
    public String getMemoryPfaResource2String() throws ResourceRequestException {
        URI uri = URI.create("/redfish/v1/Managers/1/Oem/Supermicro/MemoryPFA");
        return getWebClient().doGet(uri, String.class);
    }

    /**
     * Sends the enum's getName() as the next PFA value, with no other field set in the request.
     */
    public void setMemoryPFASupport(MemoryPFASupportEnum support) throws ResourceRequestException {
        URI uri = URI.create("/redfish/v1/Managers/1/Oem/Supermicro/MemoryPFA");
        SetMemoryPFARequest request = new SetMemoryPFARequest();
        request.setMemoryPfaNext(support.getName());
        getWebClient().doPatch(uri, request);
    }

    /**
     * Sends a separate PATCH whose request sets only the alert id, leaving the PFA next value
     * unset.
     */
    public void setMemoryPfaAlertId(Integer alertId) throws ResourceRequestException {
        URI uri = URI.create("/redfish/v1/Managers/1/Oem/Supermicro/MemoryPFA");
        SetMemoryPFARequest request = new SetMemoryPFARequest();
        request.setAlertId(alertId);
        getWebClient().doPatch(uri, request);
    }
}

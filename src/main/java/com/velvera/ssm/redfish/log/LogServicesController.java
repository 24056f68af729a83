/*
 * Builds Redfish log-service URIs and sends them through the inherited web client: GET for the
 * entries and for a LogService resource, POST for the clear and reset actions. Each path puts the
 * configured source into its first %s and is fixed to member "1", and the public entry and clear
 * calls use service "Log1". setLogServiceSource must be called before any request, because both
 * URI builders stop with an IllegalStateException while source is null.
 */
package com.velvera.ssm.redfish.log;

import com.google.common.base.Preconditions;
import com.intel.podm.client.resources.LogEntryMembersListResource;
import com.intel.podm.client.resources.redfish.LogEntryObject;
import com.intel.podm.common.types.Ref;
import com.velvera.ssm.redfish.AbstractResourceController;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;

import java.net.URI;
import java.util.Collections;
import java.util.List;

/**
 *  Used to get all log entries of the log service ("Log1")
 */
public class LogServicesController extends AbstractResourceController<LogServicesController> {

    /**
     * Collection segment substituted into every URI; with "Systems", the clear call targets
     * /redfish/v1/Systems/1/LogServices/Log1/Actions/LogService.ClearLog.
     */
    private String source;

    public void clearLogEntries() throws ResourceRequestException {
        String uri = getBaseUri("/redfish/v1/%s/1/LogServices/Log1/Actions/LogService.ClearLog");
        getWebClient().doPost(URI.create(uri));
    }

    /**
     * Uses the same path as clearLogEntries but posts the LogService.Reset action instead of
     * LogService.ClearLog.
     */
    public void clearCMMLogEntries() throws ResourceRequestException {
        String uri = getBaseUri("/redfish/v1/%s/1/LogServices/Log1/Actions/LogService.Reset");
        getWebClient().doPost(URI.create(uri));
    }

    public List<LogEntryObject> getLogEntries()
            throws ResourceRequestException {
        return getLogEntries("Log1");
    }

    private List<LogEntryObject> getLogEntries(String serviceName)
            throws ResourceRequestException {
        String entriesURI = getBaseUriWithService("/redfish/v1/%s/1/LogServices/%s/Entries", serviceName);
        LogEntryMembersListResource membersResource = this.getWebClient()
                .doGet(URI.create(entriesURI),LogEntryMembersListResource.class);

        // An unassigned Members property yields an empty list instead of an error; when assigned,
        // the wrapped list is returned as it is.
        Ref<List<LogEntryObject>> logEntryObjectsRef = membersResource.getMembers();
        if (!logEntryObjectsRef.isAssigned()) {
            return Collections.emptyList();
        }
        return membersResource.getMembers().get();
    }

    public void setLogServiceSource(String name) {
        this.source = name;
    }

    public LogServiceResource getLogServiceResource(String id) throws ResourceRequestException {
        // The id is appended after formatting, so it is not treated as a format string; id "Log1"
        // gives .../1/LogServices/Log1.
        String uri = getBaseUri("/redfish/v1/%s/1/LogServices/")+ id;
        return getWebClient()
                .doGet(URI.create(uri),LogServiceResource.class);
    }

    private String getBaseUri(String url) {

        Preconditions.checkState(source != null);
        return (String.format(url, source));
    }

    private String getBaseUriWithService(String url, String serviceName) {

        Preconditions.checkState(source != null);
        // Placeholders are filled in order: source first, then serviceName.
        return (String.format(url, source, serviceName));
    }
}

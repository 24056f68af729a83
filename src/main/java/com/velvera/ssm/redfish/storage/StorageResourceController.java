/*
 * Reads storage data from a Redfish service under the fixed path /redfish/v1/Systems/1/Storage and
 * turns controllers, volumes and drives into flat StorageAdapter, StorageVolume and StorageDrive
 * objects. Public getters first fetch the storage resource for a StorageEnum kind. They then fetch
 * each linked member through its ResourceSupplier and map it; a member that fails to load is
 * logged and dropped rather than failing the list. Controller, enclosure, group, volume and slot
 * ids are parsed out of each member's odata id with regular expressions. Errors raised inside
 * stream lambdas are wrapped in StorageRuntimeException and turned back into
 * ResourceRequestException before leaving a public method.
 */
package com.velvera.ssm.redfish.storage;

import com.google.common.base.Throwables;
import com.intel.podm.client.WebClientRequestException;
import com.intel.podm.client.reader.ResourceSupplier;
import com.intel.podm.client.redfish.response.RedfishClientException;
import com.intel.podm.client.resources.MembersListResource;
import com.intel.podm.client.resources.redfish.DriveResource;
import com.intel.podm.client.resources.redfish.StorageControllerResource;
import com.intel.podm.client.resources.redfish.StorageResource;
import com.intel.podm.client.resources.redfish.VolumeResource;
import com.intel.podm.common.types.BiosBootModeType;
import com.intel.podm.common.types.Protocol;
import com.intel.podm.common.types.RaidType;
import com.intel.podm.common.types.Status;
import com.intel.podm.common.types.VolumeType;
import com.intel.podm.common.types.redfish.RedfishErrorResponse;
import com.velvera.ssm.common.StringUtil;
import com.velvera.ssm.common.Tuple;
import com.velvera.ssm.common.functional.Tuple3;
import com.velvera.ssm.redfish.AbstractResourceController;
import com.velvera.ssm.redfish.RedfishUrlConsts;
import com.velvera.ssm.redfish.client.ResourceRequestExceptionMapper;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;
import com.velvera.ssm.redfish.response.ActionResponse;
import com.velvera.ssm.redfish.response.RedfishResponse;

import java.math.BigDecimal;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import javax.ws.rs.core.MediaType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StorageResourceController extends AbstractResourceController<StorageResourceController> {
    private static Logger logger = LoggerFactory.getLogger(StorageResourceController.class);

    /**
     * Lets getInternalStorageResource be held as a field while still declaring the checked
     * ResourceRequestException.
     */
    @FunctionalInterface
    private interface CheckedFunction<T, R> {
        R apply(T t) throws ResourceRequestException;
    }

    /**
     * Unchecked carrier for errors raised inside stream lambdas, which cannot throw checked
     * exceptions; the enclosing method catches it around the stream and calls map to get a
     * ResourceRequestException back.
     */
    private static class StorageRuntimeException extends RuntimeException {
        private static final long serialVersionUID = 1L;

        public StorageRuntimeException(Throwable cause) {
            super(cause);
        }

        /**
         * Unwraps the cause: web client errors go through ResourceRequestExceptionMapper, an
         * existing ResourceRequestException is returned as is, and any other cause is wrapped in a
         * new ResourceRequestException.
         */
        public static ResourceRequestException map(StorageRuntimeException e) {
            Throwable t = e.getCause();
            if (t instanceof WebClientRequestException) {
                WebClientRequestException rce = (WebClientRequestException) t;
                return ResourceRequestExceptionMapper.map(rce);
            } else if (t instanceof ResourceRequestException) {
                return (ResourceRequestException) t;
            } else {
                return new ResourceRequestException(t);
            }
        }
    }

    /**
     * Builds the per-kind URI by appending the enum's name to the system storage path, so every
     * kind-based getter reads /redfish/v1/Systems/1/Storage/ followed by that name.
     */
    private CheckedFunction<StorageEnum, StorageResource> getInternalStorageResource = (StorageEnum storageEnum) -> {
        String storageType = String.format("/redfish/v1/Systems/1/Storage/%s", storageEnum.getName());
        return getWebClient().doGet(URI.create(storageType), StorageResource.class);
    };

    /**
     * getDriveBays() reads the last path segment of each member here to decide which storage kinds
     * to query.
     */
    public MembersListResource getStorageMembersListResource() throws ResourceRequestException {
        return getWebClient().doGet(URI.create("/redfish/v1/Systems/1/Storage"), MembersListResource.class);
    }

    public StorageResource getStorageResource(URI odataId) throws ResourceRequestException {
        return getWebClient().doGet(odataId, StorageResource.class);
    }

    public StorageResource getStorageResource(String odataId) throws ResourceRequestException {
        return getStorageResource(URI.create(odataId));
    }

    /**
     * Asks doGet for a String, so the collection body comes back unparsed.
     */
    public String getStorageResourceRawContent() throws ResourceRequestException {
        return getWebClient().doGet(URI.create("/redfish/v1/Systems/1/Storage"), String.class);
    }

    /**
     * Unparsed body of the HARAID storage resource, at the same path getInternalStorageResource
     * would build for that kind.
     */
    public String getStorageRaidResourceRawContent() throws ResourceRequestException {
        return getWebClient()
                .doGet(URI.create(String.format("/redfish/v1/Systems/1/Storage/%s", StorageEnum.HARAID.getName())),
                        String.class);
    }

    /**
     * Unparsed body of the SATAEmbedded storage resource, at the same path
     * getInternalStorageResource would build for that kind.
     */
    public String getStorageSataResourceRawContent() throws ResourceRequestException {
        return getWebClient()
                .doGet(URI.create(String.format("/redfish/v1/Systems/1/Storage/%s", StorageEnum.SATAEmbedded.getName())),
                        String.class);
    }

    /**
     * Reads the collection URI itself as a StorageResource, unlike the per-kind paths used by the
     * list getters.
     */
    public StorageResource getStorageResource() throws ResourceRequestException {
        return getStorageResource(URI.create("/redfish/v1/Systems/1/Storage"));
    }

    /**
     * Fills the HARAID drive-bay template with controller, enclosure and slot, in that argument
     * order.
     */
    private String getRaidDriveBayPath(int controllerId, int enclosureId, int slotNumber) {
        return String.format(RedfishUrlConsts.CHASSIS_HARAID_DRIVEBAY, controllerId, enclosureId, slotNumber);
    }

    /**
     * SATA bays are addressed by slot only; slot 3 gives
     * /redfish/v1/Chassis/StorageBackplane/Drives/Disk.Bay.3.
     */
    private String getSataDriveBayPath(int slotNumber) {
        return String.format("/redfish/v1/Chassis/StorageBackplane/Drives/Disk.Bay.%s", slotNumber);
    }

    public String getRaidDriveBay(int controllerId, int enclosureId, int slotNumber) throws ResourceRequestException {
        String uri = getRaidDriveBayPath(controllerId, enclosureId, slotNumber);
        return getWebClient().doGet(URI.create(uri), String.class);
    }

    public String getSataDriveBay(int slotNumber) throws ResourceRequestException {
        String uri = getSataDriveBayPath(slotNumber);
        return getWebClient().doGet(URI.create(uri), String.class);
    }

    /**
     * Fetches each controller linked from the kind's storage resource and maps it. Controllers
     * that fail to load are skipped, so the list can be shorter than the number of links. With no
     * controller links it returns an empty list.
     */
    public List<StorageAdapter> getControllers(StorageEnum storageEnum) throws ResourceRequestException {
        StorageResource resource = getInternalStorageResource.apply(storageEnum);

        try {
            Iterable<ResourceSupplier> iterable = resource.getStorageControllers();
            if (iterable == null) {
                return Collections.emptyList();
            }

            return StreamSupport.stream(iterable.spliterator(), false).map(this::setStorageAdapter)
                    .filter(optAdapter -> optAdapter.isPresent()).map(optAdapter -> optAdapter.get())
                    .collect(Collectors.toList());
        } catch (WebClientRequestException e) {
            // Web client errors raised in this block leave as ResourceRequestException;
            // per-controller fetch errors never reach here because setStorageAdapter absorbs them.
            throw ResourceRequestExceptionMapper.map(e);
        }
    }

    /**
     * Starts a secure erase on a HARAID drive by posting an empty JSON body to the action URI
     * built from controller, enclosure and slot. It returns the task id from the action response.
     */
    public Integer secureErase(int controllerId, int enclosureId, int slotNumber) throws ResourceRequestException {
        String uri = String.format(RedfishUrlConsts.CHASSIS_HARAID_SECUREERASE, controllerId, enclosureId, slotNumber);
        // Logs the absolute URL, root service plus relative path, while the request itself uses
        // the relative URI.
        logger.debug("url: {}", this.getRootService() + uri);
        RedfishResponse<ActionResponse> response = null;
        try {
            response = getWebClient()
                    .doPost(URI.create(uri), "", new MediaType("application", "json"), ActionResponse.class);
        } catch (ResourceRequestException ex) {
            // Only failures of the POST go through convertException, which turns two known error
            // messages into secure-erase exceptions and returns any other error unchanged.
            throw convertException(ex);
        }

        // Requires the response to carry an entity; an empty one makes Optional.get throw
        // NoSuchElementException.
        Integer taskId = response.getEntity().get().getTaskId();
        logger.debug("task id: {}", taskId);
        return taskId;
    }

    /**
     * Looks at the root cause, and only for a RedfishClientException reads the first extended-info
     * message. A message containing "progress" gives SecureEraseIsInProgressException and one
     * containing "Start secure erase fail" gives SecureEraseFailException. Any other message, no
     * extended info, or another root cause returns the original exception.
     */
    private ResourceRequestException convertException(ResourceRequestException ex) {
        Throwable exception = Throwables.getRootCause(ex);
        if (exception instanceof RedfishClientException) {
            RedfishClientException redfishEx = (RedfishClientException) exception;
            RedfishErrorResponse res = redfishEx.getExternalServiceError()
                    .getRedfishErrorResponse();
            // Stays empty when there is no extended info, so neither text check below matches.
            String message = "";
            if (!res.getError().getExtendedInfo().isEmpty()) {
                message = res.getError().getExtendedInfo().get(0).getMessage();
            }

            // Checked first, so a message containing both phrases maps to the in-progress
            // exception.
            if (message.contains("progress")) {
                return new SecureEraseIsInProgressException(message);
            }

            if (message.contains("Start secure erase fail")) {
                return new SecureEraseFailException(message);
            }
        }
        return ex;
    }

    /**
     * Fetches one controller and copies its fields, turning null strings and unassigned values
     * into empty strings. State and Health are left unset when missing. On a fetch error it logs
     * the absolute URI and returns empty so the caller drops this controller.
     */
    private Optional<StorageAdapter> setStorageAdapter(ResourceSupplier supplier) {
        try {
            StorageControllerResource resource = (StorageControllerResource) supplier.get();
            StorageAdapter adapter = new StorageAdapter();
            // The id is whatever follows the last /StorageControllers/ in the odata id, e.g.
            // .../StorageControllers/2 gives 2.
            adapter.setId(StringUtil.nullToEmpty(handleId(resource.getOdataId())));
            adapter.setName(StringUtil.nullToEmpty(resource.getName()));
            adapter.setDescription(StringUtil.nullToEmpty(resource.getDescription()));
            adapter.setManufacturer(StringUtil.nullToEmpty(resource.getManufacturer()));
            adapter.setFirmwareVersion(StringUtil.nullToEmpty(resource.getFirmwareVersion()));
            adapter.setSerialNumber(StringUtil.nullToEmpty(resource.getSerialNumber()));
            adapter.setModel(StringUtil.nullToEmpty(resource.getModel()));
            adapter.setBiosBootMode(
                    resource.getBiosBootMode().isAssigned() ? resource.getBiosBootMode().get().getValue() : "");
            adapter.setJbodMode(resource.getJbodMode().isAssigned() ? resource.getJbodMode().get() : "");
            if (resource.getStatus().isAssigned()) {
                Status status = resource.getStatus().get();
                if (status.getState() != null) {
                    adapter.setState(status.getState().getValue());
                }
                if (status.getHealth() != null) {
                    adapter.setHealth(status.getHealth().getValue());
                }
            }

            return Optional.of(adapter);
        } catch (WebClientRequestException e) {
            String uri = getRootService().toString() + supplier.getUri().toString();
            logger.warn("Failed to fetch storage adapter info on {}", uri, e);
        }
        return Optional.empty();
    }

    /**
     * Same flow as getControllers, applied to volume links: failed volumes are skipped and missing
     * links give an empty list.
     */
    public List<StorageVolume> getVolumes(StorageEnum storageEnum) throws ResourceRequestException {
        StorageResource resource = getInternalStorageResource.apply(storageEnum);
        try {
            Iterable<ResourceSupplier> iterable = resource.getVolumes();
            if (iterable == null) {
                return Collections.emptyList();
            }

            return StreamSupport.stream(iterable.spliterator(), false).map(this::setStorageVolume)
                    .filter(optVolume -> optVolume.isPresent()).map(optVolume -> optVolume.get())
                    .collect(Collectors.toList());

        } catch (WebClientRequestException e) {
            throw ResourceRequestExceptionMapper.map(e);
        }

    }

    /**
     * Copies one volume; capacity and block size default to 0, and RAID and volume type default to
     * empty, when unassigned. On a fetch error it logs and returns empty.
     */
    private Optional<StorageVolume> setStorageVolume(ResourceSupplier supplier) {
        try {
            VolumeResource resource = (VolumeResource) supplier.get();
            StorageVolume volume = new StorageVolume();
            volume.setId(StringUtil.nullToEmpty(resource.getId()));
            volume.setDescription(StringUtil.nullToEmpty(resource.getDescription()));
            volume.setName(StringUtil.nullToEmpty(resource.getName()));
            // Holds controller id then volume id; both are empty strings when the odata id does
            // not match the volume pattern.
            Tuple tuple = getIdsByVolumeOdataId(resource.getOdataId());
            volume.setControllerId(tuple.get(0));
            volume.setVolumeId(tuple.get(1));
            volume.setCapacity(resource.getCapacityBytes().isAssigned() ? resource.getCapacityBytes().get() : 0);
            long count = StreamSupport.stream(resource.getDrives().spliterator(), false).count();
            // The drive count is the number of linked drives; toIntExact throws
            // ArithmeticException if it exceeds int range.
            volume.setNumberofDrives(Math.toIntExact(count));
            volume.setRaidType(resource.getRaidType().isAssigned() ? resource.getRaidType().get().getValue() : "");
            volume.setVolumeType(resource.getVolumeType().isAssigned() ? resource.getVolumeType().get().getValue() : "");
            volume.setBlockSize(resource.getBlockSizeBytes().isAssigned() ? resource.getBlockSizeBytes().get() : 0);
            return Optional.of(volume);
        } catch (WebClientRequestException e) {
            String uri = getRootService().toString() + supplier.getUri().toString();
            logger.warn("Failed to fetch storage VD info on {}", uri, e);
        }
        return Optional.empty();
    }

    /**
     * Collects drives across every storage kind listed in the storage collection. Kinds for which
     * StorageEnum.parseName returns null are skipped. A failure for any kind aborts the whole
     * call: the checked error leaves the lambda inside StorageRuntimeException and is unwrapped at
     * the catch.
     */
    public List<StorageDrive> getDriveBays() throws ResourceRequestException {
        MembersListResource storages = getStorageMembersListResource();
        try {
            return storages.getMembers().stream().map(odataid -> {
                String uri = odataid.toUri().toString();
                // Takes the text after the last slash, e.g. .../Storage/Name gives Name.
                String type = uri.substring(uri.lastIndexOf("/") + 1, uri.length());
                return StorageEnum.parseName(type);
            }).filter(Objects::nonNull).map(s -> {
                try {
                    return this.getDriveBays(s);
                } catch (ResourceRequestException e1) {
                    throw new StorageRuntimeException(e1);
                }
            }).flatMap(d -> d.stream()).collect(Collectors.toList());
        } catch (StorageRuntimeException e) {
            throw StorageRuntimeException.map(e);
        }
    }

    /**
     * Loads the kind's controllers into a map keyed by controller id, then maps every drive and
     * fills in its controller name from that map. Returns empty when there are no drive links. A
     * failed controller fetch aborts the call, while a failed drive fetch only drops that drive.
     */
    public List<StorageDrive> getDriveBays(StorageEnum storageEnum) throws ResourceRequestException {
        StorageResource resource = getInternalStorageResource.apply(storageEnum);

        try {
            Iterable<ResourceSupplier> controllerIterable = resource.getStorageControllers();
            Iterable<ResourceSupplier> iterable = resource.getDrives();
            if (iterable == null) {
                return Collections.emptyList();
            }
            // convertToMap fetches every controller up front and wraps fetch errors in
            // StorageRuntimeException, which the second catch unwraps.
            Map<String, StorageControllerResource> adapterMap = convertToMap(controllerIterable);
            return StreamSupport.stream(iterable.spliterator(), false).map(this::setStorageDrive)
                    .filter(optDrive -> optDrive.isPresent())
                    .map(optDrive -> setControllerName(optDrive.get(), adapterMap)).collect(Collectors.toList());

        } catch (WebClientRequestException e) {
            throw ResourceRequestExceptionMapper.map(e);
        } catch (StorageRuntimeException e) {
            throw StorageRuntimeException.map(e);
        }
    }

    /**
     * A drive with no controller id takes the name of controller "0" if that id is in the map. A
     * known id names an NVMe-capable controller "NVMe"; any other controller is named from
     * manufacturer and model. An unknown id leaves the name empty, and the result is always
     * trimmed.
     */
    private StorageDrive setControllerName(StorageDrive drive, Map<String, StorageControllerResource> adapterMap) {
        String controllerName = "";
        String controllerId = drive.getControllerId();
        if (StringUtil.isEmpty(controllerId)) {
            controllerName = adapterMap.containsKey("0") ? StringUtil.nullToEmpty(adapterMap.get("0").getName()) : "";
        } else if (adapterMap.containsKey(controllerId)) {
            StorageControllerResource controllerResource = adapterMap.get(controllerId);
            boolean isNvme = controllerResource.getSupportedDeviceProtocols().stream()
                    .anyMatch(p -> p.equals(Protocol.NVME));
            if (isNvme) {
                controllerName = "NVMe";
            } else {
                String model = StringUtil.nullToEmpty(controllerResource.getModel());
                String manufacturer = StringUtil.nullToEmpty(controllerResource.getManufacturer());
                controllerName = StringUtil.apendStrings(manufacturer, " ", model);
                // A blank result after trimming falls back to the controller's Name.
                if (StringUtil.isEmpty(controllerName.trim())) {
                    controllerName = StringUtil.nullToEmpty(controllerResource.getName());
                }
            }

        }
        drive.setControllerName(controllerName.trim());
        return drive;
    }

    /**
     * Keys come from handleId, so drives can look up controllers by the ids parsed from their own
     * odata ids. Null links give an empty map. Collectors.toMap throws IllegalStateException if
     * two controllers share an id.
     */
    private Map<String, StorageControllerResource> convertToMap(Iterable<ResourceSupplier> iterable) {
        if (iterable == null) {
            return Collections.emptyMap();
        }

        return StreamSupport.stream(iterable.spliterator(), false).map(s -> {
            try {
                return (StorageControllerResource) s.get();
            } catch (WebClientRequestException e) {
                // Wrapped so the error can leave the stream; getDriveBays(StorageEnum) catches and
                // unwraps it.
                throw new StorageRuntimeException(e);
            }
        }).collect(Collectors.toMap(s -> handleId(s.getOdataId()), Function.identity()));
    }

    /**
     * Copies one drive. Strings default to empty and capacity to 0 when unassigned, while the
     * three error counters stay null so a missing counter differs from zero. Ids, slot and display
     * name are derived from the odata id. Fetch errors are logged and give empty.
     */
    private Optional<StorageDrive> setStorageDrive(ResourceSupplier supplier) {
        try {
            DriveResource resource = (DriveResource) supplier.get();

            StorageDrive drive = new StorageDrive();
            drive.setId(StringUtil.nullToEmpty(resource.getId()));
            drive.setDescription(StringUtil.nullToEmpty(resource.getDescription()));

            Tuple3<String, String, String> driveIdsTuple3 = getIdsByDriveOdataId(resource.getOdataId());
            String controllerId = driveIdsTuple3.get(0);
            String enclosureId = driveIdsTuple3.get(1);
            String groupId = driveIdsTuple3.get(2);
            drive.setControllerId(controllerId);
            drive.setEnclosureId(enclosureId);
            drive.setFwRevision(resource.getRevision().isAssigned() ? resource.getRevision().get() : "");
            drive.setSpeed((resource.getCapableSpeedGbs().isAssigned()) ? resource.getCapableSpeedGbs().get().toString()
                    : "");
            drive.setMediaType(
                    (resource.getMediaType().isAssigned()) ? resource.getMediaType().get().getValue() : "");
            drive.setModel(resource.getModel().isAssigned() ? resource.getModel().get() : "");
            drive.setSerialNumber(resource.getSerialNumber().isAssigned() ? resource.getSerialNumber().get() : "");
            drive.setCapacity(resource.getCapacityBytes().isAssigned() ? resource.getCapacityBytes().get() : 0);
            drive.setManufacturer(resource.getManufacturer().isAssigned() ? resource.getManufacturer().get() : "");
            drive.setOtherErrCount(
                    resource.getOtherErrCount().isAssigned() ? resource.getOtherErrCount().get() : null);
            drive.setPredFailCount(
                    resource.getPredFailCount().isAssigned() ? resource.getPredFailCount().get() : null);
            drive.setMediaErrCount(
                    resource.getMediaErrCount().isAssigned() ? resource.getMediaErrCount().get() : null);

            // Keeps the controller name non-null until setControllerName sets the real value after
            // all drives are mapped.
            drive.setControllerName(StringUtil.nullToEmpty(drive.getControllerName()));
            String slot = handleSlot(resource.getOdataId());
            drive.setSlot(slot);
            drive.setName(handleName(controllerId, enclosureId, slot, groupId));

            return Optional.of(drive);
        } catch (WebClientRequestException e) {
            String uri = getRootService().toString() + supplier.getUri().toString();
            logger.warn("Failed to fetch storage PD info on {}", uri, e);
        }
        return Optional.empty();
    }

    /**
     * The greedy .+ strips through the last /StorageControllers/; an id without that segment is
     * returned unchanged.
     */
    private String handleId(String odataId) {
        return odataId.replaceAll(".+/StorageControllers/", "");
    }

    /**
     * Joins the ids that are present in the fixed order controller, enclosure, group, then slot.
     * For example, controller 0, enclosure 1, no group and slot 5 give
     * Controller.0.Enclosure.1.Slot.5.
     */
    private String handleName(String controllerId, String enclosureId, String slotId, String groupId) {
        StringBuilder sb = new StringBuilder();
        if (!StringUtil.isEmpty(controllerId)) {
            sb.append("Controller.").append(controllerId).append(".");
        }
        if (!StringUtil.isEmpty(enclosureId)) {
            sb.append("Enclosure.").append(enclosureId).append(".");
        }
        if (!StringUtil.isEmpty(groupId)) {
            sb.append("Group.").append(groupId).append(".");
        }
        sb.append("Slot.").append(slotId);
        return sb.toString();
    }

    /**
     * Keeps the text after the last Drives/Disk.Bay and one more character, e.g.
     * .../Drives/Disk.Bay.7 gives 7; an odata id without that segment comes back whole.
     */
    private String handleSlot(String odataId) {
        return odataId.replaceAll(".+Drives/Disk.Bay.", "");
    }

    /**
     * The whole odata id must match, with unescaped dots accepting any single character. For
     * example, .../Controller.1.Volume.2 gives controller 1 and volume 2.
     */
    private Tuple getIdsByVolumeOdataId(String odataId) {
        Pattern pattern = Pattern.compile(".*Controller.([\\d]+).Volume.([\\d]+).*");
        Matcher m = pattern.matcher(odataId);

        String controllerId = "";
        String volumeId = "";
        if (m.matches()) {
            controllerId = m.group(1);
            volumeId = m.group(2);
        }
        return Tuple.of(controllerId, volumeId);
    }

    /**
     * Tries three patterns in order and returns on the first match. Enclosure drives give
     * controller and enclosure ids, StorageModule drives give only a controller id, and NVMe
     * drives give controller and group ids. Fields with no match stay empty strings.
     */
    private Tuple3<String, String, String> getIdsByDriveOdataId(String odataId) {
        String controllerId = "";
        String enclosureId = "";
        String groupId = "";

        // Takes the digits after the last dot before StorageEnclosure and those after it;
        // Chassis/A.1.StorageEnclosure.2/... gives controller 1 and enclosure 2.
        Pattern pattern = Pattern.compile(".*Chassis/.*\\.([\\d]+).StorageEnclosure\\.([\\d]+).*");
        Matcher m = pattern.matcher(odataId);
        if (m.matches()) {
            controllerId = m.group(1);
            enclosureId = m.group(2);
            return Tuple3.of(controllerId, enclosureId, groupId);
        }
        // handle non-raid storage pattern
        pattern = Pattern.compile(".*Chassis/.*\\.([\\d]+).StorageModule.*");
        m = pattern.matcher(odataId);
        if (m.matches()) {
            controllerId = m.group(1);
            return Tuple3.of(controllerId, enclosureId, groupId);
        }

        // handle NVMe case: /redfish/v1/Chassis/NVMeSSD.0.Group.0.Device.0
        Pattern nvmePattern = Pattern.compile(".*Chassis/NVMeSSD\\.([\\d]+).Group\\.([\\d]+).*");
        m = nvmePattern.matcher(odataId);
        if (m.matches()) {
            controllerId = m.group(1);
            groupId = m.group(2);
        }
        return Tuple3.of(controllerId, enclosureId, groupId);

    }
}

/*
 * Reads the processor collection of system 1 over Redfish and turns each member into a Processor
 * value. getProcessors fetches the member list, then setProcessor issues one GET per member and
 * fills the Processor from the resource's model, manufacturer, socket, core and thread counts,
 * identification registers and status. The private helpers derive the formatted CPU id, a vendor
 * description and a clock speed parsed from the model text. Members whose id is rejected come back
 * null and are dropped.
 */
package com.velvera.ssm.redfish.processor;

import com.google.common.base.Strings;
import com.intel.podm.client.resources.MembersListResource;
import com.intel.podm.client.resources.ODataId;
import com.intel.podm.client.resources.redfish.ProcessorIdObject;
import com.intel.podm.client.resources.redfish.ProcessorResource;
import com.intel.podm.common.types.Status;
import com.velvera.ssm.common.ByteUtil;
import com.velvera.ssm.common.StringUtil;
import com.velvera.ssm.exception.Errors;
import com.velvera.ssm.redfish.AbstractResourceController;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;

import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProcessorResourceController extends AbstractResourceController<ProcessorResourceController> {
    
    private static Logger logger = LoggerFactory.getLogger(ProcessorResourceController.class);
    
    public MembersListResource getProcessorMembersListResource() throws ResourceRequestException{
        return getWebClient().doGet(URI.create("/redfish/v1/Systems/1/Processors"), MembersListResource.class);
    }
    
    /**
     * Fetches one processor by its OData id; the String overload below only wraps the id in a URI.
     */
    public ProcessorResource getProcessorResource(URI odataId) throws ResourceRequestException {
        return getWebClient().doGet(odataId, ProcessorResource.class);
    }
    
    public ProcessorResource getProcessorResource(String odataId) throws ResourceRequestException {
        return getProcessorResource(URI.create(odataId));
    }
    
    public List<Processor> getProcessors() throws ResourceRequestException{
        MembersListResource members = getProcessorMembersListResource();
        logger.debug("processor size={}", members.getMembers().size());
        
        if (members.getMembers().isEmpty()) {
            return Collections.emptyList();
        }
        // Members are fetched one at a time in list order. Null results from setProcessor mark
        // rejected ids and are filtered out, so the returned list can be shorter than the member
        // count.
        return members.getMembers().stream()
                .map(this::setProcessor)
                .filter(cpu -> (cpu != null))
                .collect(Collectors.toList());
    }
    
    /**
     * Runs inside a stream lambda, which cannot throw the checked ResourceRequestException, so
     * request failures are rethrown unchecked through Errors.asRuntime and abort the whole
     * getProcessors call.
     */
    private Processor setProcessor(ODataId odataid) {
        try {
        ProcessorResource resource = getProcessorResource(odataid.toUri());
        Processor processor = new Processor();
        ProcessorIdObject idObj = resource.getProcessorId();
        String processorId = getHandledProcessorIDString(idObj.getIdentificationRegisters().get());
        if (processorId == null) {
            logger.debug("[{}] has invalid processor id: {}", odataid.toUri(), idObj.getIdentificationRegisters().get());
            return null;
        }
        String description = getDescription(resource.getManufacturer().get(), idObj.getEffectiveFamily().get(), idObj.getEffectiveModel().get(),
                idObj.getStep().get());
        // Version and name both come from the model string, which is also the source of the clock
        // speed.
        processor.setVersion(resource.getModel().get());
        processor.setName(resource.getModel().get());
        processor.setDescription(description);
        processor.setManufacturer(resource.getManufacturer().get());
        processor.setCurrentClockSpeed(parseCurrentClockSpeed(resource.getModel().get()));
        processor.setSocket(resource.getSocket().get());
        processor.setCoreCount(resource.getTotalCores().get());
        processor.setCoreEnabled("");
        processor.setThreadCount(resource.getTotalThreads().get());
        processor.setCpuId(processorId);
        
        // State and health are set only when the status is assigned and each part is non-null;
        // otherwise they keep whatever Processor holds by default.
        if (resource.getStatus().isAssigned()) {
            Status processorStatus = resource.getStatus().get();
            if (processorStatus.getState() != null) {
                processor.setState(processorStatus.getState().getValue());
            }
            
            if (processorStatus.getHealth() != null) {
                processor.setHealth(processorStatus.getHealth().getValue());
            }
        }
        
        return processor;
        }catch(ResourceRequestException e) {
            throw Errors.asRuntime(e);
        }
    }
    
    // Reverses the id bytes and formats them as space-separated hex pairs; null for an all-zero id
    private String getHandledProcessorIDString(String id) {
        String processorId = ByteUtil.toReversedHexString(id);
        if (isInvalidCPU(processorId)) {
            return null;
        }
        logger.debug("id: {}", id);
        StringBuffer sb = new StringBuffer();
        // Splits the hex string into two-character pairs and adds a space after every pair except
        // the last, so 0A1B2C becomes 0A 1B 2C.
        for (int i = 0; i < processorId.length(); i += 2) {
            sb.append(processorId.substring(i, i + 2)); 
            if (i != processorId.length() - 2) {
                sb.append(" ");
            }
        }
        logger.debug("Convert id: {}", sb.toString());
        return sb.toString();

    }
    
    private String getDescription(String aVendor, String aFamily, String aModel, String aStepping) {

        // The vendor match ignores case and uses a fixed locale, so lowercasing does not vary with
        // the default locale. Any vendor containing intel gets family, model and stepping, each
        // converted from hex through ByteUtil. Other vendors get only the vendor name and a fixed
        // suffix.
        if (aVendor.toLowerCase(Locale.ENGLISH).indexOf("intel") != -1) {
            int family = ByteUtil.byteToInt(ByteUtil.parseHextringtoBytes(aFamily), 0);
            int model = ByteUtil.byteToInt(ByteUtil.parseHextringtoBytes(aModel), 0);
            int stepping = ByteUtil.byteToInt(ByteUtil.parseHextringtoBytes(aStepping), 0);

            return StringUtil.apendStrings(aVendor, " Processor Family ", family, " Model ", model, " Stepping ", stepping);
        } else {
            return StringUtil.apendStrings(aVendor, " Processor Family");
        }
    }
    
    // Extracts the GHz figure from the model name and returns it in MHz
    private Integer parseCurrentClockSpeed(String model) {
        if (Strings.isNullOrEmpty(model)) {
            return null;
        }
        // The pattern needs a single digit, a dot, more digits and GHz with no space between. For
        // a model ending in @ 2.10GHz, 2.10 times 1000 gives 2100. Text without that shape yields
        // null.
        Pattern p = Pattern.compile("(\\d\\.\\d+)(GHz)");
        Matcher m = p.matcher(model);
        if (m.find()) {
            double ghzSpeed = Double.parseDouble(m.group(1)) * 1000;
            return (int) ghzSpeed;
        } 
        return null;
    }
    
    private boolean isInvalidCPU(String aProcessorId) {
        return "0000000000000000".equals(aProcessorId);
    }

    @FunctionalInterface
    private interface CheckedFunction<T, R> {
        R apply(T t) throws ResourceRequestException;
    }

}

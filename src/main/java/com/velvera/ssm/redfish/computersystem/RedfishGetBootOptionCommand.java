/*
 * Reads the BMC's current BIOS settings over Redfish and reports two things: whether a requested
 * boot mode is supported, and whether the system currently boots UEFI. getBootOption fetches the
 * BIOS attributes with retry and saves them to a file in the working directory. If the saved text
 * carries either marker string, it also fetches and saves the BIOS attribute registry and parses
 * that instead of the file. Both answers come from the parsed config's boot mode and its read-only
 * flag.
 */
package com.velvera.ssm.redfish.computersystem;

import com.velvera.ssm.annotation.Order;
import com.velvera.ssm.bmc.bios.bootoption.BootOption;
import com.velvera.ssm.bmc.bios.bootoption.GetBootOptionCommand;
import com.velvera.ssm.bmc.bios.bootoption.exception.GetBootOptionFailedException;
import com.velvera.ssm.bmc.bios.bootoption.exception.GetCurrentBIOSConfigFailedException;
import com.velvera.ssm.common.exec.retry.RetryableTask;
import com.velvera.ssm.common.exec.retry.RetryableTaskBuilder;
import com.velvera.ssm.common.io.FileUtil;
import com.velvera.ssm.redfish.AbstractRedfishCommand;
import com.velvera.ssm.redfish.bios.BiosConfig;
import com.velvera.ssm.redfish.bios.BiosResourceController;
import com.velvera.ssm.redfish.bios.NewHiiRedfishBiosConfig;
import com.velvera.ssm.redfish.bios.RedfishBiosConfig;
import com.velvera.ssm.redfish.exceptions.FieldNotFoundException;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;
import com.velvera.ssm.redfish.registry.RegistryResourceController;

import java.io.File;
import java.io.IOException;
import java.nio.file.Paths;
import java.util.Optional;
import java.util.concurrent.Callable;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Order(1)
public class RedfishGetBootOptionCommand extends AbstractRedfishCommand implements GetBootOptionCommand {
    public final static Logger logger = LoggerFactory.getLogger(
                RedfishGetBootOptionCommand.class);

    /**
     * Pause in milliseconds, 3 * 1000 = 3000 ms, passed as the only entry of the sleep-times
     * array.
     */
    private final static int REDFISH_RETRY_SLEEP_TIME = 3 * 1000;
    private final static int REDFISH_RETRY_ATTEMP = 2;

    @Override
    public BootOption getBootOption(String aWorkingDir, boolean isBootFromUEFI) throws GetBootOptionFailedException {
        BiosResourceController biosController = resourceCtrlProvider.provide(BiosResourceController.class, bmcConfig);
        BiosConfig biosConfig = getBiosConfig(biosController, aWorkingDir);

        boolean isBootModeSupported = isBootModeSupported(biosConfig, isBootFromUEFI);
        boolean isCurrentUEFI = isCurrentUEFI(biosConfig.getBootMode());

        return new RedfishBootOption(isBootModeSupported, isCurrentUEFI);
    }

    /**
     * Case-insensitive substring match of UEFI's text within the mode's text, so any mode whose
     * toString contains it counts as UEFI.
     */
    private boolean isCurrentUEFI(BiosConfig.BootMode bootMode) {
        return StringUtils.containsIgnoreCase(bootMode.toString(), BiosConfig.BootMode.UEFI.toString());
    }

    private boolean isBootModeSupported(BiosConfig biosConfig, boolean isBootFromUEFI) {
        BiosConfig.BootMode bootMode = biosConfig.getBootMode();

        // When the mode is read-only, isBootFromUEFI is ignored and support depends only on the
        // current mode being UEFI.
        if (biosConfig.isBootModeReadOnly()) {
            return isCurrentUEFI(bootMode);
        }

        // Otherwise UEFI boot must be requested, and the current mode's text must contain UEFI or
        // DUAL, ignoring case; a false isBootFromUEFI always yields false here.
        return isBootFromUEFI
                && (StringUtils.containsIgnoreCase(bootMode.toString(), BiosConfig.BootMode.UEFI.toString())
                        || StringUtils.containsIgnoreCase(bootMode.toString(), BiosConfig.BootMode.DUAL.toString()));
    }

    private BiosConfig getBiosConfig(BiosResourceController biosController, String workingDir)
            throws GetCurrentBIOSConfigFailedException {

        String filePath = getRedfishBiosConfig(biosController, workingDir);
        // The attributes file is always written first, even when the registry ends up being used;
        // the marker check reads it back from disk.
        if (isNewHiiBiosConfig(filePath)) {
            try {
                RegistryResourceController registryController = resourceCtrlProvider
                        .provide(RegistryResourceController.class, bmcConfig);
                // Picks the registry whose odata id URI contains BiosAttributeRegistry; an empty
                // result becomes GetCurrentBIOSConfigFailedException.
                Optional<String> registry = registryController.getRegistry(
                                        odataId -> odataId.toUri().toString().contains("BiosAttributeRegistry"));

                if (!registry.isPresent()) {
                    throw new GetCurrentBIOSConfigFailedException("Failed to get current BIOS registries.");
                }
                // The registry is saved beside the attributes file for the same BMC, but
                // NewHiiRedfishBiosConfig is built from the in-memory string, not the file.
                saveFile(workingDir, registry.get(), "RedfishBiosRegistry.");
                return new NewHiiRedfishBiosConfig(registry.get());
            } catch (ResourceRequestException e) {
                throw new GetCurrentBIOSConfigFailedException("Failed to get current BIOS configurations.");
            } catch (IOException e) {
                throw new GetCurrentBIOSConfigFailedException("Failed to get current BIOS registries.", e);
            }
        }
        return new RedfishBiosConfig(new File(filePath));
    }

    private String getRedfishBiosConfig(BiosResourceController biosController, String workingDir)
            throws GetCurrentBIOSConfigFailedException {

        try {
            String biosConfigStr = getRedfishBiosAttributes(biosController);

            return saveFile(workingDir, biosConfigStr, "RedfishBiosCfg.");
        } catch (Throwable t) {
            throw new GetCurrentBIOSConfigFailedException("Failed to get current BIOS configurations.", t);
        }
    }

    private String getRedfishBiosAttributes(BiosResourceController biosController)  throws Throwable {
        Callable<String> task = new Callable<String>() {
            @Override
            public String call() throws ResourceRequestException {
                return biosController.getBiosConfig();
            }
        };

        RetryableTaskBuilder builder = new RetryableTaskBuilder();
        // Registers FieldNotFoundException as the only retryable exception type, with a
        // retry-attempt setting of 2 and a single 3000 ms sleep entry.
        RetryableTask<String> retryableTask = builder
                .addRetryableException(FieldNotFoundException.class)
                .setRetryAttempt(REDFISH_RETRY_ATTEMP)
                .setSleepTimes(new long[] {REDFISH_RETRY_SLEEP_TIME})
                .build(task);

        return retryableTask.call();
    }

    private boolean isNewHiiBiosConfig(String filePath) {
        String configContent = FileUtil.readContent(new File(filePath));
        // Either marker anywhere in the raw attributes text selects the registry-based parser;
        // otherwise RedfishBiosConfig parses the file.
        return configContent.contains("COMMN092") || configContent.contains("HTTPBootPolicy#");
    }

    /**
     * Builds the name from the prefix plus the BMC IP, escapes it for the file system, and
     * resolves it under workingDir, so each BMC gets its own file per prefix; for example, prefix
     * RedfishBiosCfg. gives the escaped form of RedfishBiosCfg. followed by the IP.
     */
    private String saveFile(String workingDir, String registryContent, String filenamePrefix) throws IOException {
        String filePath = Paths.get(workingDir)
                .resolve(FileUtil.escapeFileName(filenamePrefix + bmcConfig.getIp()))
                .toString();
        FileUtil.create(registryContent, filePath);

        return filePath;
    }
}

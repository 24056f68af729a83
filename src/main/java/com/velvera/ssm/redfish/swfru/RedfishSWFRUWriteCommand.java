/*
 * Updates the BMC's software FRU over Redfish with a read-modify-write cycle. It downloads the
 * current SWFRU file through the Redfish read command, patches one or more FRU indexes with
 * SWFRUFileHandler, copies the file into a token-named resource directory, and sends an import
 * request to the BMC. A BMC whose SWFRU is not initialized gets a zero-filled 0x10000-byte file as
 * the base. Any failure is wrapped as a BMCCommandRequestException, and the local file is deleted
 * in every case once it exists.
 */
package com.velvera.ssm.redfish.swfru;

import com.velvera.ssm.annotation.Order;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.bmc.exception.SWFRUNotInitialedException;
import com.velvera.ssm.bmc.file.FileTypeEnum;
import com.velvera.ssm.bmc.swfru.SWFRUData;
import com.velvera.ssm.bmc.swfru.SWFRUFileHandler;
import com.velvera.ssm.bmc.swfru.SWFRUWriteCommand;
import com.velvera.ssm.common.StringUtil;
import com.velvera.ssm.common.io.FileUtil;
import com.velvera.ssm.ipmi.util.LoggerUtil;
import com.velvera.ssm.redfish.AbstractRedfishCommand;
import com.velvera.ssm.redfish.file.FileActionRequest;
import com.velvera.ssm.redfish.file.RedfishImportFileHandler;
import com.velvera.ssm.redfish.utils.RedfishCommandUtil;
import com.velvera.ssm.redfish.utils.TokenGenerator;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Order(1)
public class RedfishSWFRUWriteCommand extends AbstractRedfishCommand implements SWFRUWriteCommand {

    private static Logger logger = LoggerFactory.getLogger(RedfishSWFRUWriteCommand.class);

    @Override
    public void write(byte fruIndex, byte[] data) throws BMCCommandRequestException {
        // This is declared outside the try so the finally block can delete the downloaded file
        // even when patching or import fails; null means no file was obtained.
        Path swfruFile = null;
        try {
            swfruFile = downloadSWFRUFile();

            SWFRUFileHandler handler = new SWFRUFileHandler(swfruFile);
            handler.write(fruIndex, data);

            // The import runs only after every patch has succeeded, so a failed write never
            // reaches the BMC.
            importFileToBMC(swfruFile);
        } catch (Exception ex) {
            throw BMCCommandRequestException.as(bmcConfig, ex);
        } finally {
            if (swfruFile != null) {
                FileUtil.deleteEx(swfruFile.toString());
            }
        }
    }

    @Override
    public void write(SWFRUData aSwfruData) throws BMCCommandRequestException {
        Path swfruFile = null;
        try {
            swfruFile = downloadSWFRUFile();

            SWFRUFileHandler handler = new SWFRUFileHandler(swfruFile);
            for(Map.Entry<Integer, byte[]> entry: aSwfruData.getData().entrySet()) {
                // Keys are narrowed to byte, so an index above 127 wraps: for example, 200 is
                // passed as -56.
                handler.write((byte) entry.getKey().intValue(), entry.getValue());
            }

            importFileToBMC(swfruFile);
        } catch (Exception ex) {
            throw BMCCommandRequestException.as(bmcConfig, ex);
        } finally {
            if (swfruFile != null) {
                FileUtil.deleteEx(swfruFile.toString());
            }
        }
    }

    private Path downloadSWFRUFile() throws BMCCommandRequestException, IOException {
        try {
            RedfishSWFRUReadCommand readCmd = new RedfishSWFRUReadCommand();
            readCmd.setBMCInterfaceConfig(bmcConfig);
            // An uninitialized SWFRU surfaces as SWFRUNotInitialedException, which carries the
            // path the file would have used.
            Path swfruFile = readCmd.downloadFRUFileFromBmc();
            logger.debug("Write swfru file: {}", swfruFile.toAbsolutePath().toString());
            return swfruFile;
        } catch (SWFRUNotInitialedException ex) {
            logger.warn("{}", ex.getLogMessage());
            // If not initialized, just return the location.
            Path path = ex.getSwfruPath().toAbsolutePath();
            logger.warn("Save empty sw_fru path: {}", path);

            // Create a zero-filled sw_fru file of 0x10000 bytes.
            byte[] data = new byte[0x10000];
            // Files.write creates or truncates the file, so patching starts from a full-size blank
            // image.
            Files.write(path, data);

            return path;
        }
    }

    private void importFileToBMC(Path fru) throws IOException, BMCCommandRequestException {
        String token = TokenGenerator.get().getToken();

        // The copy goes to <base>/<token>/export_file_tmp/<SW_FRU name>. The same token is later
        // passed as the request's auth token.
        Path desPath = Paths.get(RedfishResourcePathEnum.RESOURCE_BASE_PATH.value(), token,
                "export_file_tmp", FileTypeEnum.SW_FRU.getName());

        FileUtil.copy(fru.toAbsolutePath().toString(),
                desPath.toAbsolutePath().toString());

        // Download file from SSM then import to the IPMI
        logger.trace("{} Prepare FRU File", LoggerUtil.getLogPrefix(bmcConfig));


        String url = StringUtil.apendStrings(RedfishCommandUtil.fetchWebContextURL(),
                "bmcResource", "/","encrypt_import_file.tar.gz");
        logger.debug("{} Redfish resource url:{}", LoggerUtil.getLogPrefix(bmcConfig), url);

        FileActionRequest req = new FileActionRequest()
                .atImageUrl(url)
                .useTransferProtocol("https")
                .withAuthToken(token)
                .withIpmiConfig(bmcConfig.getIp(), bmcConfig.getId(), bmcConfig.getPasswd())
                .create();
        RedfishImportFileHandler importHandler = new RedfishImportFileHandler();
        try {
            // The request carries the BMC's IP address and credentials together with the HTTPS
            // resource URL.
            importHandler.update(req, FileTypeEnum.SW_FRU);
        } finally {
            // The handler is cleaned up whether update returns or throws.
            importHandler.cleanUp();
        }
    }
}

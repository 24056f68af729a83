/*
 * Runs a whole file transfer with the BMC over Redfish in one call. download has
 * RedfishExportFileHandler export and decipher the BMC's bundle, then copies one file type out of
 * it. upload stages a local file where RedfishImportFileHandler looks for it and lets that handler
 * encrypt and import it. Both build a FileActionRequest over https with a new token from
 * TokenGenerator and the config's IP and credentials, and both call the handler's cleanUp in a
 * finally block.
 */
package com.velvera.ssm.redfish.file;

import com.velvera.ssm.bmc.BmcInterfaceConfig;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.bmc.file.FileTypeEnum;
import com.velvera.ssm.common.StringUtil;
import com.velvera.ssm.common.io.FileUtil;
import com.velvera.ssm.redfish.swfru.RedfishResourcePathEnum;
import com.velvera.ssm.redfish.utils.RedfishCommandUtil;
import com.velvera.ssm.redfish.utils.TokenGenerator;

import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * This is a utility used to execute the file action with Redfish utilities.
 *
 */

public class RedfishFileUtil {

    private RedfishFileUtil() {
    }

    /**
     * Download file from Redfish.
     *
     */
    public static void download(Path targetPath, BmcInterfaceConfig config, FileTypeEnum fileType)
            throws BMCCommandRequestException, IOException {

        String token = TokenGenerator.get().getToken();

        String url = StringUtil.apendStrings(
                new Object[] { RedfishCommandUtil.fetchWebContextURL(),
                        "bmcResource" });

        FileActionRequest exportReq = new FileActionRequest().atImageUrl(url)
                .useTransferProtocol("https").withAuthToken(token)
                .withIpmiConfig(config.getIp(), config.getId(), config.getPasswd()).create();

        IRedfishFileExport handler = new RedfishExportFileHandler();
        IAllInOneFileExport exportedFile = handler.getOuput(exportReq);

        try {
            // The entry is looked up by fileType.getValue(). A null result becomes a
            // BMCCommandRequestException naming fileType.getName(), and the finally block still
            // cleans up.
            String source = exportedFile.getFilePath(fileType.getValue());
            if (source == null) {
                throw new BMCCommandRequestException(config, "No " + fileType.getName() + " in the BMC's export.");
            }

            FileUtil.copy(source, targetPath.toString());
        } finally {
            handler.cleanUp();
        }
    }

    /**
     * Upload file to Redfish.
     *
     */
    public static void upload(Path sourcePath, BmcInterfaceConfig config, FileTypeEnum fileType)
            throws BMCCommandRequestException, IOException {

        String token = TokenGenerator.get().getToken();
        // This path (base folder, token, export_file_tmp, type name) matches what
        // RedfishImportFileHandler.genFileToUpload resolves from the same token, so the copy has
        // to land here before update runs.
        Path desPath = Paths.get(RedfishResourcePathEnum.RESOURCE_BASE_PATH.value(), token,
                "export_file_tmp", fileType.getName());
        FileUtil.copy(sourcePath.toAbsolutePath().toString(), desPath.toAbsolutePath().toString());
        String url = StringUtil
                .apendStrings(new Object[] { RedfishCommandUtil.fetchWebContextURL(),
                        "bmcResource", "/", "encrypt_import_file.tar.gz" });

        FileActionRequest req = new FileActionRequest().atImageUrl(url)
                .useTransferProtocol("https").withAuthToken(token)
                .withIpmiConfig(config.getIp(), config.getId(), config.getPasswd()).create();

        IRedfishFileImport importHandler = new RedfishImportFileHandler();
        try {
            importHandler.update(req, fileType);
        } finally {
            importHandler.cleanUp();
        }
    }
}

/*
 * Prepares and imports files into the BMC. update resolves one staged file per FileTypeEnum under
 * the token's export_file_tmp folder and encrypts them with AesFileCipher into the token-named
 * resource folder. It then asks a Redfish manager controller to import, using the request. The
 * request, cipher and destination folder live in fields that update sets and cleanUp reads, so
 * cleanUp follows update.
 */
package com.velvera.ssm.redfish.file;

import com.velvera.ssm.bmc.BmcInterfaceConfig;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.bmc.file.FileTypeEnum;
import com.velvera.ssm.common.io.FileUtil;
import com.velvera.ssm.redfish.BmcCmdRequestExceptionMapper;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;
import com.velvera.ssm.redfish.manager.ManagerResourceController;
import com.velvera.ssm.redfish.swfru.RedfishResourcePathEnum;
import com.velvera.ssm.redfish.utils.RedfishURIUtil;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The import file handler for putting file to Redfish utilities.
 *
 */
public class RedfishImportFileHandler implements IRedfishFileImport {

    private static Logger         logger         = LoggerFactory.getLogger(RedfishImportFileHandler.class);

    private FileActionRequest     mImportRequest = null;

    private AesFileCipher fileCipher;
    private String destFolder;

    /**
     * Do the handshaking between target machine and BMC, so that we can make sure the resource is
     * available in BMC.
     *
     */
    private void doHandshaking() throws BMCCommandRequestException {

        BmcInterfaceConfig config = mImportRequest.getBmcConfig();
        ManagerResourceController managerController = new ManagerResourceController()
                .setUsername(config.getId())
                .setPassword(config.getPasswd())
                .setRootService(RedfishURIUtil.getRootService(config.getIp()));
        try {
            // A ResourceRequestException is mapped through BmcCmdRequestExceptionMapper, with the
            // same config, into the declared BMC exception.
            managerController.importFile(mImportRequest);
        } catch (ResourceRequestException e) {
            throw BmcCmdRequestExceptionMapper.map(config, e);
        }
    }

    @Override
    public void update(FileActionRequest aRequest, FileTypeEnum... fileTypes)
            throws BMCCommandRequestException {

        // Both checks throw the unchecked IllegalArgumentException. An empty fileTypes array
        // passes them and yields an empty file array.
        if (aRequest == null) {
            throw new IllegalArgumentException("No request was made for executing the command.");
        }

        if (fileTypes == null) {
            throw new IllegalArgumentException("No file was provided for executing the command.");
        }

        // 1. Make File To upload.
        mImportRequest = aRequest;
        String token = mImportRequest.getAuthToken();

        // Files are only resolved here and are not checked for existence; they must already be
        // staged, as RedfishFileUtil.upload does.
        File[] files = genFileToUpload(token, fileTypes);
        Map<String, String> cipherInfo = new HashMap<>();
        // The cipher is keyed by the same auth token that names the folders, under AUTH_TOKEN.
        cipherInfo.put("AUTH_TOKEN", token);


        destFolder = Paths.get(RedfishResourcePathEnum.RESOURCE_BASE_PATH.value(), token).toString();
        FileUtil.createFolder(destFolder);

        fileCipher = new AesFileCipher(cipherInfo, destFolder, files);
        // Encryption runs before doHandshaking, so the cipher's output is in destFolder by the
        // time the BMC is asked to import.
        fileCipher.cipher();

        // 2. Update file.
        doHandshaking();
    }

    @Override
    public void cleanUp() {
        try {
            // Both steps log an IOException instead of throwing it, so the folder delete runs even
            // if the cipher cleanup fails.
            fileCipher.cleanUp();
        } catch (IOException e) {
            logger.warn("Failed to clean file.", e);
        }

        try {
            FileUtil.deleteRetry(destFolder);
        } catch (IOException e) {
            logger.warn("Failed to clean folder={}", destFolder, e);
        }
    }

    /**
     * Resolves the files of the given types in the token's temporary folder.
     */
    private File[] genFileToUpload(String aToken, FileTypeEnum... fileTypes) throws BMCCommandRequestException {

        Path folderPath = Paths.get(RedfishResourcePathEnum.RESOURCE_BASE_PATH.value(), aToken, "export_file_tmp");
        return Arrays.stream(fileTypes)
                .map(ft->folderPath.resolve(ft.getName()).toFile())
                .toArray(File[]::new);
    }
}

/*
 * Asks the BMC, through a Redfish manager controller using the request's credentials, to export a
 * file, then polls the resource folder named by the auth token for export_file and wraps it in an
 * AesFileDecipher keyed by that token. getOuput stores the request, file and decipher in fields
 * that cleanUp later reads, so cleanUp before getOuput removes nothing. cleanUp deletes the file,
 * then lets the decipher clean up and removes the folder.
 */
package com.velvera.ssm.redfish.file;

import com.velvera.ssm.bmc.BmcInterfaceConfig;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.common.ThreadUtil;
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
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The export file handler for getting the file from Redfish utilities.
 *
 */
public class RedfishExportFileHandler implements IRedfishFileExport {

    private static Logger logger = LoggerFactory.getLogger(RedfishExportFileHandler.class);

    private FileActionRequest mExportRequest = null;
    private IAllInOneFileExport  mAllInOneFileObj = null;
    private File                 mExportFile      = null;

    /**
     * Together with WAIT_INTERVAL, in milliseconds, this bounds how long waitForFileCreated polls
     * for the export file.
     */
    private static final int    RETRY_TIMES            = 10;
    private static final int    WAIT_INTERVAL          = 1000;


    /**
     * Do the handshaking between target machine and BMC.
     * So that we can make sure the resource is available in BMC.
     *
     */
    private void doHandshaking() throws BMCCommandRequestException {

        BmcInterfaceConfig config = mExportRequest.getBmcConfig();
        ManagerResourceController managerController = new ManagerResourceController()
                .setUsername(config.getId())
                .setPassword(config.getPasswd())
                .setRootService(RedfishURIUtil.getRootService(config.getIp()));
        try {
            // A ResourceRequestException is mapped through BmcCmdRequestExceptionMapper, with the
            // same config, into the declared BMC exception.
            managerController.exportFile(mExportRequest);
        } catch (ResourceRequestException e) {
            throw BmcCmdRequestExceptionMapper.map(config, e);
        }
    }

    /**
     * Waiting the file is generated.
     *
     */
    private boolean waitForFileCreated(Path resource) {

      /* We don't check all files are uploaded. */
        int    attempt = 1;
        File   exportFile  = resource.resolve("export_file").toFile();
        // Trace: attempt 1 checks, fails, becomes 2 and sleeps. The ninth check fails, attempt
        // reaches 10 after the ninth sleep and the loop exits, so the check below is the tenth and
        // catches a file that arrived late.
        do {
            if (exportFile.exists()) {
                return true;
            } else {
                logger.debug("Waiting for the file {} to be generated. times : {}",
                        "export_file",
                        attempt);

                attempt++;
                ThreadUtil.sleep(WAIT_INTERVAL);
            }

        }while (attempt < RETRY_TIMES);

        if (exportFile.exists()) {
            return true;
        } else {
            return false;
        }
    }


    @Override
    public IAllInOneFileExport getOuput(FileActionRequest aRequest) throws BMCCommandRequestException {

        mExportRequest = aRequest;

        /*
         * Keep using the Id/Password to control Redfish.
         * */
      doHandshaking();

       /*
         * Check Resource folder
         * */
        Path resource = Paths.get(RedfishResourcePathEnum.RESOURCE_BASE_PATH.value(), mExportRequest.getAuthToken());
        logger.debug("resource : {}", resource.toString());

        // A false result means there is still no export_file after the tenth check, and it becomes
        // a BMCCommandRequestException rather than a null return.
        if (waitForFileCreated(resource) == false) {
            throw new BMCCommandRequestException("File not uploaded within 10 seconds.");
        }


        mExportFile = resource.resolve("export_file").toFile();
        Map<String, String> decriptionInfo = new HashMap<>();

        // The decipher gets the same auth token that named the resource folder, under the key
        // AUTH_TOKEN.
        decriptionInfo.put("AUTH_TOKEN", aRequest.getAuthToken());

        mAllInOneFileObj = new AesFileDecipher(mExportFile, decriptionInfo);
      return mAllInOneFileObj;
    }


    @Override
    public void cleanUp() {
        // Each step catches its own IOException and only logs it, so a failed file delete still
        // lets the folder cleanup run, and cleanUp itself does not propagate IOException.
        try {
            cleanFile();
        } catch (IOException e) {
            logger.warn("Failed to clean file={}", mExportFile, e);
        }

        try {
            cleanFolder();
        } catch (IOException e) {
            logger.warn("Failed to clean folder={}", "export_file_tmp", e);
        }
    }

    private void cleanFile() throws IOException {
        if (null == mExportFile) {
            return;
        }

        FileUtil.deleteRetry(mExportFile.getAbsolutePath());
    }

    private void cleanFolder() throws IOException {
        // getOuput sets mAllInOneFileObj only after mExportFile, so passing this check means
        // mExportFile is non-null below.
        if (null == mAllInOneFileObj) {
            return;
        }

        mAllInOneFileObj.cleanUp();
        // Deletes the export file's parent, which is the token-named resource folder resolved in
        // getOuput.
        FileUtil.deleteRetry(mExportFile.getParentFile().getAbsolutePath());
    }
}

/*
 * Shared constants for the Redfish layer: the auth token header name, source and resource tags,
 * file names for configuration export and import, the HTTPS scheme, port and API segment, update
 * action names, retry settings and an error message.
 */
package com.velvera.ssm.redfish;

public interface RedfishConsts {

    public static final String XAUTHHEADER = "X-Auth-Token";

    public static final String SSMWEB = "SSMWeb";
    public static final String SSMSERVER = "SSMServer";
    public static final String BMCRESOURCE = "bmcResource";

    public static final String EXPORT_FILE_STR = "export_file";
    public static final String IMPORT_FILE = "import_file.tar.gz";
    public static final String ENCRYPT_FILE = "encrypt_import_file.tar.gz";
    public static final String AUTH_TOKEN = "AUTH_TOKEN";

    public static final String HTTPS = "https";
    /**
     * Port kept as a string so it can be joined into URIs directly.
     */
    public static final String sslPort = "8443";
    public static final String API = "api";

    public static final String DEFAULT_EXTRACT_FOLDER = "export_file_tmp";


    public static final String UPDATEGOLDEN = "UpdateGolden";

    public static final String RECOVER_FROM_BACKUP = "Recover";

    /**
     * Retry count and the pause between tries; how callers apply them, and the unit of the
     * interval, is decided where they are used.
     */
    public static final int RETRY_ATTEMPT = 10;
    public static final long RETRY_INTERVAL = 1000;

    public static final String TASK_ID_NOT_FOUND_MSG = "Failed to get the task ID.";
}

/*
 * Feature flag that turns on Redfish HTTP logging, looked up by a property key and off by default.
 */
package com.velvera.ssm.redfish;

import com.velvera.ssm.common.Features;

public enum HttpLoggerFeature implements Features.IFeature {

    HTTP_LOGGER_ENABLE("redfish.http.log.enabled", false);

    private String key;
    private boolean defaultBoolean;
    
    /**
     * The one-argument form defaults the flag to true; the only constant uses the two-argument
     * form instead.
     */
    HttpLoggerFeature(String aKey) {
        this(aKey, true);
    }
    
    HttpLoggerFeature(String aKey, boolean aDefaultBoolean) {
        this.key = aKey;
        this.defaultBoolean = aDefaultBoolean;
    }
    
    public String getKey() {
        return key;
    }
    
    public boolean getDefaultBoolean() {
        return defaultBoolean;
    }

}

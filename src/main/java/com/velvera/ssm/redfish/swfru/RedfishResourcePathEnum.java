/*
 * Defines the Redfish resource base-path setting as a feature key paired with its default, the
 * SSMWeb/bmcResource directory under the SSM home path.
 */
package com.velvera.ssm.redfish.swfru;

import com.velvera.ssm.common.Features;
import com.velvera.ssm.common.SsmHomeUtil;

import java.nio.file.Paths;

/**
 * Use for SWFRU resource operation by Redfish
 */
public enum RedfishResourcePathEnum implements Features.IFeature {

    // Keys
    RESOURCE_BASE_PATH("redfish.resource.path", Paths.get(SsmHomeUtil.getSsmHomePath(), "SSMWeb", "bmcResource").toString())
        ;

    private String key;
    private String value;

    /**
     * The default path string is built once, when the enum class initializes.
     */
    private RedfishResourcePathEnum(String aKey, String aValue) {
        key = aKey;
        value = aValue;
    }
    @Override
    public String getKey() {
        return key;
    }

    @Override
    public String getDefaultValue() {
        return value;
    }
}

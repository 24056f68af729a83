/*
 * Reads feature switches from JVM system properties, each feature naming its property key and its
 * defaults.
 */
package com.velvera.ssm.common;

public class Features {

    private Features() {
    }

    public interface IFeature {
        String getKey();

        default String getDefaultValue() {
            return null;
        }

        default boolean getDefaultBoolean() {
            return false;
        }

        default String value() {
            return Features.value(this);
        }
    }

    public static String value(IFeature feature) {
        return System.getProperty(feature.getKey(), feature.getDefaultValue());
    }

    public static boolean isEnabled(IFeature feature) {
        String value = System.getProperty(feature.getKey());
        // An unset property falls back to getDefaultBoolean, not getDefaultValue; any set value
        // other than true, in any letter case, reads as false.
        return value == null ? feature.getDefaultBoolean() : Boolean.parseBoolean(value.trim());
    }
}

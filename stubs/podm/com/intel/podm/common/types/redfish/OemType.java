/*
 * Stand-in for the PODM Redfish client's @OemType annotation, written from its callers in this module.
 */
package com.intel.podm.common.types.redfish;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a resource's "Oem" class and where that object sits in the document. Informative only.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface OemType {
    Type value();

    enum Type {
        /** The resource's top-level "Oem" object. */
        TOP_LEVEL_OEM
    }
}

/*
 * Stand-in for the PODM Redfish client's @AsUnassigned annotation, written from its callers in this module.
 */
package com.intel.podm.common.types.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * On a Ref property: which JSON values are read as Ref.unassigned() instead of an assigned Ref.
 * Without it, JSON null gives an assigned Ref holding null. It has no effect on properties of other types.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface AsUnassigned {
    Strategy[] value();

    enum Strategy {
        /** JSON null. */
        WHEN_NULL,
        /** An empty JSON array. */
        WHEN_EMPTY_COLLECTION
    }
}

/*
 * Stand-in for the PODM Redfish client's @OdataTypes annotation, written from its callers in this module.
 */
package com.intel.podm.client;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Regular expressions, each matched in full against a document's "@odata.type". On an
 * ExternalServiceResource class they select that class when a document is read as
 * RedfishResponseBodyImpl (see ResourceProvider).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface OdataTypes {
    String[] value();
}

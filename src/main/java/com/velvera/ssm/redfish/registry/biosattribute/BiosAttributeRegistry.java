/*
 * Jackson binding for a BIOS attribute registry JSON document: the top-level object holds a
 * RegistryEntries object whose Attributes array becomes a list of Attributes, each carrying a
 * name, current value and display name as strings. Every level ignores unknown JSON properties, so
 * extra fields in the payload do not fail deserialization.
 */
package com.velvera.ssm.redfish.registry.biosattribute;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BiosAttributeRegistry {

    /**
     * Stays null when the document has no RegistryEntries object.
     */
    @JsonProperty("RegistryEntries")
    private RegistryEntries registryEntries;

    public RegistryEntries getRegistryEntries() {
        return registryEntries;
    }

    public void setRegistryEntries(RegistryEntries registryEntries) {
        this.registryEntries = registryEntries;
    }

    /**
     * RegistryEntries is package-private, unlike Attributes, so code outside this package cannot
     * name this type.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    static
    class RegistryEntries {

        /**
         * Stays null when the Attributes array is absent; callers that iterate it must check for
         * that.
         */
        @JsonProperty("Attributes")
        private List<Attributes> attributes;

        public List<Attributes> getAttributes() {
            return attributes;
        }

        public void setAttributes(List<Attributes> attributes) {
            this.attributes = attributes;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Attributes {

        @JsonProperty("AttributeName")
        private String attributeName;

        @JsonProperty("CurrentValue")
        private String currentValue;

        @JsonProperty("DisplayName")
        private String displayName;

        public String getAttributeName() {
            return attributeName;
        }

        public void setAttributeName(String attributeName) {
            this.attributeName = attributeName;
        }

        public String getCurrentValue() {
            return currentValue;
        }

        public void setCurrentValue(String currentValue) {
            this.currentValue = currentValue;
        }

        public String getDisplayName() {
            return displayName;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }
    }
}

package com.velvera.ssm.redfish.registry.biosattribute;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class BiosRegistryParser {
    private BiosRegistryParser() {
    }

    /**
     * Parse bios registry for all attributes that display name matched by given displayNames
     * @param regisryContent - Json format of registry content, retrieve from BIOS attribute registry resource
     * @param displayNames - Given display names
     * @return Return a map of attributes for all given display names in string
     * @throws IOException When parse JSon formate is failed
     */
    public static Map<String, List<BiosAttributeRegistry.Attributes>> parse(String regisryContent, Set<String> displayNames) throws IOException {
        ObjectMapper mapper = new ObjectMapper();
        Map<String, List<BiosAttributeRegistry.Attributes>> mappingTable = new HashMap<>();
        BiosAttributeRegistry biosAttributeRegistry = mapper.readValue(regisryContent, BiosAttributeRegistry.class);

        Objects.requireNonNull(biosAttributeRegistry, "BiosAttributeRegistry must not be null.");
        biosAttributeRegistry.getRegistryEntries().getAttributes().forEach(attr -> {
            if (displayNames.contains(attr.getDisplayName())) {
                List<BiosAttributeRegistry.Attributes> attrList = mappingTable.getOrDefault(attr.getDisplayName(), new ArrayList<>());
                attrList.add(attr);
                mappingTable.put(attr.getDisplayName(), attrList);
            }
        });

        /* Make sure each list is sort by attribute names */
        mappingTable.forEach((key, value) -> value.sort(Comparator.comparing(BiosAttributeRegistry.Attributes::getAttributeName)));
        return mappingTable;
    }
}

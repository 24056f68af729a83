/*
 * Derives the boot mode from a BIOS attribute registry. The constructor parses the registry JSON
 * text into a table of attributes keyed by display name, asking only for "Boot Mode Select";
 * BiosAttribute then keeps the first matching entry, and getBootMode maps that entry's current
 * value onto a BootMode. The boot mode is reported as read-only here.
 */
package com.velvera.ssm.redfish.bios;

import com.google.common.collect.Sets;
import com.velvera.ssm.exception.UnhandledException;
import com.velvera.ssm.redfish.registry.biosattribute.BiosAttributeRegistry.Attributes;
import com.velvera.ssm.redfish.registry.biosattribute.BiosRegistryParser;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * BIOS config parser.
 */
public class NewHiiRedfishBiosConfig implements BiosConfig {

  public static final Logger logger =
    LoggerFactory.getLogger(NewHiiRedfishBiosConfig.class);

  private static final Set<String> BIOS_OPTION_DISPLAY_NAMES = Sets.newHashSet(
    BiosConfigConsts.BOOT_MODE_SELECT_DISPLAY_NAME
  );

  /**
   * The constructor.
   * @param registry The BIOS registries from redfish
   */
  public NewHiiRedfishBiosConfig(String registry) {
    // A parse IOException is rethrown as the unchecked UnhandledException, so construction never
    // returns with biosAttribute unset.
    try {
      Map<String, List<Attributes>> attributeTable =
          BiosRegistryParser.parse(registry, BIOS_OPTION_DISPLAY_NAMES);
      biosAttribute = new BiosAttribute(attributeTable);
    } catch (IOException e) {
      throw new UnhandledException(e);
    }
  }

  @Override
  public boolean isBootModeReadOnly() {
    return true;
  }

  @Override
  public BootMode getBootMode() {
    // A registry with no "Boot Mode Select" entry is taken to mean UEFI, whereas an entry whose
    // current value is empty gives UNKNOWN.
    Optional<Attributes> bootModeSelect = biosAttribute.bootModeSelect;
    if (!bootModeSelect.isPresent()) {
      return BootMode.UEFI;
    }
    String bootModeValue = bootModeSelect.get().getCurrentValue();
    // Matching ignores case, so "uefi" or "Legacy" map to UEFI and LEGACY; a value such as "Auto"
    // falls through to UNKNOWN.
    if (bootModeValue.isEmpty()) {
      return BootMode.UNKNOWN;
    } else if (bootModeValue.equalsIgnoreCase(BOOT_MODE_LEGACY)) {
      return BootMode.LEGACY;
    } else if (bootModeValue.equalsIgnoreCase(BOOT_MODE_UEFI)) {
      return BootMode.UEFI;
    } else if (bootModeValue.equalsIgnoreCase(BOOT_MODE_DUAL)) {
      return BootMode.DUAL;
    } else {
      return BootMode.UNKNOWN;
    }
  }

  /**
   * Picks the needed attributes out of the parsed table once, at construction.
   */
  static class BiosAttribute {

    Optional<Attributes> bootModeSelect;

    BiosAttribute (Map<String, List<Attributes>> attributeTable) {
      bootModeSelect = getFirstAttribute(attributeTable, BiosConfigConsts.BOOT_MODE_SELECT_DISPLAY_NAME);
    }

    private Optional<Attributes> getFirstAttribute(
          Map<String, List<Attributes>> attributeTable,
          String displayName
       ) {
       // A missing display name is logged as a warning and yields Optional.empty(); a key mapped
       // to an empty list would make get(0) throw.
       if (!attributeTable.containsKey(displayName)) {
         logger.warn(BiosConfigConsts.REGISTRY_DISPLAY_NAME_NOT_FOUND, displayName);
         return Optional.empty();
       }
       return Optional.of(attributeTable.get(displayName).get(0));
    }
  }

  /**
   * Assigned only in the constructor; the boot mode is computed from it on each call.
   */
  private final BiosAttribute biosAttribute;
}

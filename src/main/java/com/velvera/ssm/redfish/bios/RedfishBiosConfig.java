/*
 * Derives the boot mode from a BIOS configuration JSON file. The constructor reads the file as
 * UTF-8 and parses it into one JsonObject; getBootMode then finds the boot mode key among its
 * top-level keys and maps its value onto a BootMode. Here the boot mode is reported as writable.
 */
package com.velvera.ssm.redfish.bios;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velvera.ssm.common.io.FileUtil;
import com.velvera.ssm.exception.UnhandledException;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class RedfishBiosConfig implements BiosConfig {

  public RedfishBiosConfig (File file) {
    try {
      // An IOException while reading is rethrown as the unchecked UnhandledException.
      String content =  FileUtil.getContent(file, StandardCharsets.UTF_8.name());
      Gson gson = new Gson();
      contentdJsonObj = gson.fromJson(content, JsonObject.class);
    } catch (IOException e) {
      throw new UnhandledException(e);
    }
  }

  private JsonObject contentdJsonObj;

  @Override
  public boolean isBootModeReadOnly() {
    return false;
  }

  @Override
  public BootMode getBootMode() {
    try {
      final String bootModeValue = getBootModeValue();
      // An empty string means no boot mode key was found, which maps to UEFI; the comparisons
      // ignore case.
      if (bootModeValue.isEmpty()) {
        return BootMode.UEFI;
      } else if (bootModeValue.equalsIgnoreCase(BOOT_MODE_LEGACY)) {
        return BootMode.LEGACY;
      } else if (bootModeValue.equalsIgnoreCase(BOOT_MODE_UEFI)) {
        return BootMode.UEFI;
      } else if (bootModeValue.equalsIgnoreCase(BOOT_MODE_DUAL)) {
        return BootMode.DUAL;
      } else {
        return BootMode.UNKNOWN;
      }
    } catch (BootModeValueNotFoundException e) {
      return BootMode.UNKNOWN;
    }
  }

  public String getBootModeValue() throws BootModeValueNotFoundException {
    return getBootModeStrIgnorecase();
  }

  /**
   * Scans only the top-level keys, matching "Bootmodeselect" without regard to case, so
   * "BootModeSelect" matches. The first matching key with a non-empty value ends the scan; an
   * empty value throws BootModeValueNotFoundException; no match returns "".
   */
  private String getBootModeStrIgnorecase() throws BootModeValueNotFoundException {
    String BOOT_MODE_SELECT = "Bootmodeselect";
    String bootModeStr = "";
    for (Map.Entry<String, JsonElement> elementEntry : contentdJsonObj.entrySet()) {
      String key = elementEntry.getKey();
      if (key.equalsIgnoreCase(BOOT_MODE_SELECT)) {
        bootModeStr = contentdJsonObj.get(key).getAsString();
        if (bootModeStr.isEmpty()) {
          throw new BootModeValueNotFoundException();
        } else {
          break;
        }
      }
    }
    return bootModeStr;
  }
}

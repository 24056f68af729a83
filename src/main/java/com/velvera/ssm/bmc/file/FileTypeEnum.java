/*
 * Maps bundle file names to byte option codes and looks them up in either direction by scanning
 * the constants.
 */
package com.velvera.ssm.bmc.file;

/** name: the file's name in the BMC file bundle; value: the option code that selects it. */
public enum FileTypeEnum {
    BIOS_DMI("BIOS_DMI", (byte) 1),
    BIOS_NEW_DMI("BIOS_NEW_DMI", (byte) 2),
    SW_FRU("SW_FRU", (byte) 3);

    private final String name;
    private final byte value;

    FileTypeEnum(String name, byte value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public byte getValue() {
        return value;
    }

    /**
     * Returns null, not an exception, for a code that no constant has, e.g. 4.
     */
    public static FileTypeEnum parseValue(byte value) {
        for (FileTypeEnum type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }

    /**
     * Case-sensitive match; an unknown or null name returns null without throwing.
     */
    public static FileTypeEnum parseName(String name) {
        for (FileTypeEnum type : values()) {
            if (type.name.equals(name)) {
                return type;
            }
        }
        return null;
    }
}

package com.velvera.ssm.bmc.file;

/**
 * The files a BMC exports and imports in its all-in-one file bundle. The name is the file's name inside the
 * bundle; the value is the option code that selects it.
 */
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
     * @return the file type with this option code, or null if there is none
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
     * @return the file type with this file name, or null if there is none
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

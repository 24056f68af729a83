/*
 * Mutable holder for eight inventory strings: chassis part and serial numbers, board manufacturer,
 * product name and serial number, and product asset tag, part/model number and serial number. All
 * start null and change only through setters; no validation or trimming happens here, so empty or
 * padded strings are kept exactly as given.
 */
package com.velvera.ssm.ipmi.fru;

public class FRUBean {
    /**
     * Chassis group: part number and serial number.
     */
    private String chassisPartNumber;
    private String chassisSerialNumber;
    /**
     * Board group: manufacturer name, product name and serial number.
     */
    private String boardManufacturerName;
    private String boardProductName;
    private String boardSerialNumber;
    /**
     * Product group: asset tag, part/model number and serial number.
     */
    private String productAssetTag;
    private String productPartModelNumber;
    private String productSerialNumber;

    public String getChassisPartNumber() {
        return chassisPartNumber;
    }

    public void setChassisPartNumber(String chassisPartNumber) {
        this.chassisPartNumber = chassisPartNumber;
    }

    public String getChassisSerialNumber() {
        return chassisSerialNumber;
    }

    public void setChassisSerialNumber(String chassisSerialNumber) {
        this.chassisSerialNumber = chassisSerialNumber;
    }

    public String getBoardManufacturerName() {
        return boardManufacturerName;
    }

    public void setBoardManufacturerName(String boardManufacturerName) {
        this.boardManufacturerName = boardManufacturerName;
    }

    public String getBoardProductName() {
        return boardProductName;
    }

    public void setBoardProductName(String boardProductName) {
        this.boardProductName = boardProductName;
    }

    public String getBoardSerialNumber() {
        return boardSerialNumber;
    }

    public void setBoardSerialNumber(String boardSerialNumber) {
        this.boardSerialNumber = boardSerialNumber;
    }

    public String getProductAssetTag() {
        return productAssetTag;
    }

    public void setProductAssetTag(String productAssetTag) {
        this.productAssetTag = productAssetTag;
    }

    public String getProductPartModelNumber() {
        return productPartModelNumber;
    }

    public void setProductPartModelNumber(String productPartModelNumber) {
        this.productPartModelNumber = productPartModelNumber;
    }

    public String getProductSerialNumber() {
        return productSerialNumber;
    }

    public void setProductSerialNumber(String productSerialNumber) {
        this.productSerialNumber = productSerialNumber;
    }
}

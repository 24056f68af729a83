/*
 * Mutable holder for one firmware inventory entry, in which id, name and updateable are plain
 * values and the other fields are wrapped in Optional. The Optional fields start out null, not
 * Optional.empty(). A reader must therefore check for null before calling isPresent on any field
 * whose setter was not called. Setters store values unchecked.
 */
package com.velvera.ssm.redfish.firmware;

import com.intel.podm.common.types.Status;

import java.util.Optional;

/** uffn is the Oem unique file name. */
public class FwInventoryObject {
    private String id;
    private String name;
    /**
     * A boxed Boolean, so it can be null as well as true or false; unboxing a null into a boolean
     * throws NullPointerException.
     */
    private Boolean updateable;
    private Optional<String> version;
    private Optional<String> softwareId;
    /**
     * Status uses the shared common type, unlike the version, date and name fields, which stay as
     * plain text.
     */
    private Optional<Status> status;
    private Optional<String> manufacturer;
    /**
     * The release date is kept as an unparsed string.
     */
    private Optional<String> releaseDate;
    private Optional<Boolean> writeProtected;
    private Optional<String> uffn;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getUpdateable() {
        return updateable;
    }

    public void setUpdateable(Boolean updateable) {
        this.updateable = updateable;
    }

    public Optional<String> getVersion() {
        return version;
    }

    public void setVersion(Optional<String> version) {
        this.version = version;
    }

    public Optional<String> getSoftwareId() {
        return softwareId;
    }

    public void setSoftwareId(Optional<String> softwareId) {
        this.softwareId = softwareId;
    }

    public Optional<Status> getStatus() {
        return status;
    }

    public void setStatus(Optional<Status> status) {
        this.status = status;
    }

    public Optional<String> getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(Optional<String> manufacturer) {
        this.manufacturer = manufacturer;
    }

    public Optional<String> getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(Optional<String> releaseDate) {
        this.releaseDate = releaseDate;
    }

    public Optional<Boolean> getWriteProtected() {
        return writeProtected;
    }

    public void setWriteProtected(Optional<Boolean> writeProtected) {
        this.writeProtected = writeProtected;
    }

    public Optional<String> getUffn() {
        return uffn;
    }

    public void setUffn(Optional<String> uffn) {
        this.uffn = uffn;
    }
}

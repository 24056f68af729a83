/*
 * Request body for license activation, in which Jackson writes the product key under the JSON
 * property "ProductKey".
 */
package com.velvera.ssm.redfish.license;

import com.fasterxml.jackson.annotation.JsonProperty;

public class LicenseActivationRequest {
    @JsonProperty("ProductKey")
    private License.ProductKey productkey;

    public License.ProductKey getProductkey() {
        return productkey;
    }

    public void setProductkey(License.ProductKey productkey) {
        this.productkey = productkey;
    }
}

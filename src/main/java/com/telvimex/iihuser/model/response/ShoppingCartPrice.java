/*
 * Holds a cart price response: BigDecimal service and total amounts, a product price as a String,
 * a list of product ids and a nested ReturnCodeBean of String fields. Only getTotalPrice
 * transforms its value, by rescaling to two decimals. Every other accessor passes the field
 * straight through. The stored totalPrice keeps its original scale, so reading the public field
 * and calling the getter can give different scales.
 */
package com.telvimex.iihuser.model.response;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class ShoppingCartPrice extends BaseModel {

    /**
     * Compare these amounts with compareTo, not equals. BigDecimal equals counts scale, so 1.0 and
     * 1.00 are unequal under equals but compare as 0.
     */
    public BigDecimal actualServicePrice;
    /**
     * Unlike the other amounts this is a String, so any sum with them needs new
     * BigDecimal(productPrice), which throws NumberFormatException on non-numeric text.
     */
    public String productPrice;
    public String responseMessage;
    public ReturnCodeBean returnCode;
    public BigDecimal servicePrice;

    /**
     * Raw value as set. Read it through getTotalPrice to get the two-decimal form.
     */
    public BigDecimal totalPrice;

    public List<String> productId;

    public BigDecimal getActualServicePrice() {
        return actualServicePrice;
    }

    public List<String> getProductId() {
        return productId;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public ReturnCodeBean getReturnCode() {
        return returnCode;
    }

    public BigDecimal getServicePrice() {
        return servicePrice;
    }

    public BigDecimal getTotalPrice() {
        // This returns the total rescaled to two decimals, so 12.5 becomes 12.50. Extra decimals
        // are rounded half up, so 12.345 becomes 12.35, and a null total is returned as null.
        if (totalPrice == null) {
            return null;
        }
        // setScale returns a new BigDecimal, so the field keeps its scale and repeated calls give
        // equal results. Ties round away from zero, so -12.345 becomes -12.35.
        return totalPrice.setScale(2, RoundingMode.HALF_UP);
    }

    public void setActualServicePrice(BigDecimal actualServicePrice) {
        this.actualServicePrice = actualServicePrice;
    }

    public void setProductId(List<String> productId) {
        this.productId = productId;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setReturnCode(ReturnCodeBean returnCode) {
        this.returnCode = returnCode;
    }

    public void setServicePrice(BigDecimal servicePrice) {
        this.servicePrice = servicePrice;
    }

    /**
     * Stores the value unrounded; rounding only happens in the getter.
     */
    public void setTotalPrice(BigDecimal totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * Every field is a String with a direct accessor. Nothing checks or combines them.
     */
    public static class ReturnCodeBean {

        public String code;
        public String domain;
        public String externalCode;
        public String externalMessage;
        public String externalSystem;
        public String message;
        /**
         * Held as one String, not a list; any splitting into parameters is left to the caller.
         */
        public String parameterList;
        public String type;

        public String getCode() {
            return code;
        }

        public String getDomain() {
            return domain;
        }

        public String getExternalCode() {
            return externalCode;
        }

        public String getExternalMessage() {
            return externalMessage;
        }

        public String getExternalSystem() {
            return externalSystem;
        }

        public String getMessage() {
            return message;
        }

        public String getParameterList() {
            return parameterList;
        }

        public String getType() {
            return type;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public void setExternalCode(String externalCode) {
            this.externalCode = externalCode;
        }

        public void setExternalMessage(String externalMessage) {
            this.externalMessage = externalMessage;
        }

        public void setExternalSystem(String externalSystem) {
            this.externalSystem = externalSystem;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setParameterList(String parameterList) {
            this.parameterList = parameterList;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}

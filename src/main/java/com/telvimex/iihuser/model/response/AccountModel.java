/*
 * Plain data holder for one financial account: identifiers, owner and bank names, balances,
 * validity bounds and status, each exposed as a public field with a matching getter and setter. No
 * method checks or converts a value, so whatever is set comes back unchanged and unset fields read
 * as null. Types are mixed: the available balance is a BigDecimal while the actual balance is a
 * String, and the start date is a Long while the end date is a String.
 */
package com.telvimex.iihuser.model.response;

import java.math.BigDecimal;

public class AccountModel {
    /**
     * Status and type identifiers are free text; nothing here restricts them to a fixed set.
     */
    public String statusId;
    public String finAccountCode;
    public String finAccountTypeId;
    public String finAccountId;
    //卡号
    public String accountNumber;
    /**
     * Boxed Long, so it stays null when unset instead of defaulting to 0; unboxing a null here
     * throws NullPointerException.
     */
    public Long fromDate;
    //开户行名称
    public String bankName;
    //账户姓名
    public String nameOnAccount;
    //单位账户姓名
    public String companyNameOnAccount;
    //账户名称
    public String finAccountName;
    //开户行机构号
    public String organizationPartyId;
    public String description;
    public String partyId;
    public String currencyUomId;
    //活期账户,定期账户
    public String paymentMethodId;
    /**
     * Held as a String, unlike fromDate, so comparing the two bounds needs a conversion first.
     */
    public String thruDate;
    public String postToGlAccountId;
    public String ownerPartyId;
    public String replenishPaymentId;
    /**
     * A String even though it names a level, so any numeric use needs parsing first.
     */
    public String replenishLevel;
    //可用金额
    public BigDecimal availableBalance;
    /**
     * Kept as text while availableBalance is a BigDecimal, so arithmetic between them needs
     * parsing first. For example, new BigDecimal(actualBalance) throws NumberFormatException on
     * non-numeric text.
     */
    public String actualBalance;
    //账号密码
    public String finAccountPin;
    /**
     * A String rather than a boolean, so callers compare its text; it is null when unset.
     */
    public String isRefundable;

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getActualBalance() {
        return actualBalance;
    }

    /**
     * BigDecimal equality depends on scale: 1.0 and 1.00 are not equal by equals but compareTo
     * returns 0 for them, so use compareTo when checking amounts.
     */
    public BigDecimal getAvailableBalance() {
        return availableBalance;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCompanyNameOnAccount() {
        return companyNameOnAccount;
    }

    public String getCurrencyUomId() {
        return currencyUomId;
    }

    public String getDescription() {
        return description;
    }

    public String getFinAccountCode() {
        return finAccountCode;
    }

    public String getFinAccountId() {
        return finAccountId;
    }

    public String getFinAccountName() {
        return finAccountName;
    }

    public String getFinAccountPin() {
        return finAccountPin;
    }

    public String getFinAccountTypeId() {
        return finAccountTypeId;
    }

    public Long getFromDate() {
        return fromDate;
    }

    public String getIsRefundable() {
        return isRefundable;
    }

    public String getNameOnAccount() {
        return nameOnAccount;
    }

    public String getOrganizationPartyId() {
        return organizationPartyId;
    }

    public String getOwnerPartyId() {
        return ownerPartyId;
    }

    public String getPartyId() {
        return partyId;
    }

    public String getPaymentMethodId() {
        return paymentMethodId;
    }

    public String getPostToGlAccountId() {
        return postToGlAccountId;
    }

    public String getReplenishLevel() {
        return replenishLevel;
    }

    public String getReplenishPaymentId() {
        return replenishPaymentId;
    }

    public String getStatusId() {
        return statusId;
    }

    public String getThruDate() {
        return thruDate;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setActualBalance(String actualBalance) {
        this.actualBalance = actualBalance;
    }

    /**
     * Stores the reference given; passing null clears the balance.
     */
    public void setAvailableBalance(BigDecimal availableBalance) {
        this.availableBalance = availableBalance;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCompanyNameOnAccount(String companyNameOnAccount) {
        this.companyNameOnAccount = companyNameOnAccount;
    }

    public void setCurrencyUomId(String currencyUomId) {
        this.currencyUomId = currencyUomId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFinAccountCode(String finAccountCode) {
        this.finAccountCode = finAccountCode;
    }

    public void setFinAccountId(String finAccountId) {
        this.finAccountId = finAccountId;
    }

    public void setFinAccountName(String finAccountName) {
        this.finAccountName = finAccountName;
    }

    public void setFinAccountPin(String finAccountPin) {
        this.finAccountPin = finAccountPin;
    }

    public void setFinAccountTypeId(String finAccountTypeId) {
        this.finAccountTypeId = finAccountTypeId;
    }

    public void setFromDate(Long fromDate) {
        this.fromDate = fromDate;
    }

    public void setIsRefundable(String isRefundable) {
        this.isRefundable = isRefundable;
    }

    public void setNameOnAccount(String nameOnAccount) {
        this.nameOnAccount = nameOnAccount;
    }

    public void setOrganizationPartyId(String organizationPartyId) {
        this.organizationPartyId = organizationPartyId;
    }

    public void setOwnerPartyId(String ownerPartyId) {
        this.ownerPartyId = ownerPartyId;
    }

    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }

    public void setPaymentMethodId(String paymentMethodId) {
        this.paymentMethodId = paymentMethodId;
    }

    public void setPostToGlAccountId(String postToGlAccountId) {
        this.postToGlAccountId = postToGlAccountId;
    }

    public void setReplenishLevel(String replenishLevel) {
        this.replenishLevel = replenishLevel;
    }

    public void setReplenishPaymentId(String replenishPaymentId) {
        this.replenishPaymentId = replenishPaymentId;
    }

    public void setStatusId(String statusId) {
        this.statusId = statusId;
    }

    public void setThruDate(String thruDate) {
        this.thruDate = thruDate;
    }
}

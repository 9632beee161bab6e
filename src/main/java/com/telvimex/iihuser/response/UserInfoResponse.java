/*
 * Holds one user's account, identity, company and paging-related values as public fields with
 * paired get/set accessors, plus three nested record types for attachments, permissions and linked
 * companies. The accessors only read or write their field, so nothing here parses, validates or
 * derives a value, and reading a public field gives the same result as its getter. Almost every
 * value is a String, including names that look like counts, dates or yes/no flags, so comparing or
 * computing with them needs parsing by the caller. Several names appear in both a capitalized and
 * a bosent-prefixed form; each is an independent field, and setting one leaves the other
 * unchanged.
 */
package com.telvimex.iihuser.response;

import java.util.List;

public class UserInfoResponse {

    /**
     * userPhoto, frontImage and backImage are plain Strings; nothing here checks their format or
     * loads anything from them.
     */
    public String userPhoto;
    public String frontImage;
    /**
     * A capitalized field name; its accessors are getAuthFlag and setAuthFlag, so the field and
     * property names differ only in the case of the first letter.
     */
    public String AuthFlag;

    public String accountType;
    /**
     * CurrentPageNum and bosentCurrentNum are separate fields. So are PageStart and
     * bosentPageStart, PageEnd and bosentPageEnd, PageTotalNum and bosentPageTotalNum, and
     * TotalNum and bosentTotalNum. No code here copies one into the other.
     */
    public String CurrentPageNum;
    public String bosentAcctDate;
    public String bosentBackSeqNum;
    public String businessType;
    public String ServiceCode;
    public String bosentTotalNum;
    public String idNumber;
    public String RetMsg;
    public String edescriptionId;
    public String bosentCurrentNum;
    public String bosentLegalPerson;
    /**
     * isAuthentication, isMustAuthentication and isFirstLogin are Strings rather than booleans, so
     * null, an empty string and any flag text are all distinct states a caller must handle.
     */
    public String isAuthentication;
    public String status;
    public String companyName;
    public String bosentRetCode;
    public String bosentRetStatus;
    public String bosentPageStart;
    public String edescription;
    public String bosentPageEnd;
    public String firstLoginRouter;
    public String bosentFilFlg;
    public String BranchId;

    /**
     * GlobalSeq, TranSeq, TranDate and TranTime are plain Strings; this class does not combine or
     * check a date and time held this way.
     */
    public String GlobalSeq;
    /**
     * The token is held as a plain String, with no expiry or format check in this class.
     */
    public String token;
    public String ConsumerId;

    public String bosentPageTotalNum;
    public String email;
    public String desc;
    public String userLoginId;
    public String bosentPgUpDownFlag;
    public String backImage;
    public String PageTotalNum;
    /**
     * RetCode, RetMsg and RetStatus sit alongside bosentRetCode and bosentRetStatus; each is set
     * on its own, so matching pairs may hold different values.
     */
    public String RetCode;
    public String SourceSysId;
    public String mobilePhone;
    public String PageStart;
    /**
     * Named as a total but held as a String. Integer.parseInt on it throws NumberFormatException
     * for "" or null, so callers must guard the conversion.
     */
    public String TotalNum;
    public String appVersionId;
    public String emplPostId;
    public String isMustAuthentication;
    public String bosentFilPath;
    public String TranSeq;
    public String TranTeller;
    public String groupName;
    public String gender;
    public String firstName;
    public String coreUserId;
    public String RetStatus;
    public String TranDate;
    public String departmentId;
    public String merchantId;
    public String TranTime;
    public String PageEnd;
    public String partyTypeId;
    /**
     * Held as text, with no length or digit check here.
     */
    public String imeiCode;
    public String partyId;
    public String partyRoleId;
    public String personalCustomerId;
    /**
     * A single storeId for the user; SelectHospital entries carry their own storeId, and no link
     * between them is enforced.
     */
    public String storeId;
    public String companyStatus;
    /**
     * A List of Strings here, unlike the single-String roleTypeId in SelectHospital. It may be
     * null or empty, so a caller testing for a role must check both before searching it.
     */
    public List<String> roleTypeId;
    public String isFirstLogin;
    /**
     * finPassword and tradePassword are stored and returned exactly as given; no code here
     * transforms them.
     */
    public String finPassword;
    public String tradePassword;
    /**
     * Each of the three lists stays null until set. The getters return the stored reference
     * itself, so changes made through a returned list alter this object's contents.
     */
    public List<AttachmentListBean> attachmentList;
    public List<PermissionListBean> permissionList;
    public List<CompanyListBean> companyList;

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getCurrentPageNum() {
        return CurrentPageNum;
    }

    /**
     * The parameter has the same name as the field, so the this. prefix is what writes the field;
     * without it, the assignment would only overwrite the parameter and leave the field unchanged.
     * The same holds for every setter in this file.
     */
    public void setCurrentPageNum(String CurrentPageNum) {
        this.CurrentPageNum = CurrentPageNum;
    }

    public String getBosentAcctDate() {
        return bosentAcctDate;
    }

    public void setBosentAcctDate(String bosentAcctDate) {
        this.bosentAcctDate = bosentAcctDate;
    }

    public String getBosentBackSeqNum() {
        return bosentBackSeqNum;
    }

    public void setBosentBackSeqNum(String bosentBackSeqNum) {
        this.bosentBackSeqNum = bosentBackSeqNum;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getServiceCode() {
        return ServiceCode;
    }

    public void setServiceCode(String ServiceCode) {
        this.ServiceCode = ServiceCode;
    }

    /**
     * Returns the raw String, so a value like "25" must be parsed before arithmetic, and nothing
     * ensures it agrees with getTotalNum.
     */
    public String getBosentTotalNum() {
        return bosentTotalNum;
    }

    public void setBosentTotalNum(String bosentTotalNum) {
        this.bosentTotalNum = bosentTotalNum;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getRetMsg() {
        return RetMsg;
    }

    public void setRetMsg(String RetMsg) {
        this.RetMsg = RetMsg;
    }

    public String getEdescriptionId() {
        return edescriptionId;
    }

    public void setEdescriptionId(String edescriptionId) {
        this.edescriptionId = edescriptionId;
    }

    public String getBosentCurrentNum() {
        return bosentCurrentNum;
    }

    public void setBosentCurrentNum(String bosentCurrentNum) {
        this.bosentCurrentNum = bosentCurrentNum;
    }

    public String getBosentLegalPerson() {
        return bosentLegalPerson;
    }

    public void setBosentLegalPerson(String bosentLegalPerson) {
        this.bosentLegalPerson = bosentLegalPerson;
    }

    public String getIsAuthentication() {
        return isAuthentication;
    }

    public void setIsAuthentication(String isAuthentication) {
        this.isAuthentication = isAuthentication;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getBosentRetCode() {
        return bosentRetCode;
    }

    public void setBosentRetCode(String bosentRetCode) {
        this.bosentRetCode = bosentRetCode;
    }

    public String getBosentRetStatus() {
        return bosentRetStatus;
    }

    public void setBosentRetStatus(String bosentRetStatus) {
        this.bosentRetStatus = bosentRetStatus;
    }

    public String getBosentPageStart() {
        return bosentPageStart;
    }

    public void setBosentPageStart(String bosentPageStart) {
        this.bosentPageStart = bosentPageStart;
    }

    public String getEdescription() {
        return edescription;
    }

    public void setEdescription(String edescription) {
        this.edescription = edescription;
    }

    public String getBosentPageEnd() {
        return bosentPageEnd;
    }

    public void setBosentPageEnd(String bosentPageEnd) {
        this.bosentPageEnd = bosentPageEnd;
    }

    public String getFirstLoginRouter() {
        return firstLoginRouter;
    }

    public void setFirstLoginRouter(String firstLoginRouter) {
        this.firstLoginRouter = firstLoginRouter;
    }

    public String getBosentFilFlg() {
        return bosentFilFlg;
    }

    public void setBosentFilFlg(String bosentFilFlg) {
        this.bosentFilFlg = bosentFilFlg;
    }

    public String getBranchId() {
        return BranchId;
    }

    public void setBranchId(String BranchId) {
        this.BranchId = BranchId;
    }

    public String getGlobalSeq() {
        return GlobalSeq;
    }

    public void setGlobalSeq(String GlobalSeq) {
        this.GlobalSeq = GlobalSeq;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getConsumerId() {
        return ConsumerId;
    }

    public void setConsumerId(String ConsumerId) {
        this.ConsumerId = ConsumerId;
    }

    public String getBosentPageTotalNum() {
        return bosentPageTotalNum;
    }

    public void setBosentPageTotalNum(String bosentPageTotalNum) {
        this.bosentPageTotalNum = bosentPageTotalNum;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getUserLoginId() {
        return userLoginId;
    }

    public void setUserLoginId(String userLoginId) {
        this.userLoginId = userLoginId;
    }

    public String getBosentPgUpDownFlag() {
        return bosentPgUpDownFlag;
    }

    public void setBosentPgUpDownFlag(String bosentPgUpDownFlag) {
        this.bosentPgUpDownFlag = bosentPgUpDownFlag;
    }

    public String getBackImage() {
        return backImage;
    }

    public void setBackImage(String backImage) {
        this.backImage = backImage;
    }

    public String getPageTotalNum() {
        return PageTotalNum;
    }

    public void setPageTotalNum(String PageTotalNum) {
        this.PageTotalNum = PageTotalNum;
    }

    public String getRetCode() {
        return RetCode;
    }

    public void setRetCode(String RetCode) {
        this.RetCode = RetCode;
    }

    public String getSourceSysId() {
        return SourceSysId;
    }

    public void setSourceSysId(String SourceSysId) {
        this.SourceSysId = SourceSysId;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getPageStart() {
        return PageStart;
    }

    public void setPageStart(String PageStart) {
        this.PageStart = PageStart;
    }

    public String getTotalNum() {
        return TotalNum;
    }

    public void setTotalNum(String TotalNum) {
        this.TotalNum = TotalNum;
    }

    public String getAppVersionId() {
        return appVersionId;
    }

    public void setAppVersionId(String appVersionId) {
        this.appVersionId = appVersionId;
    }

    public String getEmplPostId() {
        return emplPostId;
    }

    public void setEmplPostId(String emplPostId) {
        this.emplPostId = emplPostId;
    }

    public String getIsMustAuthentication() {
        return isMustAuthentication;
    }

    public void setIsMustAuthentication(String isMustAuthentication) {
        this.isMustAuthentication = isMustAuthentication;
    }

    public String getBosentFilPath() {
        return bosentFilPath;
    }

    public void setBosentFilPath(String bosentFilPath) {
        this.bosentFilPath = bosentFilPath;
    }

    public String getTranSeq() {
        return TranSeq;
    }

    public void setTranSeq(String TranSeq) {
        this.TranSeq = TranSeq;
    }

    public String getTranTeller() {
        return TranTeller;
    }

    public void setTranTeller(String TranTeller) {
        this.TranTeller = TranTeller;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getCoreUserId() {
        return coreUserId;
    }

    public void setCoreUserId(String coreUserId) {
        this.coreUserId = coreUserId;
    }

    public String getTranDate() {
        return TranDate;
    }

    public void setTranDate(String TranDate) {
        this.TranDate = TranDate;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getTranTime() {
        return TranTime;
    }

    public void setTranTime(String TranTime) {
        this.TranTime = TranTime;
    }

    public String getPageEnd() {
        return PageEnd;
    }

    public void setPageEnd(String PageEnd) {
        this.PageEnd = PageEnd;
    }

    public String getPartyTypeId() {
        return partyTypeId;
    }

    public void setPartyTypeId(String partyTypeId) {
        this.partyTypeId = partyTypeId;
    }

    public String getImeiCode() {
        return imeiCode;
    }

    public void setImeiCode(String imeiCode) {
        this.imeiCode = imeiCode;
    }

    public String getPartyId() {
        return partyId;
    }

    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }

    public String getPartyRoleId() {
        return partyRoleId;
    }

    public void setPartyRoleId(String partyRoleId) {
        this.partyRoleId = partyRoleId;
    }

    public String getPersonalCustomerId() {
        return personalCustomerId;
    }

    public void setPersonalCustomerId(String personalCustomerId) {
        this.personalCustomerId = personalCustomerId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getCompanyStatus() {
        return companyStatus;
    }

    public void setCompanyStatus(String companyStatus) {
        this.companyStatus = companyStatus;
    }

    public String getRetStatus() {
        return RetStatus;
    }

    public void setRetStatus(String RetStatus) {
        this.RetStatus = RetStatus;
    }

    /**
     * Returns the live list, not a copy, so adding a role through the returned list changes this
     * response's roles.
     */
    public List<String> getRoleTypeId() {
        return roleTypeId;
    }

    /**
     * Keeps the caller's reference, so a list the caller later modifies is seen here too; passing
     * null removes the roles.
     */
    public void setRoleTypeId(List<String> roleTypeId) {
        this.roleTypeId = roleTypeId;
    }

    public String getIsFirstLogin() {
        return isFirstLogin;
    }

    public void setIsFirstLogin(String isFirstLogin) {
        this.isFirstLogin = isFirstLogin;
    }

    public String getFinPassword() {
        return finPassword;
    }

    public void setFinPassword(String finPassword) {
        this.finPassword = finPassword;
    }

    public String getTradePassword() {
        return tradePassword;
    }

    public void setTradePassword(String tradePassword) {
        this.tradePassword = tradePassword;
    }

    public List<AttachmentListBean> getAttachmentList() {
        return attachmentList;
    }

    /**
     * Replaces the whole attachment list at once; this class has no method to add or remove a
     * single attachment.
     */
    public void setAttachmentList(List<AttachmentListBean> attachmentList) {
        this.attachmentList = attachmentList;
    }

    public List<PermissionListBean> getPermissionList() {
        return permissionList;
    }

    public void setPermissionList(List<PermissionListBean> permissionList) {
        this.permissionList = permissionList;
    }

    public List<CompanyListBean> getCompanyList() {
        return companyList;
    }

    /**
     * Replaces companyList the same way. An empty list and null are different states for a caller
     * that checks for linked companies.
     */
    public void setCompanyList(List<CompanyListBean> companyList) {
        this.companyList = companyList;
    }


    public String getUserPhoto() {
        return userPhoto;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

    public String getFrontImage() {
        return frontImage;
    }

    public void setFrontImage(String frontImage) {
        this.frontImage = frontImage;
    }

    public String getAuthFlag() {
        return AuthFlag;
    }

    public void setAuthFlag(String AuthFlag) {
        this.AuthFlag = AuthFlag;
    }

    /**
     * A static nested record with seven String fields. relationType and relationId are stored
     * independently, and attachmentDate is text rather than a date object, so ordering attachments
     * by it needs parsing.
     */
    public static class AttachmentListBean {

        public String attachmentLocation;
        public String relationType;
        public String uploadPartyId;
        public String attachmentId;
        public String attachmentDate;
        public String detailId;
        public String relationId;

        public String getAttachmentLocation() {
            return attachmentLocation;
        }

        public void setAttachmentLocation(String attachmentLocation) {
            this.attachmentLocation = attachmentLocation;
        }

        public String getRelationType() {
            return relationType;
        }

        public void setRelationType(String relationType) {
            this.relationType = relationType;
        }

        public String getUploadPartyId() {
            return uploadPartyId;
        }

        public void setUploadPartyId(String uploadPartyId) {
            this.uploadPartyId = uploadPartyId;
        }

        public String getAttachmentId() {
            return attachmentId;
        }

        public void setAttachmentId(String attachmentId) {
            this.attachmentId = attachmentId;
        }

        public String getAttachmentDate() {
            return attachmentDate;
        }

        public void setAttachmentDate(String attachmentDate) {
            this.attachmentDate = attachmentDate;
        }

        public String getDetailId() {
            return detailId;
        }

        public void setDetailId(String detailId) {
            this.detailId = detailId;
        }

        public String getRelationId() {
            return relationId;
        }

        public void setRelationId(String relationId) {
            this.relationId = relationId;
        }
    }

    /**
     * Holds two Strings per permission entry. sequenceId is text, so sorting entries by it
     * compares character by character: "10" sorts before "9" unless the values are parsed first.
     */
    public static class PermissionListBean {

        public String functionId;
        public String sequenceId;

        public String getFunctionId() {
            return functionId;
        }

        public void setFunctionId(String functionId) {
            this.functionId = functionId;
        }

        public String getSequenceId() {
            return sequenceId;
        }

        public void setSequenceId(String sequenceId) {
            this.sequenceId = sequenceId;
        }
    }

    /**
     * One linked company record. Its enterpriseName and groupName are kept apart from the outer
     * companyName and groupName fields, and nothing here keeps them in step.
     */
    public static class CompanyListBean {

        /**
         * A boxed Long, so it can be null; assigning it to a primitive long unboxes it and throws
         * NullPointerException when no value was set.
         */
        public Long fromDate;
        public String enterpriseName;
        public String groupName;
        public String legalPersonName;
        public String enterpriseType;
        public String enterpriseCustomerId;
        public String bosentLegalPerson;
        /**
         * partyIdTo, partyId and partyIdFrom are three independent Strings; no code here relates
         * them.
         */
        public String partyIdTo;
        public String partyId;
        public String partyIdFrom;

        public Long getFromDate() {
            return fromDate;
        }

        /**
         * Accepts null as well as any Long value; no range check is made.
         */
        public void setFromDate(Long fromDate) {
            this.fromDate = fromDate;
        }

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public void setEnterpriseName(String enterpriseName) {
            this.enterpriseName = enterpriseName;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getLegalPersonName() {
            return legalPersonName;
        }

        public void setLegalPersonName(String legalPersonName) {
            this.legalPersonName = legalPersonName;
        }

        public String getEnterpriseType() {
            return enterpriseType;
        }

        public void setEnterpriseType(String enterpriseType) {
            this.enterpriseType = enterpriseType;
        }

        public String getEnterpriseCustomerId() {
            return enterpriseCustomerId;
        }

        public void setEnterpriseCustomerId(String enterpriseCustomerId) {
            this.enterpriseCustomerId = enterpriseCustomerId;
        }

        public String getBosentLegalPerson() {
            return bosentLegalPerson;
        }

        public void setBosentLegalPerson(String bosentLegalPerson) {
            this.bosentLegalPerson = bosentLegalPerson;
        }

        public String getPartyIdTo() {
            return partyIdTo;
        }

        public void setPartyIdTo(String partyIdTo) {
            this.partyIdTo = partyIdTo;
        }

        public String getPartyId() {
            return partyId;
        }

        public void setPartyId(String partyId) {
            this.partyId = partyId;
        }

        public String getPartyIdFrom() {
            return partyIdFrom;
        }

        public void setPartyIdFrom(String partyIdFrom) {
            this.partyIdFrom = partyIdFrom;
        }
    }
}

/*
 * Holds a three-level tree of plain data that a caller fills and reads: a top-level list of group
 * entries, each with a name string, an id string and a list of person records. Each person record
 * carries 120 String fields and one untyped list. Every field is public and also has a matching
 * get/set pair that reads or writes it directly, so both access styles reach the same state.
 * Nothing here validates, converts, copies or defaults any value. Every field starts as null until
 * it is assigned, and the classes can be filled in any order.
 */
package com.telvimex.iihuser.response;

import java.util.List;

/**
 * Root of the tree. Its only state is the group list; it has no constructor logic, so a new
 * instance holds null data until setData is called or the field is assigned.
 */
public class DoctorsResponse {

    /**
     * Starts as null, not as an empty list, so code that iterates over it must check for null
     * first; an empty list and a missing list are distinct states here.
     */
    public List<DataBean> data;

    /**
     * Returns the stored reference itself, so adding or removing entries through the returned list
     * changes this object's contents.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the given reference as is, null included; later changes the caller makes to that list
     * show up here because no copy is taken.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One group entry in the root list. Being a static nested class, it keeps no link to the
     * DoctorsResponse that holds it, so the same instance can sit in several root lists or stand
     * alone.
     */
    public static class DataBean {

        /**
         * Plain strings with no format check; an empty string and null are both stored exactly as
         * given.
         */
        public String groupName;
        public String partyId;
        /**
         * Null until set, like the root list; a group with no people can appear either as null or
         * as an empty list, and callers must handle both.
         */
        public List<PersonListBean> personList;

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getPartyId() {
            return partyId;
        }

        public void setPartyId(String partyId) {
            this.partyId = partyId;
        }

        /**
         * Hands back the live list, so edits through it change this group's members directly.
         */
        public List<PersonListBean> getPersonList() {
            return personList;
        }

        /**
         * Keeps the caller's list reference rather than a copy, so two groups given the same list
         * share every later change.
         */
        public void setPersonList(List<PersonListBean> personList) {
            this.personList = personList;
        }

        /**
         * One person record: 120 String fields plus positionList, each with its own get/set pair
         * in the same order as the fields. It defines no equals, hashCode or toString, so it
         * inherits Object's identity-based versions: two records with identical field values are
         * not equal and hash differently.
         */
        public static class PersonListBean {

            /**
             * Unlike most fields, this name starts with a capital letter. Bean introspection names
             * the property from the getter, so getAboutBankDate gives aboutBankDate through
             * Introspector.decapitalize, while field-based access sees AboutBankDate; the two
             * names differ only in their first letter.
             */
            public String AboutBankDate;
            public String AboutBankYears;
            /**
             * Here the field name and the bean property name agree: decapitalize leaves a name
             * unchanged when its first two letters are both upper case, so getCMBCCardId yields
             * CMBCCardId, and CMSBCAddress and CMSBCardId below follow the same rule.
             */
            public String CMBCCardId;
            public String CMSBCAddress;
            public String CMSBCardId;
            /**
             * Stored as a plain String; this class does no decoding or size check, so whatever
             * text is set is returned unchanged by the getter, as with frontImage and imageData.
             */
            public String backImage;
            public String bankOfDeposit;
            public String bankingOutlets;
            public String baseAddress;
            /**
             * Amount-like values are kept as text. For example, setBasicSalary("3000.50") makes
             * getBasicSalary return "3000.50" unchanged; doing arithmetic with it needs parsing,
             * and new BigDecimal or Double.parseDouble throw on null or an empty string.
             */
            public String basicSalary;
            public String basicTaxes;
            public String belongArea;
            public String belongProject;
            /**
             * Date-like fields are Strings with no format enforced, so comparing two of them with
             * compareTo is only a text comparison and matches date order only if both use the same
             * zero-padded layout.
             */
            public String birthDate;
            public String cardNumbers;
            public String checkTeamId;
            public String cmpId;
            public String comments;
            public String computerLevel;
            public String contractCompany;
            public String contractType;
            public String coreUserId;
            /**
             * Like the other date-like fields, an end date is not checked against any other field;
             * nothing here orders it relative to credentialsType or to the entry and leave dates.
             */
            public String credentialsEndDate;
            public String credentialsType;
            public String custName;
            public String custNo;
            public String defaultFlag;
            public String departmentId;
            /**
             * The underscore is kept in the accessor names, so the bean property is
             * departmentId_bak; it is an independent field, and setting departmentId does not
             * touch it.
             */
            public String departmentId_bak;
            public String eduId;
            public String email;
            public String empStatusId;
            public String emplOrganizationId;
            public String emplPositionDescription;
            public String emplPositionTypeId;
            public String emplPostDegreeId;
            public String emplPostDescription;
            public String emplPostDirection;
            public String emplPostId;
            public String employmentStatusEnumId;
            public String entryDate;
            public String existingCustomer;
            public String extensionDate;
            public String firstForeignLan;
            public String firstName;
            public String frontImage;
            public String gender;
            public String geoId;
            /**
             * Shares its name with DataBean.groupName but is a separate field; nothing in these
             * classes copies the group's value into the person or checks that the two agree.
             */
            public String groupName;
            public String handler;
            public String healthDescription;
            /**
             * Measurement-like values such as height and weight are text, so units and number
             * format are whatever the stored string contains.
             */
            public String height;
            public String hobby;
            public String idNumber;
            public String imageData;
            /**
             * Fields named with an is prefix are Strings, not booleans, so their accessors are
             * getIsAuthentication and so on; introspection only treats isX getters as boolean
             * properties, so these stay String properties named isAuthentication, isOpenEAccount
             * and the like.
             */
            public String isAuthentication;
            public String isOpenEAccount;
            public String isOwnComputer;
            /**
             * Same String form as the other is-prefixed fields; a yes or no check against it must
             * compare text, and a null value means it was never set.
             */
            public String isSalary;
            public String isSend;
            public String isTieOnCard;
            public String joinWorkTime;
            public String lastName;
            public String leaveDate;
            public String maritalStatus;
            public String memberAccount;
            public String memberId;
            public String middleName;
            /**
             * mobileNum and mobilePhone are two unrelated fields; setting one leaves the other
             * null unless it is set too.
             */
            public String mobileNum;
            public String mobilePhone;
            public String monthsWithEmployer;
            public String nation;
            public String nowAddress;
            public String openId;
            public String overTimePayFlag;
            /**
             * Independent of DataBean.partyId; a person and the group holding it can carry
             * different values, and no code here links them.
             */
            public String partyId;
            public String partyRelationshipTypeId;
            public String passportExpireDate;
            public String passportNumber;
            public String paymentCompany;
            public String performanceAwards;
            public String performanceSalary;
            public String personOrCompany;
            public String personalCustomerId;
            public String personalTitle;
            public String phone;
            public String politicStatus;
            public String positionType;
            public String postLevel;
            /**
             * probation, probationPeriod and probationYN are three separate strings with no
             * cross-check, so any combination of values, including all null, can be stored.
             */
            public String probation;
            public String probationPeriod;
            public String probationYN;
            public String processInstanceId;
            public String providentFund;
            public String province;
            public String regularDate;
            public String residenceLocation;
            public String residenceStatusEnumId;
            public String residenceType;
            /**
             * The From and To values are kept as two independent fields; neither setter reads or
             * changes the other.
             */
            public String roleTypeIdFrom;
            public String roleTypeIdTo;
            public String ruleName;
            public String skillLevel;
            public String socialSecurity;
            public String socialSecurityNumber;
            public String socialSecurityStatus;
            public String specialExplain;
            public String status;
            public String superTypeId;
            public String title;
            public String titleLevel;
            /**
             * totalYearsWork and totalYearsWorkExperience are separate fields; yearsWithEmployer
             * and monthsWithEmployer below are likewise not derived from one another.
             */
            public String totalYearsWork;
            public String totalYearsWorkExperience;
            /**
             * Held and returned like every other field, as the exact String passed to the setter.
             */
            public String tradePassword;
            public String virtualAccount;
            public String weight;
            public String wonPrizes;
            public String workFormId;
            public String workPlace;
            public String yearsWithEmployer;
            /**
             * The wildcard element type lets any List be stored, but elements read back through it
             * are typed as Object, and only null can be added through a List<?> reference.
             */
            public List<?> positionList;

            /**
             * Reads the capitalised field directly; as with every getter here, the result is null
             * until the setter or a direct field write supplies a value.
             */
            public String getAboutBankDate() {
                return AboutBankDate;
            }

            /**
             * The parameter name matches the capitalised field, so the this qualifier is required;
             * without it the assignment would write the parameter to itself.
             */
            public void setAboutBankDate(String AboutBankDate) {
                this.AboutBankDate = AboutBankDate;
            }

            public String getAboutBankYears() {
                return AboutBankYears;
            }

            public void setAboutBankYears(String AboutBankYears) {
                this.AboutBankYears = AboutBankYears;
            }

            public String getCMBCCardId() {
                return CMBCCardId;
            }

            public void setCMBCCardId(String CMBCCardId) {
                this.CMBCCardId = CMBCCardId;
            }

            public String getCMSBCAddress() {
                return CMSBCAddress;
            }

            public void setCMSBCAddress(String CMSBCAddress) {
                this.CMSBCAddress = CMSBCAddress;
            }

            public String getCMSBCardId() {
                return CMSBCardId;
            }

            public void setCMSBCardId(String CMSBCardId) {
                this.CMSBCardId = CMSBCardId;
            }

            public String getBackImage() {
                return backImage;
            }

            public void setBackImage(String backImage) {
                this.backImage = backImage;
            }

            public String getBankOfDeposit() {
                return bankOfDeposit;
            }

            public void setBankOfDeposit(String bankOfDeposit) {
                this.bankOfDeposit = bankOfDeposit;
            }

            public String getBankingOutlets() {
                return bankingOutlets;
            }

            public void setBankingOutlets(String bankingOutlets) {
                this.bankingOutlets = bankingOutlets;
            }

            public String getBaseAddress() {
                return baseAddress;
            }

            public void setBaseAddress(String baseAddress) {
                this.baseAddress = baseAddress;
            }

            public String getBasicSalary() {
                return basicSalary;
            }

            public void setBasicSalary(String basicSalary) {
                this.basicSalary = basicSalary;
            }

            public String getBasicTaxes() {
                return basicTaxes;
            }

            public void setBasicTaxes(String basicTaxes) {
                this.basicTaxes = basicTaxes;
            }

            public String getBelongArea() {
                return belongArea;
            }

            public void setBelongArea(String belongArea) {
                this.belongArea = belongArea;
            }

            public String getBelongProject() {
                return belongProject;
            }

            public void setBelongProject(String belongProject) {
                this.belongProject = belongProject;
            }

            public String getBirthDate() {
                return birthDate;
            }

            public void setBirthDate(String birthDate) {
                this.birthDate = birthDate;
            }

            public String getCardNumbers() {
                return cardNumbers;
            }

            public void setCardNumbers(String cardNumbers) {
                this.cardNumbers = cardNumbers;
            }

            public String getCheckTeamId() {
                return checkTeamId;
            }

            public void setCheckTeamId(String checkTeamId) {
                this.checkTeamId = checkTeamId;
            }

            public String getCmpId() {
                return cmpId;
            }

            public void setCmpId(String cmpId) {
                this.cmpId = cmpId;
            }

            public String getComments() {
                return comments;
            }

            public void setComments(String comments) {
                this.comments = comments;
            }

            public String getComputerLevel() {
                return computerLevel;
            }

            public void setComputerLevel(String computerLevel) {
                this.computerLevel = computerLevel;
            }

            public String getContractCompany() {
                return contractCompany;
            }

            public void setContractCompany(String contractCompany) {
                this.contractCompany = contractCompany;
            }

            public String getContractType() {
                return contractType;
            }

            public void setContractType(String contractType) {
                this.contractType = contractType;
            }

            public String getCoreUserId() {
                return coreUserId;
            }

            public void setCoreUserId(String coreUserId) {
                this.coreUserId = coreUserId;
            }

            public String getCredentialsEndDate() {
                return credentialsEndDate;
            }

            public void setCredentialsEndDate(String credentialsEndDate) {
                this.credentialsEndDate = credentialsEndDate;
            }

            public String getCredentialsType() {
                return credentialsType;
            }

            public void setCredentialsType(String credentialsType) {
                this.credentialsType = credentialsType;
            }

            public String getCustName() {
                return custName;
            }

            public void setCustName(String custName) {
                this.custName = custName;
            }

            public String getCustNo() {
                return custNo;
            }

            public void setCustNo(String custNo) {
                this.custNo = custNo;
            }

            public String getDefaultFlag() {
                return defaultFlag;
            }

            public void setDefaultFlag(String defaultFlag) {
                this.defaultFlag = defaultFlag;
            }

            public String getDepartmentId() {
                return departmentId;
            }

            public void setDepartmentId(String departmentId) {
                this.departmentId = departmentId;
            }

            /**
             * The property name keeps its underscore, so code that builds getter names from
             * property names must use getDepartmentId_bak exactly.
             */
            public String getDepartmentId_bak() {
                return departmentId_bak;
            }

            public void setDepartmentId_bak(String departmentId_bak) {
                this.departmentId_bak = departmentId_bak;
            }

            public String getEduId() {
                return eduId;
            }

            public void setEduId(String eduId) {
                this.eduId = eduId;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public String getEmpStatusId() {
                return empStatusId;
            }

            public void setEmpStatusId(String empStatusId) {
                this.empStatusId = empStatusId;
            }

            public String getEmplOrganizationId() {
                return emplOrganizationId;
            }

            public void setEmplOrganizationId(String emplOrganizationId) {
                this.emplOrganizationId = emplOrganizationId;
            }

            public String getEmplPositionDescription() {
                return emplPositionDescription;
            }

            public void setEmplPositionDescription(String emplPositionDescription) {
                this.emplPositionDescription = emplPositionDescription;
            }

            public String getEmplPositionTypeId() {
                return emplPositionTypeId;
            }

            public void setEmplPositionTypeId(String emplPositionTypeId) {
                this.emplPositionTypeId = emplPositionTypeId;
            }

            public String getEmplPostDegreeId() {
                return emplPostDegreeId;
            }

            public void setEmplPostDegreeId(String emplPostDegreeId) {
                this.emplPostDegreeId = emplPostDegreeId;
            }

            public String getEmplPostDescription() {
                return emplPostDescription;
            }

            public void setEmplPostDescription(String emplPostDescription) {
                this.emplPostDescription = emplPostDescription;
            }

            public String getEmplPostDirection() {
                return emplPostDirection;
            }

            public void setEmplPostDirection(String emplPostDirection) {
                this.emplPostDirection = emplPostDirection;
            }

            public String getEmplPostId() {
                return emplPostId;
            }

            public void setEmplPostId(String emplPostId) {
                this.emplPostId = emplPostId;
            }

            public String getEmploymentStatusEnumId() {
                return employmentStatusEnumId;
            }

            public void setEmploymentStatusEnumId(String employmentStatusEnumId) {
                this.employmentStatusEnumId = employmentStatusEnumId;
            }

            public String getEntryDate() {
                return entryDate;
            }

            public void setEntryDate(String entryDate) {
                this.entryDate = entryDate;
            }

            public String getExistingCustomer() {
                return existingCustomer;
            }

            public void setExistingCustomer(String existingCustomer) {
                this.existingCustomer = existingCustomer;
            }

            public String getExtensionDate() {
                return extensionDate;
            }

            public void setExtensionDate(String extensionDate) {
                this.extensionDate = extensionDate;
            }

            public String getFirstForeignLan() {
                return firstForeignLan;
            }

            public void setFirstForeignLan(String firstForeignLan) {
                this.firstForeignLan = firstForeignLan;
            }

            public String getFirstName() {
                return firstName;
            }

            public void setFirstName(String firstName) {
                this.firstName = firstName;
            }

            public String getFrontImage() {
                return frontImage;
            }

            public void setFrontImage(String frontImage) {
                this.frontImage = frontImage;
            }

            public String getGender() {
                return gender;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            public String getGeoId() {
                return geoId;
            }

            public void setGeoId(String geoId) {
                this.geoId = geoId;
            }

            /**
             * Reads this person's own copy; it does not fall back to the enclosing group's
             * groupName when this one is null.
             */
            public String getGroupName() {
                return groupName;
            }

            public void setGroupName(String groupName) {
                this.groupName = groupName;
            }

            public String getHandler() {
                return handler;
            }

            public void setHandler(String handler) {
                this.handler = handler;
            }

            public String getHealthDescription() {
                return healthDescription;
            }

            public void setHealthDescription(String healthDescription) {
                this.healthDescription = healthDescription;
            }

            public String getHeight() {
                return height;
            }

            public void setHeight(String height) {
                this.height = height;
            }

            public String getHobby() {
                return hobby;
            }

            public void setHobby(String hobby) {
                this.hobby = hobby;
            }

            public String getIdNumber() {
                return idNumber;
            }

            public void setIdNumber(String idNumber) {
                this.idNumber = idNumber;
            }

            public String getImageData() {
                return imageData;
            }

            public void setImageData(String imageData) {
                this.imageData = imageData;
            }

            public String getIsAuthentication() {
                return isAuthentication;
            }

            public void setIsAuthentication(String isAuthentication) {
                this.isAuthentication = isAuthentication;
            }

            public String getIsOpenEAccount() {
                return isOpenEAccount;
            }

            public void setIsOpenEAccount(String isOpenEAccount) {
                this.isOpenEAccount = isOpenEAccount;
            }

            public String getIsOwnComputer() {
                return isOwnComputer;
            }

            public void setIsOwnComputer(String isOwnComputer) {
                this.isOwnComputer = isOwnComputer;
            }

            /**
             * Returns the raw String rather than a boolean, so callers decide how text such as "Y"
             * or "1" is read.
             */
            public String getIsSalary() {
                return isSalary;
            }

            public void setIsSalary(String isSalary) {
                this.isSalary = isSalary;
            }

            public String getIsSend() {
                return isSend;
            }

            public void setIsSend(String isSend) {
                this.isSend = isSend;
            }

            public String getIsTieOnCard() {
                return isTieOnCard;
            }

            public void setIsTieOnCard(String isTieOnCard) {
                this.isTieOnCard = isTieOnCard;
            }

            public String getJoinWorkTime() {
                return joinWorkTime;
            }

            public void setJoinWorkTime(String joinWorkTime) {
                this.joinWorkTime = joinWorkTime;
            }

            public String getLastName() {
                return lastName;
            }

            public void setLastName(String lastName) {
                this.lastName = lastName;
            }

            public String getLeaveDate() {
                return leaveDate;
            }

            public void setLeaveDate(String leaveDate) {
                this.leaveDate = leaveDate;
            }

            public String getMaritalStatus() {
                return maritalStatus;
            }

            public void setMaritalStatus(String maritalStatus) {
                this.maritalStatus = maritalStatus;
            }

            public String getMemberAccount() {
                return memberAccount;
            }

            public void setMemberAccount(String memberAccount) {
                this.memberAccount = memberAccount;
            }

            public String getMemberId() {
                return memberId;
            }

            public void setMemberId(String memberId) {
                this.memberId = memberId;
            }

            public String getMiddleName() {
                return middleName;
            }

            public void setMiddleName(String middleName) {
                this.middleName = middleName;
            }

            public String getMobileNum() {
                return mobileNum;
            }

            public void setMobileNum(String mobileNum) {
                this.mobileNum = mobileNum;
            }

            public String getMobilePhone() {
                return mobilePhone;
            }

            public void setMobilePhone(String mobilePhone) {
                this.mobilePhone = mobilePhone;
            }

            public String getMonthsWithEmployer() {
                return monthsWithEmployer;
            }

            public void setMonthsWithEmployer(String monthsWithEmployer) {
                this.monthsWithEmployer = monthsWithEmployer;
            }

            public String getNation() {
                return nation;
            }

            public void setNation(String nation) {
                this.nation = nation;
            }

            public String getNowAddress() {
                return nowAddress;
            }

            public void setNowAddress(String nowAddress) {
                this.nowAddress = nowAddress;
            }

            public String getOpenId() {
                return openId;
            }

            public void setOpenId(String openId) {
                this.openId = openId;
            }

            public String getOverTimePayFlag() {
                return overTimePayFlag;
            }

            public void setOverTimePayFlag(String overTimePayFlag) {
                this.overTimePayFlag = overTimePayFlag;
            }

            /**
             * Returns only this record's value; when it is null, nothing here supplies the group's
             * partyId in its place.
             */
            public String getPartyId() {
                return partyId;
            }

            public void setPartyId(String partyId) {
                this.partyId = partyId;
            }

            public String getPartyRelationshipTypeId() {
                return partyRelationshipTypeId;
            }

            public void setPartyRelationshipTypeId(String partyRelationshipTypeId) {
                this.partyRelationshipTypeId = partyRelationshipTypeId;
            }

            public String getPassportExpireDate() {
                return passportExpireDate;
            }

            public void setPassportExpireDate(String passportExpireDate) {
                this.passportExpireDate = passportExpireDate;
            }

            public String getPassportNumber() {
                return passportNumber;
            }

            public void setPassportNumber(String passportNumber) {
                this.passportNumber = passportNumber;
            }

            public String getPaymentCompany() {
                return paymentCompany;
            }

            public void setPaymentCompany(String paymentCompany) {
                this.paymentCompany = paymentCompany;
            }

            public String getPerformanceAwards() {
                return performanceAwards;
            }

            public void setPerformanceAwards(String performanceAwards) {
                this.performanceAwards = performanceAwards;
            }

            public String getPerformanceSalary() {
                return performanceSalary;
            }

            public void setPerformanceSalary(String performanceSalary) {
                this.performanceSalary = performanceSalary;
            }

            public String getPersonOrCompany() {
                return personOrCompany;
            }

            public void setPersonOrCompany(String personOrCompany) {
                this.personOrCompany = personOrCompany;
            }

            public String getPersonalCustomerId() {
                return personalCustomerId;
            }

            public void setPersonalCustomerId(String personalCustomerId) {
                this.personalCustomerId = personalCustomerId;
            }

            public String getPersonalTitle() {
                return personalTitle;
            }

            public void setPersonalTitle(String personalTitle) {
                this.personalTitle = personalTitle;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getPoliticStatus() {
                return politicStatus;
            }

            public void setPoliticStatus(String politicStatus) {
                this.politicStatus = politicStatus;
            }

            public String getPositionType() {
                return positionType;
            }

            public void setPositionType(String positionType) {
                this.positionType = positionType;
            }

            public String getPostLevel() {
                return postLevel;
            }

            public void setPostLevel(String postLevel) {
                this.postLevel = postLevel;
            }

            public String getProbation() {
                return probation;
            }

            public void setProbation(String probation) {
                this.probation = probation;
            }

            public String getProbationPeriod() {
                return probationPeriod;
            }

            public void setProbationPeriod(String probationPeriod) {
                this.probationPeriod = probationPeriod;
            }

            public String getProbationYN() {
                return probationYN;
            }

            public void setProbationYN(String probationYN) {
                this.probationYN = probationYN;
            }

            public String getProcessInstanceId() {
                return processInstanceId;
            }

            public void setProcessInstanceId(String processInstanceId) {
                this.processInstanceId = processInstanceId;
            }

            public String getProvidentFund() {
                return providentFund;
            }

            public void setProvidentFund(String providentFund) {
                this.providentFund = providentFund;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getRegularDate() {
                return regularDate;
            }

            public void setRegularDate(String regularDate) {
                this.regularDate = regularDate;
            }

            public String getResidenceLocation() {
                return residenceLocation;
            }

            public void setResidenceLocation(String residenceLocation) {
                this.residenceLocation = residenceLocation;
            }

            public String getResidenceStatusEnumId() {
                return residenceStatusEnumId;
            }

            public void setResidenceStatusEnumId(String residenceStatusEnumId) {
                this.residenceStatusEnumId = residenceStatusEnumId;
            }

            public String getResidenceType() {
                return residenceType;
            }

            public void setResidenceType(String residenceType) {
                this.residenceType = residenceType;
            }

            public String getRoleTypeIdFrom() {
                return roleTypeIdFrom;
            }

            public void setRoleTypeIdFrom(String roleTypeIdFrom) {
                this.roleTypeIdFrom = roleTypeIdFrom;
            }

            public String getRoleTypeIdTo() {
                return roleTypeIdTo;
            }

            public void setRoleTypeIdTo(String roleTypeIdTo) {
                this.roleTypeIdTo = roleTypeIdTo;
            }

            public String getRuleName() {
                return ruleName;
            }

            public void setRuleName(String ruleName) {
                this.ruleName = ruleName;
            }

            public String getSkillLevel() {
                return skillLevel;
            }

            public void setSkillLevel(String skillLevel) {
                this.skillLevel = skillLevel;
            }

            public String getSocialSecurity() {
                return socialSecurity;
            }

            public void setSocialSecurity(String socialSecurity) {
                this.socialSecurity = socialSecurity;
            }

            public String getSocialSecurityNumber() {
                return socialSecurityNumber;
            }

            public void setSocialSecurityNumber(String socialSecurityNumber) {
                this.socialSecurityNumber = socialSecurityNumber;
            }

            public String getSocialSecurityStatus() {
                return socialSecurityStatus;
            }

            public void setSocialSecurityStatus(String socialSecurityStatus) {
                this.socialSecurityStatus = socialSecurityStatus;
            }

            public String getSpecialExplain() {
                return specialExplain;
            }

            public void setSpecialExplain(String specialExplain) {
                this.specialExplain = specialExplain;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getSuperTypeId() {
                return superTypeId;
            }

            public void setSuperTypeId(String superTypeId) {
                this.superTypeId = superTypeId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTitleLevel() {
                return titleLevel;
            }

            public void setTitleLevel(String titleLevel) {
                this.titleLevel = titleLevel;
            }

            public String getTotalYearsWork() {
                return totalYearsWork;
            }

            public void setTotalYearsWork(String totalYearsWork) {
                this.totalYearsWork = totalYearsWork;
            }

            public String getTotalYearsWorkExperience() {
                return totalYearsWorkExperience;
            }

            public void setTotalYearsWorkExperience(String totalYearsWorkExperience) {
                this.totalYearsWorkExperience = totalYearsWorkExperience;
            }

            /**
             * Returns the stored String exactly as set.
             */
            public String getTradePassword() {
                return tradePassword;
            }

            public void setTradePassword(String tradePassword) {
                this.tradePassword = tradePassword;
            }

            public String getVirtualAccount() {
                return virtualAccount;
            }

            public void setVirtualAccount(String virtualAccount) {
                this.virtualAccount = virtualAccount;
            }

            public String getWeight() {
                return weight;
            }

            public void setWeight(String weight) {
                this.weight = weight;
            }

            public String getWonPrizes() {
                return wonPrizes;
            }

            public void setWonPrizes(String wonPrizes) {
                this.wonPrizes = wonPrizes;
            }

            public String getWorkFormId() {
                return workFormId;
            }

            public void setWorkFormId(String workFormId) {
                this.workFormId = workFormId;
            }

            public String getWorkPlace() {
                return workPlace;
            }

            public void setWorkPlace(String workPlace) {
                this.workPlace = workPlace;
            }

            public String getYearsWithEmployer() {
                return yearsWithEmployer;
            }

            public void setYearsWithEmployer(String yearsWithEmployer) {
                this.yearsWithEmployer = yearsWithEmployer;
            }

            /**
             * Returns the stored list under the wildcard type; for example, after
             * setPositionList(Arrays.asList("a", "b")), getPositionList().get(0) yields the Object
             * "a", which the caller must cast back to String.
             */
            public List<?> getPositionList() {
                return positionList;
            }

            /**
             * Accepts a list of any element type, such as a List<String> or a List<Map<String,
             * Object>>, and stores that reference without a copy, so the caller's later changes to
             * it remain visible here.
             */
            public void setPositionList(List<?> positionList) {
                this.positionList = positionList;
            }
        }
    }
}

/*
 * Profile update request extending UserRequest. It holds name, gender, birth date, nation,
 * residence location, ID number, front and back image strings, a device token and an
 * isAuthentication string, all as strings. The party id getter and setter are overridden so that
 * reading and writing go through the partyId field declared in this class.
 */
package com.telvimex.iihuser.data.api.model;

public class UpdatePerson extends UserRequest {

    /**
     * frontImage and backImage are plain strings with no format check, so whatever form the images
     * take is left to the caller.
     */
    public String backImage;
    public String birthDate;
    public String deviceToken;
    public String firstName;
    public String frontImage;
    public String gender;
    /**
     * idNumber and birthDate are neither validated nor checked against each other here; any format
     * rules are left to the caller.
     */
    public String idNumber;
    public String isAuthentication;
    public String nation;
    public String partyId;
    public String residenceLocation;

    public String getBackImage() {
        return backImage;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getFrontImage() {
        return frontImage;
    }

    public String getGender() {
        return gender;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getIsAuthentication() {
        return isAuthentication;
    }

    public String getNation() {
        return nation;
    }

    /**
     * Overrides the inherited getter, and the overriding setter below writes the same field, so a
     * value set on this class reads back unchanged.
     */
    @Override
    public String getPartyId() {
        return partyId;
    }

    public String getResidenceLocation() {
        return residenceLocation;
    }

    public void setBackImage(String backImage) {
        this.backImage = backImage;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFrontImage(String frontImage) {
        this.frontImage = frontImage;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setIsAuthentication(String isAuthentication) {
        this.isAuthentication = isAuthentication;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    @Override
    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }

    public void setResidenceLocation(String residenceLocation) {
        this.residenceLocation = residenceLocation;
    }

}

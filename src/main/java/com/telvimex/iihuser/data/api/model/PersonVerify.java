/*
 * Request model for real-name verification, carrying the person's name, ID card number and an
 * image file reference, each a plain string with a getter and setter.
 */
package com.telvimex.iihuser.data.api.model;

/**
 * 实名认证
 */
public class PersonVerify extends UserRequest {

    public String userName;
    public String idCard;
    /**
     * Held as text, so nothing here reads or checks the image itself.
     */
    public String imageFile;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getImageFile() {
        return imageFile;
    }

    public void setImageFile(String imageFile) {
        this.imageFile = imageFile;
    }
}

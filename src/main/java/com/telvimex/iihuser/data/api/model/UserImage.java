/*
 * Request body extending UserRequest with an image URL and a partyId. Its party id getter and
 * setter override the inherited ones so that they use the field declared here.
 */
package com.telvimex.iihuser.data.api.model;

public class UserImage extends UserRequest {

    public String imageUrl;
    public String partyId;

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public String getPartyId() {
        return partyId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }
}

/*
 * Request model for choosing a role: the party given by partyId and the role type it should take,
 * both plain strings with getters and setters.
 */
package com.telvimex.iihuser.data.api.model;

/**
 * 选择角色
 */
public class Role extends UserRequest {

    public String partyId;
    public String roleTypeId;

    public String getPartyId() {
        return partyId;
    }

    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }

    public String getRoleTypeId() {
        return roleTypeId;
    }

    public void setRoleTypeId(String roleTypeId) {
        this.roleTypeId = roleTypeId;
    }
}

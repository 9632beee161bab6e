/*
 * Response model whose accountList holds AccountModel entries, read through getAccountList.
 */
package com.telvimex.iihuser.model.response;

import java.util.List;

/**
 * 账户列表
 */
@SuppressWarnings("rawtypes")
public class AccountResponse extends BaseModel {

    public List<AccountModel> accountList;

    public List<AccountModel> getAccountList() {
        return accountList;
    }
}

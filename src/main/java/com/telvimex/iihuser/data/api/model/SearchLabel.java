/*
 * Request model for searching labels, holding just the name to match.
 */
package com.telvimex.iihuser.data.api.model;

/**
 * 按名称搜索标签
 */
public class SearchLabel extends UserRequest {

    public String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

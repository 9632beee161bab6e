/*
 * Gathers what an image upload request needs: a file key, a path or raw bytes, a token, and an
 * HttpParams map that the constructor seeds with two fixed entries.
 */
package com.telvimex.iihuser.model.request;

import com.zhouyou.http.model.HttpParams;

import java.io.File;

/**
 * 图片上传
 */

public class ImageUpParams {
    public String fileKey;
    public String filePath;
    public String token;
    public HttpParams params;
    public byte[] fileBytes;

    public ImageUpParams() {
        putCommon();
    }

    /**
     * Creates the map only when it is absent, then adds the two fixed entries that every instance
     * starts with.
     */
    private void putCommon() {
        if (params == null)
            params = new HttpParams();
        params.put("LegalRepCode", "A99999");
        params.put("ocrType", "");
    }

    /**
     * Builds a new File from filePath on each call; if filePath is unset, the File constructor
     * throws NullPointerException.
     */
    public File getFile(){
        return new File(filePath);
    }
    public byte[] getFileBytes() {
        return fileBytes;
    }
public void setFileBytes(byte[] fileBytes) {
        this.fileBytes = fileBytes;
    }
    public String getFileKey() {
        return fileKey;
    }

    public String getFilePath() {
        return filePath;
    }

    public HttpParams getParams() {
        return params;
    }

    public String getToken() {
        return token;
    }

    public void setFileKey(String fileKey) {
        this.fileKey = fileKey;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * Replacing the map drops the two entries put by the constructor unless the new map holds them
     * too.
     */
    public void setParams(HttpParams params) {
        this.params = params;
    }

    public void setToken(String token) {
        this.token = token;
    }
}

/*
 * Carries update details: a log text, a version string, a download location and a force flag. They
 * can be set through the four-argument constructor or through setters that return this, so calls
 * chain, e.g. new UpdateInfo().setVer(v).setForce(true).
 */
package com.telvimex.iihuser.response;

public class UpdateInfo {

    public String info;//更新日志
    public String ver;//更新版本
    public String downloadUrl;//apk路径
    public boolean isForce;//强制更新


    /**
     * Leaves the three strings null and isForce false until they are set.
     */
    public UpdateInfo() {
    }

    public UpdateInfo(String info, String ver, String downloadUrl, boolean isForce) {
        this.info = info;
        this.ver = ver;
        this.downloadUrl = downloadUrl;
        this.isForce = isForce;
    }

    public boolean isForce() {
        return isForce;
    }

    /**
     * Named setForce while the getter is isForce(); both use the same isForce field.
     */
    public UpdateInfo setForce(boolean force) {
        this.isForce = force;
        return this;
    }

    public String getInfo() {
        return info;
    }

    public UpdateInfo setInfo(String info) {
        this.info = info;
        return this;
    }

    public String getVer() {
        return ver;
    }

    public UpdateInfo setVer(String ver) {
        this.ver = ver;
        return this;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public UpdateInfo setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    @Override
    public String toString() {
        // Only info, ver and downloadUrl appear in the text; isForce is not included.
        return "UpdateInfo{" +
                "info='" + info + '\'' +
                ", ver='" + ver + '\'' +
                ", downloadUrl='" + downloadUrl + '\'' +
                '}';
    }
}

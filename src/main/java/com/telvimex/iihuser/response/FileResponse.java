/*
 * Holds a status, a desc and a list of FileurlListBean entries, each pairing absolatePath with one
 * string. The class only stores what its setters or public fields are given.
 */
package com.telvimex.iihuser.response;

import java.util.List;

public class FileResponse {

    public String desc;
    public List<FileurlListBean> fileurlList;
    public String status;

    public String getDesc() {
        return desc;
    }

    public List<FileurlListBean> getFileurlList() {
        return fileurlList;
    }

    public String getStatus() {
        return status;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFileurlList(List<FileurlListBean> fileurlList) {
        this.fileurlList = fileurlList;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static class FileurlListBean {

        public String absolatePath;
        /**
         * Shares its name with the outer list field but holds a single String, so getFileurlList()
         * returns a List on FileResponse and a String on FileurlListBean.
         */
        public String fileurlList;

        public String getAbsolatePath() {
            return absolatePath;
        }

        public String getFileurlList() {
            return fileurlList;
        }

        public void setAbsolatePath(String absolatePath) {
            this.absolatePath = absolatePath;
        }

        public void setFileurlList(String fileurlList) {
            this.fileurlList = fileurlList;
        }
    }
}

/*
 * Holds a face-match reply in three nested levels. The outer envelope has string fields plus
 * status and desc. Inside it, a ResultBaiduBean carries error_code, error_msg, log_id and a
 * ResultBean, and that ResultBean holds a score and a list of FaceListBean entries, each with one
 * face_token. Every method only reads or writes its own field, so an object is filled through
 * setters or direct field writes in any order, and nothing checks that the levels agree. Reading
 * the score means walking getResultBaidu(), then getResult(), then getScore(), and any of these
 * may return null.
 */
package com.telvimex.iihuser.response;

import java.util.List;

public class FaceMatchResponse {

    /**
     * Every top-level field except resultBaidu is a String, including those that read like counts,
     * page bounds or flags. A caller that needs a number must parse the text and handle null or
     * non-numeric values itself.
     */
    public String bosentAcctDate;
    public String bosentBackSeqNum;
    public String bosentChannelId;
    public String bosentCurrentNum;
    public String bosentFilFlg;
    public String bosentFilPath;
    public String bosentPageEnd;
    public String bosentPageStart;
    public String bosentPageTotalNum;
    public String bosentPgUpDownFlag;
    public String bosentRetCode;
    public String bosentRetMsg;
    public String bosentRetStatus;
    public String bosentTotalNum;
    public String desc;
    /**
     * Stays null until setResultBaidu or a direct field write fills it, and a null here cuts off
     * the path to score and face_list.
     */
    public ResultBaiduBean resultBaidu;
    public String status;

    public String getBosentAcctDate() {
        return bosentAcctDate;
    }

    public String getBosentBackSeqNum() {
        return bosentBackSeqNum;
    }

    public String getBosentChannelId() {
        return bosentChannelId;
    }

    public String getBosentCurrentNum() {
        return bosentCurrentNum;
    }

    public String getBosentFilFlg() {
        return bosentFilFlg;
    }

    public String getBosentFilPath() {
        return bosentFilPath;
    }

    public String getBosentPageEnd() {
        return bosentPageEnd;
    }

    public String getBosentPageStart() {
        return bosentPageStart;
    }

    public String getBosentPageTotalNum() {
        return bosentPageTotalNum;
    }

    public String getBosentPgUpDownFlag() {
        return bosentPgUpDownFlag;
    }

    public String getBosentRetCode() {
        return bosentRetCode;
    }

    public String getBosentRetMsg() {
        return bosentRetMsg;
    }

    public String getBosentRetStatus() {
        return bosentRetStatus;
    }

    public String getBosentTotalNum() {
        return bosentTotalNum;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Returns the stored nested object itself, so changes made through the returned reference are
     * seen by everyone holding this response.
     */
    public ResultBaiduBean getResultBaidu() {
        return resultBaidu;
    }

    public String getStatus() {
        return status;
    }

    public void setBosentAcctDate(String bosentAcctDate) {
        this.bosentAcctDate = bosentAcctDate;
    }

    public void setBosentBackSeqNum(String bosentBackSeqNum) {
        this.bosentBackSeqNum = bosentBackSeqNum;
    }

    public void setBosentChannelId(String bosentChannelId) {
        this.bosentChannelId = bosentChannelId;
    }

    public void setBosentCurrentNum(String bosentCurrentNum) {
        this.bosentCurrentNum = bosentCurrentNum;
    }

    public void setBosentFilFlg(String bosentFilFlg) {
        this.bosentFilFlg = bosentFilFlg;
    }

    public void setBosentFilPath(String bosentFilPath) {
        this.bosentFilPath = bosentFilPath;
    }

    public void setBosentPageEnd(String bosentPageEnd) {
        this.bosentPageEnd = bosentPageEnd;
    }

    public void setBosentPageStart(String bosentPageStart) {
        this.bosentPageStart = bosentPageStart;
    }

    public void setBosentPageTotalNum(String bosentPageTotalNum) {
        this.bosentPageTotalNum = bosentPageTotalNum;
    }

    public void setBosentPgUpDownFlag(String bosentPgUpDownFlag) {
        this.bosentPgUpDownFlag = bosentPgUpDownFlag;
    }

    public void setBosentRetCode(String bosentRetCode) {
        this.bosentRetCode = bosentRetCode;
    }

    public void setBosentRetMsg(String bosentRetMsg) {
        this.bosentRetMsg = bosentRetMsg;
    }

    public void setBosentRetStatus(String bosentRetStatus) {
        this.bosentRetStatus = bosentRetStatus;
    }

    public void setBosentTotalNum(String bosentTotalNum) {
        this.bosentTotalNum = bosentTotalNum;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setResultBaidu(ResultBaiduBean resultBaidu) {
        this.resultBaidu = resultBaidu;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Static nested, so it can be built without an outer FaceMatchResponse. Its numeric fields use
     * boxed types, so a value that was never set stays null instead of defaulting to zero.
     */
    public static class ResultBaiduBean {

        public Integer cached;
        /**
         * Boxed Integer, so comparing it with an int literal such as 0 unboxes it and throws
         * NullPointerException when no code was set.
         */
        public Integer error_code;
        public String error_msg;
        /**
         * Long rather than Integer, so any 64-bit value fits without overflow.
         */
        public Long log_id;
        public ResultBean result;
        public Integer timestamp;

        public Integer getCached() {
            return cached;
        }

        public Integer getError_code() {
            return error_code;
        }

        public String getError_msg() {
            return error_msg;
        }

        public Long getLog_id() {
            return log_id;
        }

        public ResultBean getResult() {
            return result;
        }

        public Integer getTimestamp() {
            return timestamp;
        }

        public void setCached(Integer cached) {
            this.cached = cached;
        }

        public void setError_code(Integer error_code) {
            this.error_code = error_code;
        }

        public void setError_msg(String error_msg) {
            this.error_msg = error_msg;
        }

        public void setLog_id(Long log_id) {
            this.log_id = log_id;
        }

        public void setResult(ResultBean result) {
            this.result = result;
        }

        public void setTimestamp(Integer timestamp) {
            this.timestamp = timestamp;
        }

        public static class ResultBean {

            /**
             * Double, so null means no score was set. Comparing it against a primitive threshold
             * unboxes it and throws NullPointerException in that case.
             */
            public Double score;
            /**
             * May be null or empty. getFace_list returns this same list, so adding to or clearing
             * the returned list changes the response.
             */
            public List<FaceListBean> face_list;

            public List<FaceListBean> getFace_list() {
                return face_list;
            }

            public Double getScore() {
                return score;
            }

            public void setFace_list(List<FaceListBean> face_list) {
                this.face_list = face_list;
            }

            public void setScore(Double score) {
                this.score = score;
            }

            /**
             * Each entry carries only face_token, so the list length is the number of tokens
             * returned.
             */
            public static class FaceListBean {

                public String face_token;

                public String getFace_token() {
                    return face_token;
                }

                public void setFace_token(String face_token) {
                    this.face_token = face_token;
                }
            }
        }
    }
}

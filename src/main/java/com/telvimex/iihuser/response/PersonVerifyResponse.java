/*
 * Carries a person verification result. It has a top-level status and desc, a block of
 * bosent-prefixed return, paging and file fields, and a nested ResultBaiduBean. That bean holds an
 * identifier, timestamp, cache marker, error code and message, plus a ResultBean whose only value
 * is a Double score. Reaching the score takes getResultBaidu(), then getResult(), then getScore(),
 * and any step may return null because nothing here sets defaults.
 */
package com.telvimex.iihuser.response;

public class PersonVerifyResponse {

    public String status;
    public String desc;
    /**
     * Null until set; check it before calling getResult on it.
     */
    public ResultBaiduBean resultBaidu;
    public String bosentRetStatus;
    public String bosentRetCode;
    /**
     * Here bosentRetMsg and bosentChannelId are String, while OrderTransferResponse declares the
     * same names as Object, so values cannot move from that class to this one without a cast or
     * conversion.
     */
    public String bosentRetMsg;
    public String bosentChannelId;
    public String bosentAcctDate;
    public String bosentCurrentNum;
    /**
     * Counts and page markers are text; parse them under a guard, since Integer.parseInt throws
     * NumberFormatException on null or non-numeric input.
     */
    public String bosentTotalNum;
    public String bosentBackSeqNum;
    public String bosentPgUpDownFlag;
    public String bosentPageEnd;
    public String bosentPageStart;
    public String bosentFilFlg;
    public String bosentFilPath;
    public String bosentPageTotalNum;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public ResultBaiduBean getResultBaidu() {
        return resultBaidu;
    }

    public void setResultBaidu(ResultBaiduBean resultBaidu) {
        this.resultBaidu = resultBaidu;
    }

    public String getBosentRetStatus() {
        return bosentRetStatus;
    }

    public void setBosentRetStatus(String bosentRetStatus) {
        this.bosentRetStatus = bosentRetStatus;
    }

    public String getBosentRetCode() {
        return bosentRetCode;
    }

    public void setBosentRetCode(String bosentRetCode) {
        this.bosentRetCode = bosentRetCode;
    }

    public String getBosentRetMsg() {
        return bosentRetMsg;
    }

    public void setBosentRetMsg(String bosentRetMsg) {
        this.bosentRetMsg = bosentRetMsg;
    }

    public String getBosentChannelId() {
        return bosentChannelId;
    }

    public void setBosentChannelId(String bosentChannelId) {
        this.bosentChannelId = bosentChannelId;
    }

    public String getBosentAcctDate() {
        return bosentAcctDate;
    }

    public void setBosentAcctDate(String bosentAcctDate) {
        this.bosentAcctDate = bosentAcctDate;
    }

    public String getBosentCurrentNum() {
        return bosentCurrentNum;
    }

    public void setBosentCurrentNum(String bosentCurrentNum) {
        this.bosentCurrentNum = bosentCurrentNum;
    }

    public String getBosentTotalNum() {
        return bosentTotalNum;
    }

    public void setBosentTotalNum(String bosentTotalNum) {
        this.bosentTotalNum = bosentTotalNum;
    }

    public String getBosentBackSeqNum() {
        return bosentBackSeqNum;
    }

    public void setBosentBackSeqNum(String bosentBackSeqNum) {
        this.bosentBackSeqNum = bosentBackSeqNum;
    }

    public String getBosentPgUpDownFlag() {
        return bosentPgUpDownFlag;
    }

    public void setBosentPgUpDownFlag(String bosentPgUpDownFlag) {
        this.bosentPgUpDownFlag = bosentPgUpDownFlag;
    }

    public String getBosentPageEnd() {
        return bosentPageEnd;
    }

    public void setBosentPageEnd(String bosentPageEnd) {
        this.bosentPageEnd = bosentPageEnd;
    }

    public String getBosentPageStart() {
        return bosentPageStart;
    }

    public void setBosentPageStart(String bosentPageStart) {
        this.bosentPageStart = bosentPageStart;
    }

    public String getBosentFilFlg() {
        return bosentFilFlg;
    }

    public void setBosentFilFlg(String bosentFilFlg) {
        this.bosentFilFlg = bosentFilFlg;
    }

    public String getBosentFilPath() {
        return bosentFilPath;
    }

    public void setBosentFilPath(String bosentFilPath) {
        this.bosentFilPath = bosentFilPath;
    }

    public String getBosentPageTotalNum() {
        return bosentPageTotalNum;
    }

    public void setBosentPageTotalNum(String bosentPageTotalNum) {
        this.bosentPageTotalNum = bosentPageTotalNum;
    }

    /**
     * Fields use snake_case names, so their accessors come out as getLog_id, getError_code and so
     * on; renaming a field means renaming its accessors to keep the pairing.
     */
    public static class ResultBaiduBean {

        public Long log_id;
        /**
         * timestamp is an Integer while log_id is a Long, so timestamp can hold values only up to
         * 2147483647.
         */
        public Integer timestamp;
        public Integer cached;
        /**
         * error_code is a boxed Integer and may be null; compare it with equals or after a null
         * check, since == on two Integer objects compares references and unboxing null throws
         * NullPointerException.
         */
        public Integer error_code;
        public String error_msg;
        public ResultBean result;

        public Long getLog_id() {
            return log_id;
        }

        public void setLog_id(Long log_id) {
            this.log_id = log_id;
        }

        public Integer getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(Integer timestamp) {
            this.timestamp = timestamp;
        }

        public Integer getCached() {
            return cached;
        }

        public void setCached(Integer cached) {
            this.cached = cached;
        }

        public Integer getError_code() {
            return error_code;
        }

        public void setError_code(Integer error_code) {
            this.error_code = error_code;
        }

        public String getError_msg() {
            return error_msg;
        }

        public void setError_msg(String error_msg) {
            this.error_msg = error_msg;
        }

        public ResultBean getResult() {
            return result;
        }

        public void setResult(ResultBean result) {
            this.result = result;
        }

        public static class ResultBean {

            /**
             * score is a boxed Double; reading it into a double when it is null throws
             * NullPointerException, so a missing score must be handled before any threshold test.
             */
            public Double score;

            public Double getScore() {
                return score;
            }

            public void setScore(Double score) {
                this.score = score;
            }
        }
    }
}

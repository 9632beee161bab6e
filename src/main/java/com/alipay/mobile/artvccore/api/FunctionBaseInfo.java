/*
 * Groups two integer-coded enums, CallReplyType and FunctionType. Each enum turns an int back into
 * a constant through fromVal and falls back to Unknow(127).
 */
package com.alipay.mobile.artvccore.api;

public class FunctionBaseInfo {

    /**
     * call reply type
     */
    public enum CallReplyType {
        Accept(0),
        Offline(1),
        Refuse(2),
        Busy(3),
        Timeout(4),
        Unknow(127);

        public int val;

        /**
         * Scans the constants in declaration order. Null or an unmatched value gives Unknow; for
         * example, fromVal(3) returns Busy and fromVal(42) returns Unknow.
         */
        public static CallReplyType fromVal(Integer val) {
            if (val == null) {
                return Unknow;
            }

            for (CallReplyType at : CallReplyType.values()) {
                // The Integer argument is unboxed here for the comparison, which is safe because
                // null was already handled above.
                if (at.val == val) {
                    return at;
                }
            }

            return Unknow;

        }

        private CallReplyType(int val) {
            this.val = val;
        }

        public int getVal() {
            return this.val;
        }
    }

    /**
     * The codes run from 0 to 15 with no gaps, plus 127 for Unknow; fromVal relies on each value
     * being unique.
     */
    public enum FunctionType {
        FUNCTION_TYPE_TEXT(0),
        FUNCTION_TYPE_V_A_V_A(1),
        FUNCTION_TYPE_X_A_X_A(2),
        FUNCTION_TYPE_V_X_V_X(3),
        FUNCTION_TYPE_X_X_V_X(4),
        FUNCTION_TYPE_X_X_X_A(5),
        FUNCTION_TYPE_X_X_V_A(6),
        FUNCTION_TYPE_X_A_X_X(7),

        FUNCTION_TYPE_X_A_V_X(8),
        FUNCTION_TYPE_X_A_V_A(9),

        FUNCTION_TYPE_V_X_X_X(10),
        FUNCTION_TYPE_V_X_X_A(11),
        FUNCTION_TYPE_V_X_V_A(12),


        FUNCTION_TYPE_V_A_X_X(13),
        FUNCTION_TYPE_V_A_V_X(14),

        FUNCTION_TYPE_V_A_X_A(15),

        Unknow(127);

        public int val;

        public static FunctionType fromVal(Integer val) {
            if (val == null) {
                return Unknow;
            }

            for (FunctionType at : FunctionType.values()) {
                if (at.val == val) {
                    return at;
                }
            }

            return Unknow;

        }

        private FunctionType(int val) {
            this.val = val;
        }

        public int getVal() {
            return this.val;
        }

        @Override
        public String toString() {
            // Returns the lower-case name, for example "function_type_text", so
            // valueOf(toString()) would not find the constant.
            return this.name().toLowerCase();
        }
    }
}

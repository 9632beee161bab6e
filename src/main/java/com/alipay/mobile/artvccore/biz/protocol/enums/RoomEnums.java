/*
 * Maps protocol values between int codes and constant names. Every enum here stores its code in a
 * public int field, resolves a name in fromCanonicalForm and returns its lowercased name from
 * toString, so toString output parses back. ReplyType, MediaType and CallType also scan values()
 * in fromVal and fall back to UNKNOWN.
 */
package com.alipay.mobile.artvccore.biz.protocol.enums;

public interface RoomEnums {
	/** 1-接受，2-拒绝 */
	public enum ReplyType {
		ACCEPT(1),REFUSE(2),UNKNOWN(127);
	    public int val;

	    ReplyType(int val){
	        this.val = val;
	    }

	    public static ReplyType fromCanonicalForm(String canonicalForm) {
	        // Throws NullPointerException on a null name and IllegalArgumentException when the
	        // uppercased name matches nothing: "accept" gives ACCEPT, but "yes" throws.
	        return Enum.valueOf(ReplyType.class, canonicalForm.toUpperCase());
	    }

	    /**
	     * A null code and any unlisted one, such as 3, both give UNKNOWN; the Integer is unboxed
	     * for the == compare.
	     */
	    public static ReplyType fromVal(Integer val) {
	    	if (val == null) {
	    		return ReplyType.UNKNOWN;
	    	}
	        for (ReplyType v : values()) {
	            if (v.val == val) {
	                return v;
	            }
	        }
	        return ReplyType.UNKNOWN;
	    }
	    
	    public int getVal() {
	        return val;
	    }
	    
	    public String toString() {
	        return this.name().toLowerCase();
	    }
	}

	/** 1-仅语音，2-语音+视频，-1-未知 */
	public enum MediaType {
		ONLY_VOICE(1),VIDEO(2),UNKNOWN(-1);
		public int val;

		MediaType(int val){
			this.val = val;
		}

		public static MediaType fromCanonicalForm(String canonicalForm) {
			return Enum.valueOf(MediaType.class, canonicalForm.toUpperCase());
		}

		public static MediaType fromVal(Integer val) {
			if (val == null) {
				return MediaType.UNKNOWN;
			}
			for (MediaType v : values()) {
				if (v.val == val) {
					return v;
				}
			}
			return MediaType.UNKNOWN;
		}

		public int getVal() {
			return val;
		}

		public String toString() {
			return this.name().toLowerCase();
		}
	}

	/** 1-两人, 2-多人，-1-未知 */
	public enum CallType {
		DoubleType(1),MultiType(2),UNKNOWN(-1);
		public int val;

		CallType(int val){
			this.val = val;
		}

		/**
		 * DoubleType and MultiType are mixed case, so uppercasing alone would miss them; this scan
		 * matches "doubletype" as toString writes it. The valueOf fallback runs only when no name
		 * matched, so it throws IllegalArgumentException.
		 */
		public static CallType fromCanonicalForm(String canonicalForm) {
			for (CallType v : values()) {
				if (v.name().equalsIgnoreCase(canonicalForm)) {
					return v;
				}
			}
			return Enum.valueOf(CallType.class, canonicalForm.toUpperCase());
		}

		public static CallType fromVal(Integer val) {
			if (val == null) {
				return CallType.UNKNOWN;
			}
			for (CallType v : values()) {
				if (v.val == val) {
					return v;
				}
			}
			return CallType.UNKNOWN;
		}

		public int getVal() {
			return val;
		}

		public String toString() {
			return this.name().toLowerCase();
		}
	}

	public enum AppPresent {
		/**
		 * Has no fromVal and no UNKNOWN, so an unlisted name only shows up as an exception from
		 * fromCanonicalForm.
		 */
		FRONT_GROUND(0),BACK_GROUND(1), OFF_LINE(2);
		public int val;

		AppPresent(int val){
			this.val = val;
		}

		public static AppPresent fromCanonicalForm(String canonicalForm) {
			return Enum.valueOf(AppPresent.class, canonicalForm.toUpperCase());
		}

		public int getVal() {
			return val;
		}

		public String toString() {
			return this.name().toLowerCase();
		}
	}

	public enum ZrtcResultCode {
		/**
		 * SUCCESS is 0 and every failure code is negative.
		 */
		USER_NOT_LOGIN(-1),REQ_PARAM_ILLEGAL(-2), ROOM_NOT_FOUND(-3),ROOM_USER_NOT_FOUND(-4),SUCCESS(0);
		public int retCode;

		ZrtcResultCode(int retCode){
			this.retCode = retCode;
		}

		public static ZrtcResultCode fromCanonicalForm(String canonicalForm) {
			return Enum.valueOf(ZrtcResultCode.class, canonicalForm.toUpperCase());
		}

		public int getRetCode() {
			return retCode;
		}

		public String toString() {
			return this.name().toLowerCase();
		}
	}

}

/*
 * Push request extending UserRequest whose business content is a nested BusinessBean rather than a
 * map. The bean groups a party id, a phone number and a push device token with a type, a data
 * string, a displayType and a contentAvailable string. The outer object holds the bean by
 * reference through businessContent, next to messageContent and source.
 */
package com.telvimex.iihuser.data.api.model;

public class SendPushModel extends UserRequest {

	public BusinessBean businessContent;
	public String messageContent;
	public String source;

	public BusinessBean getBusinessContent() {
		return businessContent;
	}

	public String getMessageContent() {
		return messageContent;
	}

	public String getSource() {
		return source;
	}

	public void setBusinessContent(BusinessBean businessContent) {
		this.businessContent = businessContent;
	}

	public void setMessageContent(String messageContent) {
		this.messageContent = messageContent;
	}

	public void setSource(String source) {
		this.source = source;
	}

	/**
	 * Static nested class, so it can be built without an outer SendPushModel and then attached
	 * with setBusinessContent.
	 */
	public static class BusinessBean {
		/**
		 * These constants are shared by all beans and are not per-instance state; declaring them
		 * sets nothing on displayType by itself.
		 */
		public static final String DISPLAY_MSG="message";
		public static final String DISPLAY_NOTIFY="notification";
		public String contentAvailable;
		public String data;
		public String deviceTokenByUm;
		public String displayType;
		public String partyId;
		public String phoneNumber;
		public String type;

		public String getContentAvailable() {
			return contentAvailable;
		}

		public String getData() {
			return data;
		}

		public String getDeviceTokenByUm() {
			return deviceTokenByUm;
		}

		public String getDisplayType() {
			return displayType;
		}

		public String getPartyId() {
			return partyId;
		}

		public String getPhoneNumber() {
			return phoneNumber;
		}

		public String getType() {
			return type;
		}

		public void setContentAvailable(String contentAvailable) {
			this.contentAvailable = contentAvailable;
		}

		public void setData(String data) {
			this.data = data;
		}

		public void setDeviceTokenByUm(String deviceTokenByUm) {
			this.deviceTokenByUm = deviceTokenByUm;
		}

		public void setDisplayType(String displayType) {
			this.displayType = displayType;
		}

		public void setPartyId(String partyId) {
			this.partyId = partyId;
		}

		public void setPhoneNumber(String phoneNumber) {
			this.phoneNumber = phoneNumber;
		}

		public void setType(String type) {
			this.type = type;
		}
	}
}

/*
 * Login request extending UserRequest: phone number, password, captcha, login mode, channel id,
 * push device token and device type. Three of these fields are renamed for fastjson through
 * JSONField.
 */
package com.telvimex.iihuser.data.api.model;

import com.alibaba.fastjson.annotation.JSONField;

public class User extends UserRequest {


    public User() {
    }

    /**
     * Serialized under the key "passWord" rather than "password".
     */
    @JSONField(name = "passWord")
	public String password;

	public String phoneNumber;
    /**
     * The key uses a lower-case m, "userLoginmode", so it differs from the Java field name.
     */
    @JSONField(name = "userLoginmode")
	public String userLoginMode;


    /**
     * The Java name captcha maps to the JSON key "verificationCode", so renaming the Java field
     * does not change the key.
     */
    @JSONField(name = "verificationCode")
	public String captcha;


	public String channelId;


	public String deviceTokenByUm;


	public String deviceType;

	public String getCaptcha() {
		return captcha;
	}

	public String getChannelId() {
		return channelId;
	}

	public String getDeviceTokenByUm() {
		return deviceTokenByUm;
	}

	public String getDeviceType() {
		return deviceType;
	}

	public String getPassword() {
		return password;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public String getUserLoginMode() {
		return userLoginMode;
	}

	public void setCaptcha(String captcha) {
		this.captcha = captcha;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public void setDeviceTokenByUm(String deviceTokenByUm) {
		this.deviceTokenByUm = deviceTokenByUm;
	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public void setUserLoginMode(String userLoginMode) {
		this.userLoginMode = userLoginMode;
	}
}

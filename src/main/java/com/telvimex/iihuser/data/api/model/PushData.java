/*
 * Push message request extending UserRequest: a message text, a source string, and business
 * content as a flat string-to-string map.
 */
package com.telvimex.iihuser.data.api.model;

import java.util.Map;

public class PushData extends UserRequest {

    /**
     * Map values must be strings; SendPushModel carries the same three fields but uses a typed
     * BusinessBean in place of the map.
     */
    public Map<String, String> businessContent;
    public String messageContent;
    public String source;

    public Map<String, String> getBusinessContent() {
        return businessContent;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public String getSource() {
        return source;
    }

    public void setBusinessContent(Map<String, String> businessContent) {
        this.businessContent = businessContent;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public void setSource(String source) {
        this.source = source;
    }
}

/*
 * Carries a room id and an event name, which CallPushManager posts on the EventBus for "call_over"
 * and "busy_line" pushes.
 */
package app.rtc;

/**
 * class CallEvent 视频通话
 */
public class CallEvent {

    public String roomId;


    public String event;

    public CallEvent(String roomId, String event) {
        this.roomId = roomId;
        this.event = event;
    }


    public String getEvent() {
        return event;
    }


    public String getRoomId() {
        return roomId;
    }
}

/*
 * Holds no state: its constructor accepts a room id, a token and a user name and keeps none of
 * them.
 */
package app.rtc;

public class RoomParams {
    public RoomParams(String roomid, String token, String userName) {
    }
}

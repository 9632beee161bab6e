package com.alipay.mobile.artvc.dragonfly.transfer;

import java.util.List;

/**
 * Device-side events: the users online and the code of the room just made.
 */
public interface DragonflyEventListener {
    void onCurrentOnlineUsers(List<String> users);

    void onRoomCode(String roomCode);
}

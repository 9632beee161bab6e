package lib.event.core;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's event hub: posts go to the default EventBus, where the screens subscribe.
 */
public class EventHub {

    public static final EventHub DEFAULT = new EventHub();

    public static EventHub getDefault() {
        return DEFAULT;
    }

    public void post(Object event) {
        EventBus.getDefault().post(event);
    }
}

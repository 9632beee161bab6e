package app.presenter;

import java.util.ArrayList;
import java.util.List;

import app.net.callback.Destroyable;

/**
 * 管理 presenter、对话框和适配器的生命期: 持有的对象在 clear 或 onDestroy 时一并销毁。
 */
public class PresenterManager {

    public List<Destroyable> items = new ArrayList<>();

    public void add(Destroyable item) {
        if (item != null && !items.contains(item)) {
            items.add(item);
        }
    }

    /**
     * Destroys every held item and empties the manager; it can take new items afterwards.
     */
    public void clear() {
        List<Destroyable> held = new ArrayList<>(items);
        items.clear();
        for (Destroyable item : held) {
            item.onDestroy();
        }
    }

    public void onDestroy() {
        clear();
    }
}

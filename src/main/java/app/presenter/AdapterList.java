package app.presenter;

import java.util.ArrayList;

import app.net.callback.Destroyable;

/**
 * The section list of a list screen. Once a manager is set, every section added that can be
 * destroyed is also handed to it, so the sections are released with the screen.
 */
public class AdapterList<T> extends ArrayList<T> {

    public PresenterManager manageList;

    public void setManageList(PresenterManager manageList) {
        this.manageList = manageList;
        if (manageList != null) {
            for (T item : this) {
                manage(item);
            }
        }
    }

    @Override
    public boolean add(T item) {
        manage(item);
        return super.add(item);
    }

    public void manage(T item) {
        if (manageList != null && item instanceof Destroyable) {
            manageList.add((Destroyable) item);
        }
    }
}

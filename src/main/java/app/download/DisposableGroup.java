package app.download;

import android.text.TextUtils;

import h.a.r.b_2;
import h.a.s.a;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * Holds disposables plus a key map for cancelling one task. Once disposed, it stays disposed.
 */
public final class DisposableGroup implements b_2, h.a.u.a.b_2 {

    public h.a.u.h.i_2<b_2> resources;
    /**
     * Volatile so the unlocked fast checks see a dispose from another thread. Every check is
     * repeated under the lock.
     */
    public volatile boolean disposed;
    public Hashtable<String, b_2> tasksByKey = new Hashtable<>();
    @Override
    public boolean a(b_2 disposable) {
        if (c(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    @Override
    public boolean b(b_2 disposable) {
        h.a.u.b.b_2.e(disposable, "d is null");
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    h.a.u.h.i_2<b_2> set = resources;
                    // The set is created lazily because dispose() and clear() reset it to null.
                    if (set == null) {
                        set = new h.a.u.h.i_2<b_2>();
                        resources = set;
                    }
                    set.a(disposable);
                    return true;
                }
            }
        }
        disposable.dispose();
        return false;
    }

    @Override
    public boolean c(b_2 disposables) {
        h.a.u.b.b_2.e(disposables, "Disposable item is null");
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            h.a.u.h.i_2<b_2> set = resources;
            if (set == null || !set.e(disposables)) {
                return false;
            }
        }
        return true;
    }

    /**
     * The key is stored even when b() disposes the task at once. Reusing a key replaces only the
     * map entry.
     */
    public void addTask(String key, b_2 task) {
        tasksByKey.put(key, task);
        b(task);
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        h.a.u.h.i_2<b_2> set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            // Set under the lock before disposal starts, so a concurrent b() disposes its item
            // instead of adding it.
            disposed = true;
            set = resources;
            resources = null;
        }
        // we are done
        disposeAll(set);
    }

    /**
     * Unlike dispose(), this leaves disposed false, so the group accepts new items afterwards.
     */
    public void clear() {
        if (disposed) {
            return;
        }
        h.a.u.h.i_2<b_2> set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            set = resources;
            resources = null;
        }

        disposeAll(set);
    }

    /**
     * 销毁集合中的全部资源
     */
    public void disposeAll(h.a.u.h.i_2<b_2> set) {
        if (set == null) {
            return;
        }
        List<Throwable> errors = null;
        Object[] array = set.b();

        // Every item is disposed even if an earlier one throws. One failure is rethrown by itself;
        // several are thrown together in one exception.
        for (Object o : array) {
            if (o instanceof b_2) {
                try {
                    ((b_2) o).dispose();
                } catch (Throwable ex) {
                    /*合集回收站异常处理*/
                    h.a.s.b_2.b(ex);

                    if (errors == null) {
                        errors = new ArrayList<Throwable>();
                    }
                    errors.add(ex);
                }
            }
        }

        if (errors != null) {
            if (errors.size() == 1) {
                throw h.a.u.h.f_2.c(errors.get(0));
            }
            throw new a(errors);
        }
    }

    /**
     * 根据标签取消单个请求
     */
    public void removeByKey(String tags) {
        // A null or empty key does nothing. A key whose task is not held in the set stays in the
        // map.
        if (!TextUtils.isEmpty(tags)) {
            b_2 task = tasksByKey.get(tags);
            if (null == task) {
                tasksByKey.remove(tags);
            } else {
                boolean result = a(task);
                if (result) {
                    tasksByKey.remove(tags);
                }
            }
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

}

/*
 * Holds Disposables in a lazily created set, plus a separate string-keyed table so one task can be
 * cancelled by key. add, delete and dispose check the volatile disposed flag once outside the lock
 * and again inside it; after disposal, add disposes incoming items at once. dispose and clear both
 * detach the set under the lock and dispose its contents outside the lock through disposeAll. Only
 * dispose marks the group finished, so after clear the group can still be used. Neither method
 * empties the key table.
 */
package app.download;

import android.text.TextUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableContainer;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.internal.util.OpenHashSet;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public final class DisposableGroup implements Disposable, DisposableContainer {

    /**
     * Null until the first add, and set back to null by dispose or clear. It is read and replaced
     * only under the lock.
     */
    public OpenHashSet<Disposable> resources;
    public volatile boolean disposed;
    /**
     * Hashtable synchronizes on its own, apart from this group's lock.
     */
    public Hashtable<String, Disposable> tasksByKey = new Hashtable<>();
    @Override
    public boolean remove(Disposable disposable) {
        // Disposes the item only if it was found and removed, so an item not in the set, or any
        // item once the group is disposed, is left untouched.
        if (delete(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    @Override
    public boolean add(Disposable disposable) {
        ObjectHelper.requireNonNull(disposable, "d is null");
        // Double-checked: the unlocked read skips the lock once disposed, and the locked read
        // catches a dispose that happened in between.
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    OpenHashSet<Disposable> set = resources;
                    if (set == null) {
                        set = new OpenHashSet<Disposable>();
                        resources = set;
                    }
                    set.add(disposable);
                    return true;
                }
            }
        }
        // Reached when the group is already disposed, so the caller's item is disposed instead of
        // being held.
        disposable.dispose();
        return false;
    }

    @Override
    public boolean delete(Disposable disposables) {
        ObjectHelper.requireNonNull(disposables, "Disposable item is null");
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            OpenHashSet<Disposable> set = resources;
            // Removes without disposing. Returns false if no set exists yet or the item was not in
            // it.
            if (set == null || !set.remove(disposables)) {
                return false;
            }
        }
        return true;
    }

    /**
     * The key is stored even when add() disposes the task at once. Reusing a key replaces only the
     * map entry.
     */
    public void addTask(String key, Disposable task) {
        tasksByKey.put(key, task);
        add(task);
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        OpenHashSet<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            // Set under the lock before disposal starts, so a concurrent add() disposes its item
            // instead of adding it.
            disposed = true;
            set = resources;
            resources = null;
        }
        // we are done
        disposeAll(set);
    }

    public void clear() {
        if (disposed) {
            return;
        }
        OpenHashSet<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            // Unlike dispose, disposed stays false, so later add calls still succeed.
            set = resources;
            resources = null;
        }

        disposeAll(set);
    }

    /**
     * 销毁集合中的全部资源
     */
    public void disposeAll(OpenHashSet<Disposable> set) {
        if (set == null) {
            return;
        }
        List<Throwable> errors = null;
        // keys() returns the set's slot array, where empty slots are null; the instanceof test
        // skips them.
        Object[] array = set.keys();

        for (Object o : array) {
            if (o instanceof Disposable) {
                try {
                    ((Disposable) o).dispose();
                } catch (Throwable ex) {
                    /*合集回收站异常处理*/
                    Exceptions.throwIfFatal(ex);

                    if (errors == null) {
                        errors = new ArrayList<Throwable>();
                    }
                    errors.add(ex);
                }
            }
        }

        // Every item is disposed before any error surfaces. A single failure is rethrown, wrapped
        // if it is checked; several failures become one CompositeException.
        if (errors != null) {
            if (errors.size() == 1) {
                throw ExceptionHelper.wrapOrThrow(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }

    /**
     * 根据标签取消单个请求
     */
    public void removeByKey(String tags) {
        if (!TextUtils.isEmpty(tags)) {
            Disposable task = tasksByKey.get(tags);
            // A key with no task is simply dropped from the table. A key whose task is no longer
            // in the set keeps its entry, because remove returns false.
            if (null == task) {
                tasksByKey.remove(tags);
            } else {
                boolean result = remove(task);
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

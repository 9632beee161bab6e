package app.presenter;

import com.telvimex.iihuser.ui.activity.base.BaseActivity;

import app.download.DisposableGroup;
import app.fragment.BaseViewFragment;
import app.net.callback.ApiView;
import app.net.callback.Destroyable;
import app.util.UiUtils;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the presenters: holds the view it reports to and the requests it started. The view
 * and the request group go under several names that the presenters use (view/apiView,
 * destroyable/lifecycle/disposables/compositeDisposable); each pair is one object.
 */
public class BasePresenter<V extends ApiView> implements Destroyable {

    public V view;
    public V apiView;
    /**
     * The ApiView a presenter that is its own view (UpdateManager) reports to.
     */
    public ApiView presenter;

    public DisposableGroup destroyable = new DisposableGroup();
    public DisposableGroup lifecycle = destroyable;
    public DisposableGroup disposables = destroyable;
    public DisposableGroup compositeDisposable = destroyable;

    public TaskManager taskManager = new TaskManager();

    public BasePresenter(V view) {
        this.view = view;
        this.apiView = view;
        this.presenter = view;
    }

    /**
     * Shows the host's wait dialog; the host's doOnComplete closes it when a request ends.
     */
    public void showLoading(String message) {
        if (view instanceof BaseViewFragment) {
            ((BaseViewFragment) view).showWaitDialog(message);
        } else if (view != null && view.getmContext() instanceof BaseActivity) {
            ((BaseActivity) view.getmContext()).showWait(message);
        }
    }

    public void hideLoading() {
        if (view instanceof BaseViewFragment) {
            ((BaseViewFragment) view).dismissWaitDialog();
        } else if (view != null && view.getmContext() instanceof BaseActivity) {
            ((BaseActivity) view.getmContext()).dismissWait();
        }
    }

    public void showToast(String message) {
        UiUtils.showToast(message);
    }

    public void toast(String message) {
        showToast(message);
    }

    public void showMessage(String message) {
        showToast(message);
    }

    /**
     * Called when the view goes away while the presenter may be kept: releases it like onDestroy.
     */
    public void detach() {
        onDestroy();
    }

    /**
     * Cancels the requests and tasks still running and lets go of the view.
     */
    @Override
    public void onDestroy() {
        destroyable.dispose();
        if (taskManager != null) {
            taskManager.stop();
        }
        view = null;
        apiView = null;
        presenter = null;
    }

    /**
     * Background tasks (downloads) the presenter runs; stop cancels them and leaves it usable.
     */
    public static class TaskManager {
        public CompositeDisposable tasks = new CompositeDisposable();

        public void execute(Disposable task) {
            tasks.add(task);
        }

        public void stop() {
            tasks.clear();
        }
    }
}

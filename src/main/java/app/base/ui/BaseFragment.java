/*
 * Runs a subclass's setup once per created view. onCreateView inflates getLayoutId and binds views
 * with ButterKnife. Then onViewCreated, and each true visibility hint through onVisible, call
 * tryLoadData, which runs initWidget, loadData and onViewReady only while viewCreated is set, and
 * clears it. onDestroyView undoes a flagged EventBus registration, the view binding and the cached
 * root view.
 */
package app.base.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends Fragment {
    public View rootView;
    public Unbinder unbinder;
    /**
     * Only a true value lets unregisterEventBus call EventBus, so whoever registers this fragment
     * must also set this flag for onDestroyView to undo the registration.
     */
    public boolean eventBusRegistered = false;
    /**
     * Set by each onCreateView and cleared by the first tryLoadData that finds a root view, so
     * setup runs at most once per view.
     */
    public boolean viewCreated;

    public abstract void initWidget();

    public abstract int getLayoutId();

    public abstract void loadData();

    public void unregisterEventBus() {
        if (eventBusRegistered) {
            EventBus.getDefault().unregister(this);
            eventBusRegistered = false;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Re-sends a true hint so a fragment that is visible from the start also reaches onVisible
        // and tryLoadData.
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }
        unbinder = ButterKnife.bind(this, rootView);
        viewCreated = true;
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unregisterEventBus();
        unbinder.unbind();
        // With rootView null, a later visible hint finds nothing to set up, and the next
        // onCreateView inflates a fresh layout.
        rootView = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("STATE_SAVE_IS_HIDDEN", isHidden());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tryLoadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    public void tryLoadData() {
        if (!viewCreated) {//未初始化完UI,或者已经加载完数据后 则不加载
            return;
        }
        if (rootView != null) {
            // Cleared before the subclass hooks run, so a visible hint raised during initWidget or
            // loadData returns at once instead of starting a second round.
            viewCreated = false;
            initWidget();
            loadData();
            onViewReady();
        }
    }

    public void onVisible() {
        tryLoadData();
    }

    /**
     * 当视图初始化完成并加载数据后调用该方法
     */
    public void onViewReady() {
    }

    /**
     * 当视图不再对用户可见的时候调用该方法
     */
    public void onInvisible() {
    }
}

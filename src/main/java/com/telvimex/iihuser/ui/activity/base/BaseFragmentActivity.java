/*
 * Single-activity fragment navigation: mHistoryFragment mirrors the fragments added to container
 * iContainerID, and its top is the visible one. Each navigation method builds one
 * FragmentTransaction and changes the stack to match. The covered top gets onLeave, and the newly
 * revealed top gets onReLoad with an optional Intent. Back presses first ask the top fragment's
 * onKeyBack, then pop one level or finish the activity.
 */
package com.telvimex.iihuser.ui.activity.base;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentTransaction;

import com.telvimex.iihuser.R;

import app.presenter.BasePresenter;
import app.fragment.BaseFragment;

import java.util.Stack;

public abstract class BaseFragmentActivity<T extends BasePresenter, V extends ViewDataBinding> extends BaseBindingActivity<T, V> {
    public FragmentManager mFragmentManager;
    /**
     * Stack of shown fragments; most methods call peek or pop without a size check, so they need
     * at least one entry.
     */
    public Stack<BaseFragment> mHistoryFragment;

    /**
     * Animation resources for setCustomAnimations; the pop pair is used first when going back.
     */
    public int enter = R.anim.anim_fragment_in;
    public int exit = R.anim.anim_fragment_out;
    public int popEnter = R.anim.anim_fragment_close_in;
    public int popExit = R.anim.anim_fragment_close_out;

    /**
     * Container for every add; it must be set through setiContainerID before the first fragment is
     * shown.
     */
    public int iContainerID;

    /**
     * Adds and pushes without hiding anything or calling onLeave, so it suits the first fragment
     * on an empty stack.
     */
    public void initShowFragment(BaseFragment fragment, String tag) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        transaction.add(iContainerID, fragment, tag);
        transaction.show(fragment);
        transaction.commit();
        mHistoryFragment.push(fragment);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @TargetApi(16)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate because that runs doOnCreate and initView, where
        // subclasses may already show fragments.
        mHistoryFragment = new Stack<>();
        mFragmentManager = getSupportFragmentManager();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        // Replaces BaseActivity.onBackPressed entirely, so onKeyBackIntercept and the double-back
        // window are not used here. The overlay and title back buttons also land here.
        if (mHistoryFragment != null
                && mHistoryFragment.size() > 0 &&
                mHistoryFragment.lastElement().onKeyBack()) {
            return;
        }
        goBackAndShowPreView(null);
    }

    /**
     * The previous fragment is hidden, not removed, so its state survives. commit only schedules
     * the transaction, so onLeave runs before the hide is applied.
     */
    public void dumpToNext(BaseFragment fragment, String tag) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        transaction.setCustomAnimations(enter, exit, popEnter, popExit);
        transaction.hide(mHistoryFragment.peek());
        transaction.add(iContainerID, fragment, tag);
        transaction.show(fragment);
        transaction.commit();

        mHistoryFragment.peek().onLeave();
        mHistoryFragment.push(fragment);
    }

    /**
     * Same as dumpToNext without custom animations; a fragment that is not a BaseFragment makes
     * the push cast throw.
     */
    public void dumpToNext2(Fragment fragment, String tag) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        transaction.hide(mHistoryFragment.peek());
        transaction.add(iContainerID, fragment, tag);
        transaction.show(fragment);
        transaction.commit();

        mHistoryFragment.peek().onLeave();
        mHistoryFragment.push((BaseFragment)fragment);
    }

    /**
     * Swaps the top fragment: the old one is removed without onLeave, the stack size is unchanged,
     * and the fragment beneath stays hidden.
     */
    public void dumpBackAndToNext(BaseFragment fragment, String tag) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        transaction.setCustomAnimations(popEnter, popExit,
                enter, exit);
        transaction.remove(mHistoryFragment.pop());
        transaction.add(iContainerID, fragment, tag);
        transaction.show(fragment);
        transaction.commit();
        mHistoryFragment.push(fragment);
    }

    /**
     * Example: with stack [A,B,C] and backCount 2, C and B are removed, D is added, and the stack
     * becomes [A,D]. A backCount larger than the stack throws EmptyStackException.
     */
    public void dumpBackCountAndToNext(BaseFragment fragment, String tag, int backCount){
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        for(int i=0;i < backCount ; i ++){
            transaction.remove(mHistoryFragment.pop());
        }
        transaction.add(iContainerID, fragment, tag);
        transaction.show(fragment);
        transaction.commit();
        mHistoryFragment.push(fragment);
    }


    /**
     * With two or more entries it pops and reveals the previous fragment; with one or none it
     * finishes the activity.
     */
    public void goBackAndShowPreView(Intent intent) {
        if (mHistoryFragment.size() > 1) {
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            transaction.setCustomAnimations(popEnter, popExit, enter, exit);
            transaction.remove(mHistoryFragment.pop());
            transaction.show(mHistoryFragment.peek());
            // Allows state loss so a back press after onSaveInstanceState does not throw
            // IllegalStateException.
            transaction.commitAllowingStateLoss();

            mHistoryFragment.peek().onReLoad(intent);
        } else {
            finish();
        }
    }

    public void goBackCountAndShowPreView(Intent intent, int size) {
        // The stack must be strictly larger than size, or nothing happens and the activity is not
        // finished. Example: [A,B,C] with size 2 shows A; with size 3 nothing happens.
        if (mHistoryFragment.size() > size) {
            FragmentTransaction transaction = mFragmentManager.beginTransaction();

            for (int i = 0; i < size; i++) {
                transaction.remove(mHistoryFragment.pop());
            }

            transaction.show(mHistoryFragment.peek());
            transaction.commit();
            mHistoryFragment.peek().onReLoad(intent);
        }
    }

    public void goIntentBackAndShow(String tag, Intent intent) {
        if (mHistoryFragment.size() > 1) {
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            // The top is always removed, even if its tag matches; then entries are popped until
            // the top has the given tag.
            transaction.remove(mHistoryFragment.pop());

            // The tag must belong to a fragment below the top. Otherwise the loop empties the
            // stack and peek throws; a null tag on the way throws too.
            while (!mHistoryFragment.peek().getTag().equals(tag))
                transaction.remove(mHistoryFragment.pop());

            transaction.show(mHistoryFragment.peek());
            transaction.commit();

            mHistoryFragment.peek().onReLoad(intent);
        } else {
            finish();
        }
    }

    /**
     * Fragments above the root are detached, not removed, so they stay known to the
     * FragmentManager. The root, if any, is shown and reloaded with a null Intent.
     */
    public void goHomeView() {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        while (mHistoryFragment.size() > 1)
            transaction.detach(mHistoryFragment.pop());

        if (mHistoryFragment.size() == 1) {
            transaction.show(mHistoryFragment.peek());
            mHistoryFragment.peek().onReLoad(null);
        }
        transaction.commit();
    }

    public void setiContainerID(int containerId) {
        iContainerID = containerId;
    }
}

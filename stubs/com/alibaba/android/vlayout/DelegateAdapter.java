// Stand-in for vlayout's DelegateAdapter (com.alibaba.android:vlayout, built on the old support
// RecyclerView): joins several sub-adapters into one androidx RecyclerView adapter, each section laid
// out by the LayoutHelper its adapter creates (see VirtualLayoutManager).
package com.alibaba.android.vlayout;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class DelegateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final VirtualLayoutManager mLayoutManager;
    private final List<Adapter> mAdapters = new ArrayList<>();
    private final List<LayoutHelper> mHelpers = new ArrayList<>();
    private int[] mStarts = new int[0];
    private int mTotal;
    /** Global view type n stands for the sub-adapter mTypeAdapters[n] and its own type mSubTypes[n]. */
    private final List<Adapter> mTypeAdapters = new ArrayList<>();
    private final List<Integer> mSubTypes = new ArrayList<>();

    /**
     * Every range change from a sub-adapter becomes a full range rebuild and notifyDataSetChanged
     * here, so items are not animated. vlayout's DelegateAdapter instead passes the change on with
     * its positions shifted by the section's start.
     */
    private final RecyclerView.AdapterDataObserver mObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateRanges();
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            onChanged();
        }
    };

    public DelegateAdapter(VirtualLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
    }

    public void setAdapters(List<Adapter> adapters) {
        for (Adapter adapter : mAdapters) adapter.unregisterAdapterDataObserver(mObserver);
        mAdapters.clear();
        mHelpers.clear();
        for (Adapter adapter : adapters) {
            mAdapters.add(adapter);
            mHelpers.add(adapter.onCreateLayoutHelper());
            adapter.registerAdapterDataObserver(mObserver);
        }
        updateRanges();
        notifyDataSetChanged();
    }

    private void updateRanges() {
        mStarts = new int[mAdapters.size()];
        int start = 0;
        for (int i = 0; i < mAdapters.size(); i++) {
            mStarts[i] = start;
            int count = mAdapters.get(i).getItemCount();
            mHelpers.get(i).setRange(start, start + count - 1);
            start += count;
        }
        mTotal = start;
        mLayoutManager.setLayoutHelpers(mHelpers);
    }

    /** Index of the sub-adapter holding this position. */
    private int findIndex(int position) {
        for (int i = mStarts.length - 1; i >= 0; i--) {
            if (position >= mStarts[i] && mAdapters.get(i).getItemCount() > 0) return i;
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return mTotal;
    }

    @Override
    public int getItemViewType(int position) {
        int index = findIndex(position);
        int subType = mAdapters.get(index).getItemViewType(position - mStarts[index]);
        for (int type = 0; type < mTypeAdapters.size(); type++) {
            if (mTypeAdapters.get(type) == mAdapters.get(index) && mSubTypes.get(type) == subType) return type;
        }
        mTypeAdapters.add(mAdapters.get(index));
        mSubTypes.add(subType);
        return mTypeAdapters.size() - 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return mTypeAdapters.get(viewType).onCreateViewHolder(parent, mSubTypes.get(viewType));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int index = findIndex(position);
        mAdapters.get(index).onBindViewHolder(holder, position - mStarts[index]);
    }

    public static abstract class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
        public abstract LayoutHelper onCreateLayoutHelper();
    }
}

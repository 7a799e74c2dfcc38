package com.lordenor.lib.recyclerview.adapter;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.lordenor.lib.recyclerview.adapter.listener.OnItemChildClickListener;
import com.lordenor.lib.recyclerview.adapter.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * RecyclerView的基础适配器
 * An adapter over a list of T. Subclasses create and bind the holders; each holder they create is
 * handed to setupViewHolder, after which a click on one of the registered click views
 * (addChildClickViewIds), or on the whole item when none is registered, reaches the item click
 * listener and the child click listener with the holder's current position.
 * A member's other names are the forms the screens call it by.
 **/
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final List<T> mDataList = new ArrayList<>();

    private final Set<Integer> mClickViewIds = new LinkedHashSet<>();

    private OnItemClickListener mOnItemClickListener;

    private OnItemChildClickListener mOnItemChildClickListener;

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @NonNull
    public List<T> getDataList() {
        return mDataList;
    }

    @NonNull
    public List<T> getData() {
        return mDataList;
    }

    @NonNull
    public List<T> getItems() {
        return mDataList;
    }

    public T getItem(int position) {
        return mDataList.get(position);
    }

    /**
     * Replaces the whole list; null leaves it empty.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setDataList(@Nullable List<? extends T> list) {
        mDataList.clear();
        if (list != null) {
            mDataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setData(@Nullable List<? extends T> list) {
        setDataList(list);
    }

    public void setNewData(@Nullable List<? extends T> list) {
        setDataList(list);
    }

    public void setList(@Nullable List<? extends T> list) {
        setDataList(list);
    }

    public void refreshList(@Nullable List<? extends T> list) {
        setDataList(list);
    }

    public void updateData(@Nullable List<? extends T> list) {
        setDataList(list);
    }

    /**
     * Puts data in the place of the equal item in the list (the beans' equals compares their
     * command); nothing when there is none.
     */
    public void setData(T data) {
        int position = mDataList.indexOf(data);
        if (position >= 0) {
            updateItem(position, data);
        }
    }

    public void updateItem(T data) {
        setData(data);
    }

    public void refreshItem(T data) {
        setData(data);
    }

    public void setItem(T data) {
        setData(data);
    }

    public void updateData(T data) {
        setData(data);
    }

    public void updateItem(int position, T data) {
        mDataList.set(position, data);
        notifyItemChanged(position);
    }

    public void addItem(T data) {
        mDataList.add(data);
        notifyItemInserted(mDataList.size() - 1);
    }

    public void removeItem(int position) {
        mDataList.remove(position);
        notifyItemRemoved(position);
    }

    public void removeItem(T data) {
        int position = mDataList.indexOf(data);
        if (position >= 0) {
            removeItem(position);
        }
    }

    public void removeData(T data) {
        removeItem(data);
    }

    public void addChildClickViewIds(int... ids) {
        for (int id : ids) {
            mClickViewIds.add(id);
        }
    }

    public void addClickViewIds(int... ids) {
        addChildClickViewIds(ids);
    }

    public void addClickViewId(int... ids) {
        addChildClickViewIds(ids);
    }

    public void setChildClickViewIds(int... ids) {
        addChildClickViewIds(ids);
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setItemClickListener(@Nullable OnItemClickListener listener) {
        setOnItemClickListener(listener);
    }

    public void setOnItemChildClickListener(@Nullable OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    /**
     * Called once for each holder a subclass creates, from onCreateViewHolder.
     */
    public void setupViewHolder(@NonNull VH holder, int viewType) {
        View.OnClickListener onClick = view -> {
            int position = holder.getBindingAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(this, view, position);
            }
            if (mOnItemChildClickListener != null) {
                mOnItemChildClickListener.onItemChildClick(this, view, position);
            }
        };
        if (mClickViewIds.isEmpty()) {
            holder.itemView.setOnClickListener(onClick);
            return;
        }
        for (int id : mClickViewIds) {
            View view = holder.itemView.findViewById(id);
            if (view != null) {
                view.setOnClickListener(onClick);
            }
        }
    }

    public void bindViewClickListener(@NonNull VH holder, int viewType) {
        setupViewHolder(holder, viewType);
    }

    public void setupClickListeners(@NonNull VH holder, int viewType) {
        setupViewHolder(holder, viewType);
    }

    public void bindClickListener(@NonNull VH holder, int viewType) {
        setupViewHolder(holder, viewType);
    }
}

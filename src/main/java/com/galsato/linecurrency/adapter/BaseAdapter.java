/*
 * Base for RecyclerView adapters that keep their rows in one List and inflate views with a
 * LayoutInflater made once from the constructor's context; the item count is the list size and
 * subclasses read rows with getData.
 */
package com.galsato.linecurrency.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over one list of models; setDataList shows a new list at once.
 */
public abstract class BaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final LayoutInflater layoutInflater;
    private List<T> dataList = new ArrayList<>();

    public BaseAdapter(Context context) {
        layoutInflater = LayoutInflater.from(context);
    }

    public LayoutInflater getLayoutInflater() {
        return layoutInflater;
    }

    public T getData(int position) {
        return dataList.get(position);
    }

    public List<T> getDataList() {
        return dataList;
    }

    public void setDataList(List<T> dataList) {
        // The given list is kept itself, not copied, so the caller's later changes to it show only
        // after another notify.
        this.dataList = dataList == null ? new ArrayList<T>() : dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}

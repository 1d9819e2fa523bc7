/*
 * Adds item-level taps to a RecyclerView. An attach listener gives each item view one shared
 * View.OnClickListener. On a click, that listener turns the view into its adapter position and
 * passes both to the OnItemClickListener, if one is set.
 */
package com.daltalor.findmebaharin.Custom;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Item taps for a RecyclerView: every item view gets a click listener as it is attached, so the
 * listener may be set before the adapter.
 */
public class ItemClickSupport {
    private final RecyclerView recyclerView;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View v);
    }

    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                // The position is passed on as is, including RecyclerView.NO_POSITION (-1) for a
                // view whose item is no longer in the adapter.
                int position = recyclerView.getChildAdapterPosition(v);
                onItemClickListener.onItemClicked(recyclerView, position, v);
            }
        }
    };

    private ItemClickSupport(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // Runs again for recycled views as they reattach. It replaces any click listener
                // already set on the item view.
                view.setOnClickListener(onClickListener);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    /**
     * Each call creates a separate helper with its own attach listener, and nothing removes that
     * listener.
     */
    public static ItemClickSupport addTo(RecyclerView recyclerView) {
        return new ItemClickSupport(recyclerView);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }
}

/*
 * Holder that keeps the model item, which both adapters assign before binding each row.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemViewHolder<M> extends RecyclerView.ViewHolder {

    public M item;

    public ItemViewHolder(View view) {
        super(view);
    }
}

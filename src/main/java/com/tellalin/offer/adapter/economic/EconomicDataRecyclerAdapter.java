/*
 * Supplies economic data rows to a RecyclerView. The base adapter holds the context and the entity
 * list, and each row is inflated from one item layout and bound by EconomicDataViewHolder.
 */
package com.tellalin.offer.adapter.economic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.radish.framelibrary.base.BaseRecyclerViewAdapter;
import com.tellalin.offer.R;
import com.tellalin.offer.entity.economic.EconomicDataBean;

import java.util.List;

/**
 * description：宏观经济适配器
 */
public class EconomicDataRecyclerAdapter extends BaseRecyclerViewAdapter<EconomicDataViewHolder, EconomicDataBean> {
    public EconomicDataRecyclerAdapter(Context context, List<EconomicDataBean> entities) {
        super(context, entities);
    }

    @Override
    public EconomicDataViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself, while the
        // parent still supplies the layout params.
        View view = LayoutInflater.from(context).inflate(
                R.layout.item_layout_economic_data, parent, false);
        return new EconomicDataViewHolder(view);
    }
}

/*
 * Category drop-down for module "1" that puts a PriceClassifyAdapter over the same data in place
 * of the parent's adapter, so the parent's fetch fills this one. Row taps go through the ListView
 * itself: the tapped position is marked selected and redrawn, then its id and name are passed on.
 */
package com.tellalin.offer.view.popup;

import android.app.Activity;
import android.widget.ImageView;

import com.tellalin.offer.adapter.offer.PriceClassifyAdapter;

/**
 * 报价分类下拉框：报价的一级分类（模块 1），当前所选的一项高亮，开始时是“全部”。
 */
public class OfferClassifyPopupWindow extends EquipmentClassifyPopupWindow {
    OnOfferClassifyPopClickListener onOfferClassifyPopClickListener;

    public OfferClassifyPopupWindow(Activity context, ImageView imageView) {
        super(context, imageView, "1");
        PriceClassifyAdapter classifyAdapter = new PriceClassifyAdapter(context, mClassifyDatas);
        mClassifyLv.setAdapter(classifyAdapter);
        // The parent's adapter-level callback belongs to the replaced adapter, so
        // onMyItemClickListener is not used here. Once loaded, position 0 gives id "" and 全部.
        mClassifyLv.setOnItemClickListener((parent, view, position, id) -> {
            classifyAdapter.setSelectedPosition(position);
            classifyAdapter.notifyDataSetChanged();
            if (onOfferClassifyPopClickListener != null) {
                onOfferClassifyPopClickListener.OnOfferClassifyPopClickListener(mClassifyDatas.get(position).getId(),
                        mClassifyDatas.get(position).getCategoryName());
            }
        });
    }

    public void setOfferClassifyPopClickListener(OnOfferClassifyPopClickListener onOfferClassifyPopClickListener) {
        this.onOfferClassifyPopClickListener = onOfferClassifyPopClickListener;
    }

    //设置一个接口回调
    public interface OnOfferClassifyPopClickListener {
        void OnOfferClassifyPopClickListener(String classifyId, String name);
    }
}

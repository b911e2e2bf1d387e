/*
 * Feeds a grid with circular images, one per URL string in the list given to the constructor. The
 * list is kept by reference, so changes to it show after the grid redraws. A null list gives an
 * empty grid. Rows are built from item_imageview and recycled through a holder stored as the view
 * tag.
 */
package com.tellalin.offer.adapter.other;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.radish.framelibrary.utils.imageloader.ImageLoaderManager;
import com.tellalin.offer.R;

import java.util.List;

public class AdverteGridVieAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> mDatas;


    public AdverteGridVieAdapter(Context context, List<String> items) {
        mContext = context;
        mDatas = items;
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position index itself rather than the URL at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_imageview, parent, false);
            holder = new ViewHolder();
            holder.mShowIv = (ImageView) convertView.findViewById(R.id.item_imageview);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries its holder from its first inflation, so only the
            // image needs rebinding.
            holder = (ViewHolder) convertView.getTag();
        }
        ImageLoaderManager.loadCircleImage(mContext,mDatas.get(position),holder.mShowIv);
        return convertView;
    }

    public class ViewHolder {
        private ImageView mShowIv;
    }
}

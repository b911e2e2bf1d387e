/*
 * Supplies picked image paths to a RecyclerView and adds an "add" tile at the end while fewer than
 * the maximum are shown. setImages copies the caller's list and decides whether to append the
 * tile. Each holder draws either the add icon or the loaded image, and it remembers which value to
 * report. Clicks go to the single listener, which receives either the real index or
 * JGApplication.IMAGE_ITEM_ADD for the tile.
 */
package com.tellalin.offer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.radish.framelibrary.utils.imageloader.ImageLoaderManager;
import com.tellalin.offer.R;
import com.tellalin.offer.config.JGApplication;

import java.util.ArrayList;
import java.util.List;

public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.SelectedPicViewHolder> {
    private LayoutInflater mInflater;

    private Context mContext;
    private List<String> mData; //图片数据源
    private int maxImgCount;    //图片最大数量
    /**
     * True when the last entry of mData is the tile's placeholder rather than a real image.
     */
    private boolean isAdded;

    public ImagePickerAdapter(Context mContext, List<String> imagesList, int maxImgCount) {
        this.mContext = mContext;
        this.maxImgCount = maxImgCount;
        mInflater = LayoutInflater.from(mContext);
        setImages(imagesList);
    }

    public void setImages(List<String> imagesList) {
        // Because the list is copied, later changes to the caller's list are not seen until
        // setImages is called again. A null list makes the ArrayList constructor throw
        // NullPointerException.
        this.mData = new ArrayList<>(imagesList);
        // Example: maxImgCount 9 with 3 paths gives size 3, which is below 9. A placeholder is
        // appended, so 4 items show and the tile is at position 3. With 9 paths no tile is added.
        if (getItemCount() < maxImgCount) {
            mData.add("");//最后添加一个空项，显示添加图标
            isAdded = true;
        } else {
            isAdded = false;
        }
        notifyDataSetChanged();
    }

    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SelectedPicViewHolder holder = new SelectedPicViewHolder(mInflater.inflate(R.layout.list_item_image, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(SelectedPicViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class SelectedPicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView iv_img;

        private int clickPosition;

        public SelectedPicViewHolder(View itemView) {
            super(itemView);
            iv_img = (ImageView) itemView.findViewById(R.id.iv_img);
        }

        public void bind(int clickPosition) {
            itemView.setOnClickListener(this);
            String path = mData.get(clickPosition);
            // Only the last position is the tile, and only when isAdded is set. Without the flag,
            // a full list would lose its last image to the icon.
            if (isAdded && clickPosition == getItemCount() - 1) {
                iv_img.setImageResource(R.drawable.selector_image_add);
                this.clickPosition = JGApplication.IMAGE_ITEM_ADD;
            } else {
                ImageLoaderManager.loadImage(mContext, path, iv_img);
                this.clickPosition = clickPosition;
            }
        }

        @Override
        public void onClick(View view) {
            if (listener != null)
                listener.onItemClick(view, clickPosition);
        }
    }

    private OnRecyclerViewItemClickListener listener;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int pos);
    }
}

/*
 * Binds one AdvertisementBean to an advertisement row in the circle list: the content text, a
 * contact line, and a three-column picture grid. The constructor looks up the views and sets the
 * grid layout once. Each bind sets the texts, rebuilds the picture adapter, and installs a fresh
 * click listener on the contact line that dials the member's phone. Tapping a picture opens the
 * full-screen preview at that position.
 */
package com.tellalin.offer.adapter.circle;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.radish.framelibrary.base.BaseRecyclerViewHolder;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.utils.UiManager;
import com.tellalin.offer.R;
import com.tellalin.offer.entity.advertisement.AdvertisementBean;
import com.tellalin.offer.ui.activity.other.ImagePreActivity;
import com.tellalin.offer.utlis.CallPhoneUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class CircleAdvertisementListViewHolder extends BaseRecyclerViewHolder<AdvertisementBean>{
    //圈子列表广告内容
    private TextView mAdvertContentTv;
    //照片RecyclerView
    private RecyclerView mRecyclerViewPicture;
    //联系人
    private TextView mContactTv;



    public CircleAdvertisementListViewHolder(View itemView) {
        super(itemView);
        mAdvertContentTv = itemView.findViewById(R.id.circle_list_adverte_content_tv);
        mRecyclerViewPicture = itemView.findViewById(R.id.id_recycler_view_picture);
        mContactTv = itemView.findViewById(R.id.circle_list_adverte_contact_tv);

        // The grid is configured once, because the holder and its nested RecyclerView are reused
        // while only the adapter changes on each bind.
        GridLayoutManager layoutManager=new GridLayoutManager(itemView.getContext(),3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        if (null != mRecyclerViewPicture) {
            mRecyclerViewPicture.setLayoutManager(layoutManager);
        }
    }


    @Override
    public void setEntityView(AdvertisementBean entity) {
        LogUtils.i(entity.toString());
        /**
         * 广告内容
         */
        mAdvertContentTv.setText(entity.getContent());

        /**
         * 广告联系人/联系电话
         */
        if (StringUtils.isNotEmpty(entity.getButtonName())) {
            mContactTv.setText(entity.getButtonName());
        }else {
            mContactTv.setText(entity.getMemberName() +entity.getMemberPhone());
        }

        /**
         * 设置照片列表
         */
        setCirclePictureRecyclerAdapter(entity.getPic());

        /**
         * 联系电话
         */
        mContactTv.setOnClickListener(view -> {
            if (StringUtils.isNotEmpty(entity.getMemberPhone())){
                LogUtils.i(entity.getMemberPhone());
            }
            CallPhoneUtils.DIALPhone(itemView.getContext(),entity.getMemberPhone());

        });



    }

    /**
     * 设置照片列表
     */
    private void setCirclePictureRecyclerAdapter(String list){
        // A null pic string is treated as empty. It splits to [""], the loop removes that entry,
        // and the grid gets an empty adapter while staying visible. Otherwise a,,b becomes [a, b].
        List<String> pList = Arrays.asList((list == null ? "" : list).split(","));
        final List<String> pictureList = new ArrayList<>(pList);
        //Array转换List,可以做remove操作
        for(Iterator<String> it = pictureList.iterator(); it.hasNext();){
            String s = it.next();
            if(StringUtils.isEmpty(s)){
                it.remove();
            }
        }
        CirclePictureRecyclerAdapter adapter = new CirclePictureRecyclerAdapter(itemView.getContext(),pictureList);
        mRecyclerViewPicture.setAdapter(adapter);
        adapter.setOnItemClickListener((view, position) -> {
            Bundle bundle =new Bundle();
            bundle.putInt("imagePosition",position);
            // The cast holds because pictureList was built as an ArrayList, and position indexes
            // this same list.
            bundle.putStringArrayList("imageList",(ArrayList<String>) pictureList);
            UiManager.startActivity(itemView.getContext(), ImagePreActivity.class,bundle);

        });
    }
}

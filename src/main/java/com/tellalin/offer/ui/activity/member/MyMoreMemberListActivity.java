/*
 * Loads two member lists from the server, a plain one and a fused one, and splits each into an
 * opened list and a not-opened list, giving four list views in all. initData starts both requests
 * and then attaches one adapter to each of the four data lists. Each response later appends to
 * those same lists, reveals the matching hint labels and refreshes the adapters. The plain and
 * fused results share the two hint labels, so a label shows when either source has entries of its
 * kind. Clicks routed here, from the title's back image, close the screen.
 */
package com.tellalin.offer.ui.activity.member;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.radish.framelibrary.base.BaseApplication;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.NetUtils;
import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.utils.ToastUtil;
import com.radish.framelibrary.widget.MyListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.offer.R;
import com.tellalin.offer.adapter.member.FuseMyMoreMemberAdapter;
import com.tellalin.offer.adapter.member.MyMoreMemberAdapter;
import com.tellalin.offer.base.MyBaseActivity;
import com.tellalin.offer.config.InterfaceUrl;
import com.tellalin.offer.config.JGApplication;
import com.tellalin.offer.entity.member.FuseMyMemberBean;
import com.tellalin.offer.entity.member.FuseMyMemberListBean;
import com.tellalin.offer.entity.member.MyMemberBean;
import com.tellalin.offer.entity.member.MyMemberListBean;
import com.tellalin.offer.view.TitleBuilderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 我的会员信息
 */
public class MyMoreMemberListActivity extends MyBaseActivity implements View.OnClickListener {


    @BindView(R.id.activity_open_member_list_hint)
    TextView mOpenListHint;
    @BindView(R.id.activity_no_opening_list_hint)
    TextView mNoOpenListHint;
    @BindView(R.id.activity_open_member_list)
    MyListView mOpenList;
    private MyMoreMemberAdapter mOpenListAdapter;
    
    @BindView(R.id.activity_no_opening_list)
    MyListView mNoOpenList;
    private MyMoreMemberAdapter mNoOpenListAdapter;
    
    @BindView(R.id.activity_open_fuse_member_list)
    MyListView mFuseOpenList;
    private FuseMyMoreMemberAdapter mFuseOpenListAdapter;
    
    @BindView(R.id.activity_no_fuse_opening_list)
    MyListView mFuseNoOpenList;
    private FuseMyMoreMemberAdapter mFuseNoOpenListAdapter;
    
    /**
     * These four lists are created here and passed to the adapters in setlistItemAdapter; the
     * responses add into them and never assign new lists.
     */
    List<MyMemberBean> mOpenDataList = new ArrayList<>();
    List<MyMemberBean> mNoOpenDataList = new ArrayList<>();
    
    List<FuseMyMemberBean> mFuseOpenDataList = new ArrayList<>();
    List<FuseMyMemberBean> mFuseNoOpenDataList = new ArrayList<>();
    
    @Override
    protected void initBundle() {
        
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_my_more_member_list;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(mActivity)
                .setLeftImageRes(R.mipmap.icon_back)
                .setLeftTextOrImageListener(this)
                .setMiddleTitleText("会员信息");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

        // Both requests run asynchronously and their callbacks come later, which is why the
        // adapter refreshes in those callbacks check for null.
        getMemberList();

        getMemberFuseList();
        
        setlistItemAdapter();

    }

    /**
     * Pairs each of the four list views with its data list: the plain lists use
     * MyMoreMemberAdapter and the fused lists use FuseMyMoreMemberAdapter.
     */
    private void setlistItemAdapter() {
        mOpenListAdapter = new MyMoreMemberAdapter(this,mOpenDataList);
        mOpenList.setAdapter(mOpenListAdapter);
    
        mNoOpenListAdapter = new MyMoreMemberAdapter(this,mNoOpenDataList);
        mNoOpenList.setAdapter(mNoOpenListAdapter);
    
        // 融合会员
        mFuseOpenListAdapter = new FuseMyMoreMemberAdapter(this,mFuseOpenDataList);
        mFuseOpenList.setAdapter(mFuseOpenListAdapter);
    
        mFuseNoOpenListAdapter = new FuseMyMoreMemberAdapter(this,mFuseNoOpenDataList);
        mFuseNoOpenList.setAdapter(mFuseNoOpenListAdapter);
    }

    /**
     * Requests the plain member list with an empty parameter map, adding an Authorization header
     * when an access token exists. Without a network it only shows a toast, so the plain lists and
     * their hints stay empty.
     */
    private void getMemberList(){
        Map<String, String> parmsMap = new HashMap<>();

        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            GetBuilder getBuilder = OkHttpUtils.get();
            // The header is added only for a non-empty token, so without a token the request is
            // still sent, just with no credentials.
            if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
                getBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
            }
            getBuilder.url(InterfaceUrl.getInterfaceUrl("/mine/getMemberList"))
                    .params(parmsMap)
                    .build()
                    .execute(new StringCallback() {

                        @Override
                        public void onError(Call call, Exception e, int i) {
                            // A failed request is only logged; the lists and hints stay as they
                            // were.
                            LogUtils.i(e.toString());
                        }

                        @Override
                        public void onResponse(String s, int i) {
                            LogUtils.i("会员信息" + s);
                            
                            // Each member goes to the opened list when its status is "1" and to
                            // the not-opened list when it is "2"; any other status, null included,
                            // is dropped. Example: statuses "1", "2" and "3" give one entry in
                            // each list and discard the third. Entries are appended without
                            // clearing the lists, so a second response would add to the first.
                            List<MyMemberBean> data = JSON.parseObject(s, MyMemberListBean.class).getData();
                            if (data != null ) {
                                for(MyMemberBean bean:data){
                                    if("1".equals(bean.getOpenStatus())){
                                        mOpenDataList.add(bean);
                                    }
                                    if("2".equals(bean.getOpenStatus())){
                                        mNoOpenDataList.add(bean);
                                    }
                                }
                            }
                            
                            
                            // Hints are only ever made visible here and are never hidden again, so
                            // a label shown by one response stays up.
                            if(mOpenDataList.size()>0){
                                mOpenListHint.setVisibility(View.VISIBLE);
                            }
                            if(mNoOpenDataList.size()>0){
                                mNoOpenListHint.setVisibility(View.VISIBLE);
                            }
                            
                            // The adapter is null if this response arrives before
                            // setlistItemAdapter runs; the data list is filled either way.
                            if(mOpenListAdapter != null){
                                mOpenListAdapter.notifyDataSetChanged();
                            }
                            if(mNoOpenListAdapter != null){
                                mNoOpenListAdapter.notifyDataSetChanged();
                            }
                        }
                    });

        }

    }
    
    /**
     * Mirrors getMemberList for the fused member endpoint and fills the two fused lists by the
     * same "1"/"2" status rule.
     */
    private void getMemberFuseList(){
        Map<String, String> parmsMap = new HashMap<>();
    
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            GetBuilder getBuilder = OkHttpUtils.get();
            if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
                getBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
            }
            getBuilder.url(InterfaceUrl.getInterfaceUrl("/mine/getMemberFuseList"))
                    .params(parmsMap)
                    .build()
                    .execute(new StringCallback() {
                    
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            LogUtils.i(e.toString());
                        }
                    
                        @Override
                        public void onResponse(String s, int i) {
                            LogUtils.i("融合会员" + s);
                            
                            List<FuseMyMemberBean> data = JSON.parseObject(s, FuseMyMemberListBean.class).getData();
                            if (data != null ) {
                                for(FuseMyMemberBean bean :data){
                                    if("1".equals(bean.getOpenStatus())){
                                        mFuseOpenDataList.add(bean);
                                    }
                                    if("2".equals(bean.getOpenStatus())){
                                        mFuseNoOpenDataList.add(bean);
                                    }
                                }
                            }
                            
                            
                            // Reuses the plain lists' hint labels, so each label appears when
                            // either the plain or the fused response has members of that status.
                            if(mFuseOpenDataList.size()>0){
                                mOpenListHint.setVisibility(View.VISIBLE);
                            }
                            if(mFuseNoOpenDataList.size()>0){
                                mNoOpenListHint.setVisibility(View.VISIBLE);
                            }
                            
                            if(mFuseOpenListAdapter != null){
                                mFuseOpenListAdapter.notifyDataSetChanged();
                            }
                            if(mFuseNoOpenListAdapter != null){
                                mFuseNoOpenListAdapter.notifyDataSetChanged();
                            }
                        }
                    });
        
        }
    
    }

    @Override
    public void onClick(View v) {
        // Every click routed here finishes the activity; in this class the back image is the only
        // view given this listener.
        finish();
    }
}

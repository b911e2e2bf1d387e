/*
 * Shows and edits three privacy settings: the push-privacy consent flag and the power-permission
 * switch, both kept in SharedPreferencesHelper, and the runtime state of storage and camera
 * permissions. initView fills the labels, and onResume refreshes the permission label so that
 * returning from system settings shows the current state. Row clicks go through onViewClicked. The
 * push row opens a consent dialog that writes the flag and updates its label. The permission row
 * sends the user to system settings, either directly or after an explanation dialog.
 */
package com.tellalin.offer.ui.activity.setup;

import android.Manifest;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.radish.framelibrary.utils.NoDoubleClickUtils;
import com.radish.framelibrary.utils.permissions.Permissions;
import com.tellalin.offer.R;
import com.tellalin.offer.base.MyBaseActivity;
import com.tellalin.offer.utlis.SharedPreferencesHelper;
import com.tellalin.offer.view.TitleBuilderView;
import com.tellalin.offer.view.dialog.AuthorityDialog;
import com.tellalin.offer.view.dialog.PermissionDialog;

/**
 * 权限管理：推送隐私授权（AuthorityDialog）、存储与相机权限（PermissionDialog，去系统设置开关）、电量权限提示
 */
public class AuthorityActivity extends MyBaseActivity implements View.OnClickListener {
    @BindView(R.id.id_tv_push_authority)
    TextView mTvPushAuthority;
    @BindView(R.id.id_tv_permission)
    TextView mTvPermission;
    @BindView(R.id.id_switch_power_permission)
    Switch mSwitchPowerPermission;

    @Override
    protected int initLayout() {
        return R.layout.activity_authority;
    }

    @Override
    protected void initBundle() {
    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(this)
                .setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText("权限管理")
                .setLeftTextOrImageListener(this);
    }

    @Override
    protected void initView() {
        setAuthorityTv();
        // The switch starts from the stored value, and the checked-change listener set in
        // initListener writes each later toggle back.
        mSwitchPowerPermission.setChecked(SharedPreferencesHelper.getPowerPermission());
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        mSwitchPowerPermission.setOnCheckedChangeListener((buttonView, isChecked) ->
                SharedPreferencesHelper.savePowerPermission(isChecked));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从系统设置返回时刷新权限状态
        setPermissionTv();
    }

    private void setAuthorityTv() {
        mTvPushAuthority.setText(SharedPreferencesHelper.getAuthority() ? "已同意" : "未同意");
    }

    private boolean hasPermission() {
        // The label reads "已开启" only when Permissions.isHasPermission returns true for write
        // storage, read storage and camera taken together. Otherwise it returns false and the
        // label reads "去开启".
        return Permissions.isHasPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    private void setPermissionTv() {
        mTvPermission.setText(hasPermission() ? "已开启" : "去开启");
    }

    @OnClick({R.id.id_rl_push_authority, R.id.id_rl_permission})
    public void onViewClicked(View view) {
        // A click that NoDoubleClickUtils judges a repeat is dropped before any dialog is built,
        // so a fast double tap opens only one dialog.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.id_rl_push_authority:
                //推送隐私授权
                AuthorityDialog authorityDialog = new AuthorityDialog(mActivity);
                // Both dialog buttons save the choice, refresh the label at once and dismiss the
                // dialog. onResume does not refresh this label, so it only changes here.
                authorityDialog.setOnAuthorityClickListener(() -> {
                    SharedPreferencesHelper.saveAuthority(true);
                    setAuthorityTv();
                    authorityDialog.dismiss();
                });
                authorityDialog.setOnNoButtonClickListener(() -> {
                    SharedPreferencesHelper.saveAuthority(false);
                    setAuthorityTv();
                    authorityDialog.dismiss();
                });
                authorityDialog.show();
                break;
            case R.id.id_rl_permission:
                //存储与相机权限：已全部开启时直接去系统设置
                if (hasPermission()) {
                    Permissions.gotoPermissionSettings(mActivity);
                } else {
                    // Without the permissions an explanation dialog comes first, and its button
                    // leads to the same settings screen. onResume then updates the label when the
                    // user comes back.
                    new PermissionDialog(mActivity)
                            .setOnPermissionClickListener(() -> Permissions.gotoPermissionSettings(mActivity))
                            .show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // 标题栏返回
        finish();
    }
}

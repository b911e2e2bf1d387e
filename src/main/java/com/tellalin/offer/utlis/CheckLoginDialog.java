/*
 * Gates actions on the stored access token and on four fields of the cached user details.
 * isTheDataPerfect runs the login check first, so a signed-out user sees only the login dialog and
 * never the profile prompt.
 */
package com.tellalin.offer.utlis;

import android.app.Activity;
import android.content.Intent;

import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.utils.ToastUtil;
import com.radish.framelibrary.widget.GeneralDialog;
import com.tellalin.offer.config.JGApplication;
import com.tellalin.offer.entity.user.UserDetailsBean;
import com.tellalin.offer.ui.activity.user.LoginActivity;
import com.tellalin.offer.ui.activity.user.PersonalInfoActivity;

/**
 * 登录检查：没有登录时提示去登录；资料（姓名、身份、公司、地区）不完整时去完善资料。
 * 两个方法都只在通过时返回 true，调用方据此决定是否继续。
 */
public class CheckLoginDialog {

    /**
     * 已登录返回 true；未登录弹框询问，确定后打开登录页，返回 false
     */
    public static boolean againJudgeLogin(Activity activity) {
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            return true;
        }
        // The dialog does not block: false is returned right after show(), so callers stop here
        // and the listeners handle the user's choice.
        GeneralDialog dialog = new GeneralDialog(activity, android.R.style.Theme_InputMethod);
        dialog.setContentTxt("您还没有登录，请先登录");
        dialog.setYesTxt("去登录");
        dialog.setCureTxt("取消");
        dialog.setOnCureButtonClickListener(dialog1 -> dialog1.dismiss());
        dialog.setOnSureButtonClickListener(dialog12 -> {
            dialog12.dismiss();
            activity.startActivity(new Intent(activity, LoginActivity.class));
        });
        dialog.show();
        return false;
    }

    /**
     * 已登录且资料完整返回 true；资料不完整时直接跳转完善资料页面，返回 false
     */
    public static boolean isTheDataPerfect(Activity activity) {
        if (!againJudgeLogin(activity)) {
            return false;
        }
        UserDetailsBean bean = JGApplication.getUserTypeBean();
        // A missing cached bean or data counts as an incomplete profile, the same as an empty
        // field.
        UserDetailsBean.DataBean data = bean == null ? null : bean.getData();
        if (data != null && StringUtils.isNotEmpty(data.getName()) && StringUtils.isNotEmpty(data.getUserType())
                && StringUtils.isNotEmpty(data.getCompanyName()) && StringUtils.isNotEmpty(data.getDistrict())) {
            return true;
        }
        // No dialog is shown here: the toast and the jump to the profile screen happen at once.
        ToastUtil.showShort(activity, "请先完善个人资料");
        activity.startActivity(new Intent(activity, PersonalInfoActivity.class).putExtra("title", "完善资料"));
        return false;
    }
}

/*
 * Pairs one avatar URL string with a checked flag, and the accessors store and return each one
 * unchanged.
 */
package com.tellalin.offer.entity.mine;

/**
 * ================================================
 * Description：默认头像
 * ================================================
 */
public class DefaultAvatarBean {

    private String avatarUrl;
    /**
     * Defaults to false; the getter is getChecked rather than isChecked.
     */
    private boolean checked;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

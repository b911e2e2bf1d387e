/*
 * Binds SetUpActivity's version label, login label and recommendation switch, and wires twelve
 * views to the activity's single onViewClicked, which branches on the view id. Every lookup is
 * required and throws at construction if the layout lacks that id; the description string names
 * the field or method in that error. The switch is bound only as a field, and its click listener
 * is attached by the activity itself. unbind nulls the fields, then detaches and drops each held
 * view, and may run once.
 */
package com.tellalin.offer.ui.activity.setup;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.offer.R;

public class SetUpActivity_ViewBinding implements Unbinder {
  private SetUpActivity target;

  /**
   * Each clicked view is kept here so unbind can detach its listener after the activity's fields
   * are already null.
   */
  private View loginOutTvView;

  private View membershipServiceAgreementView;

  private View changePswView;

  private View clearCacheView;

  private View feedbackView;

  private View aboutUsView;

  private View userTermsView;

  private View qualificationPublicityView;

  private View meUpdateView;

  private View authorityView;

  private View cancellationTermsView;

  private View privacyPolicyView;

  public SetUpActivity_ViewBinding(SetUpActivity target) {
    // The lookup root is the decor view, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  public SetUpActivity_ViewBinding(final SetUpActivity target, View source) {
    this.target = target;

    View view;
    target.mVersionTv = Utils.findRequiredViewAsType(source, R.id.my_update_hint_tv, "field 'mVersionTv'", TextView.class);
    // The login label is both a field and a click target. It is found once as a plain View,
    // castView checks it is a TextView for the field, and the same View gets the listener.
    view = Utils.findRequiredView(source, R.id.my_custom_set_loginout_tv, "field 'mLoginOutTv' and method 'onViewClicked'");
    target.mLoginOutTv = Utils.castView(view, R.id.my_custom_set_loginout_tv, "field 'mLoginOutTv'", TextView.class);
    loginOutTvView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // double tap triggers one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // No click listener is set on the switch here, because its tap handling reverts and confirms
    // state in the activity.
    target.mSwitchPersonalizedRecommendation = Utils.findRequiredViewAsType(source, R.id.id_switch_personalized_recommendation, "field 'mSwitchPersonalizedRecommendation'", Switch.class);
    // Each remaining row follows one pattern: a required lookup, keeping the view for unbind, then
    // forwarding clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.fragment_my_membership_service_agreement_rl, "method 'onViewClicked'");
    membershipServiceAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_my_change_psw_rl, "method 'onViewClicked'");
    changePswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_clear_cache, "method 'onViewClicked'");
    clearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_my_feedback_rl, "method 'onViewClicked'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_my_aboutus_rl, "method 'onViewClicked'");
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_my_user_terms_rl, "method 'onViewClicked'");
    userTermsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_my_qualification_publicity_rl, "method 'onViewClicked'");
    qualificationPublicityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_me_update_rl, "method 'onViewClicked'");
    meUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_my_authority_rl, "method 'onViewClicked'");
    authorityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_cancellation_terms_rl, "method 'onViewClicked'");
    cancellationTermsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_my_privacy_policy_rl, "method 'onViewClicked'");
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SetUpActivity target = this.target;
    // Once target is null, a repeat call throws instead of dereferencing the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVersionTv = null;
    target.mLoginOutTv = null;
    target.mSwitchPersonalizedRecommendation = null;

    // Removing each listener stops the views from keeping the anonymous listeners, which hold the
    // activity, after unbind.
    loginOutTvView.setOnClickListener(null);
    loginOutTvView = null;
    membershipServiceAgreementView.setOnClickListener(null);
    membershipServiceAgreementView = null;
    changePswView.setOnClickListener(null);
    changePswView = null;
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    userTermsView.setOnClickListener(null);
    userTermsView = null;
    qualificationPublicityView.setOnClickListener(null);
    qualificationPublicityView = null;
    meUpdateView.setOnClickListener(null);
    meUpdateView = null;
    authorityView.setOnClickListener(null);
    authorityView = null;
    cancellationTermsView.setOnClickListener(null);
    cancellationTermsView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
  }
}

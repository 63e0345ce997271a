/*
 * Exposes the eight views of the score-confirm layout as non-null final fields and creates
 * instances from R.layout.fragment_score_confirm through DataBindingUtil. Every inflate overload
 * ends in one of two DataBindingUtil calls: one with the caller's parent and attach choice, one
 * with no parent. The shorter forms add the default component. bind adopts a view already inflated
 * from this layout. The protected constructor receives the views from a subclass that locates
 * them.
 */
package com.ixlalor.oa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixlalor.oa.R;

/**
 * Holder for fragment_score_confirm: one composite score: sheet title, grade, period, score and a
 * pager of its questions.
 */
public abstract class FragmentScoreConfirmBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup radIndicator;

  @NonNull
  public final TextView tvAssessmentDT;

  @NonNull
  public final TextView tvComplexRate;

  @NonNull
  public final TextView tvScoreLevel;

  @NonNull
  public final TextView tvScoreLevelFlag;

  @NonNull
  public final TextView tvScoreValue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPagerQuestion;

  /**
   * Parameters come in alphabetical order of the field names, radIndicator first and
   * viewPagerQuestion last; a subclass must pass its views in this order, because same-typed
   * TextViews swapped by mistake would still compile.
   */
  protected FragmentScoreConfirmBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RadioGroup radIndicator, TextView tvAssessmentDT,
      TextView tvComplexRate, TextView tvScoreLevel, TextView tvScoreLevelFlag,
      TextView tvScoreValue, TextView tvTitle, ViewPager viewPagerQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radIndicator = radIndicator;
    this.tvAssessmentDT = tvAssessmentDT;
    this.tvComplexRate = tvComplexRate;
    this.tvScoreLevel = tvScoreLevel;
    this.tvScoreLevelFlag = tvScoreLevelFlag;
    this.tvScoreValue = tvScoreValue;
    this.tvTitle = tvTitle;
    this.viewPagerQuestion = viewPagerQuestion;
  }

  @NonNull
  public static FragmentScoreConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentScoreConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot decides whether the inflated root is added to root; either way root, when
    // non-null, provides its layout params.
    return DataBindingUtil.<FragmentScoreConfirmBinding>inflate(inflater, R.layout.fragment_score_confirm, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentScoreConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the detached overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentScoreConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent the root's own layout params from the XML are dropped and the view is not
    // attached anywhere.
    return DataBindingUtil.<FragmentScoreConfirmBinding>inflate(inflater, R.layout.fragment_score_confirm, null, false, bindingComponent);
  }

  public static FragmentScoreConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentScoreConfirmBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id picks the binding class; view is expected to be this layout's root, which the
    // cast relies on.
    return (FragmentScoreConfirmBinding)bind(bindingComponent, view, R.layout.fragment_score_confirm);
  }
}

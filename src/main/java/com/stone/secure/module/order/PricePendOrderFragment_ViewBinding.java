/*
 * Connects a PricePendOrderFragment's fields to the views in its layout, and routes clicks on
 * three views to the fragment's single onClick. The constructor looks up every view by id and
 * assigns it to the fragment. It also keeps the three clickable views so their listeners can be
 * removed later. unbind reverses all of this exactly once.
 */
package com.stone.secure.module.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.stone.secure.R;
import com.stone.secure.view.ConditionRadioGroup;
import com.stone.secure.view.orderwidget.ProfitLossDataGroupView;
import com.stone.secure.view.orderwidget.SetDataRowView;
import com.stone.secure.view.orderwidget.TimeLimitSetDataRowView;
import com.stone.secure.view.realtime.BiggerDecimalRealTimeTextView;

public class PricePendOrderFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. That null value is what marks the binding as already cleared.
   */
  private PricePendOrderFragment target;

  /**
   * The clickable views are held here, not only on the fragment, so unbind can detach their
   * listeners.
   */
  private View viewPendType;

  private View viewSubmit;

  private View viewGoToTicket;

  public PricePendOrderFragment_ViewBinding(final PricePendOrderFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view is not of the
    // given class. The quoted field name is used in that error message.
    target.tvPendType = Utils.findRequiredViewAsType(source, R.id.tv_pendType, "field 'tvPendType'", TextView.class);
    target.typeLimitRowView = Utils.findRequiredViewAsType(source, R.id.typeLimitRowView, "field 'typeLimitRowView'", TimeLimitSetDataRowView.class);
    target.handRowView = Utils.findRequiredViewAsType(source, R.id.handRowView, "field 'handRowView'", SetDataRowView.class);
    target.tvShellPrice = Utils.findRequiredViewAsType(source, R.id.tv_shellPrice, "field 'tvShellPrice'", BiggerDecimalRealTimeTextView.class);
    target.tvBuyPrice = Utils.findRequiredViewAsType(source, R.id.tv_buyPrice, "field 'tvBuyPrice'", BiggerDecimalRealTimeTextView.class);
    target.profitLossGroupView = Utils.findRequiredViewAsType(source, R.id.profitLossGroupView, "field 'profitLossGroupView'", ProfitLossDataGroupView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.conditionRadioGroup = Utils.findRequiredViewAsType(source, R.id.conditionRadioGroup, "field 'conditionRadioGroup'", ConditionRadioGroup.class);
    target.ivTicket = Utils.findRequiredViewAsType(source, R.id.iv_ticket, "field 'ivTicket'", ImageView.class);
    target.llTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
    // Bound as a plain View with no cast, so the fragment receives it without a type check.
    target.viewStub = Utils.findRequiredView(source, R.id.view_stub, "field 'viewStub'");
    viewPendType = Utils.findRequiredView(source, R.id.rl_pendTyep, "method 'onClick'");
    // All three listeners call the same onClick, so the fragment must tell them apart by the
    // clicked view. The debouncing listener drops further clicks that arrive before the pending
    // one is handled.
    viewPendType.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewSubmit = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    viewSubmit.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewGoToTicket = Utils.findRequiredView(source, R.id.tv_go_to_ticket, "method 'onClick'");
    viewGoToTicket.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PricePendOrderFragment target = this.target;
    // Calling unbind a second time throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPendType = null;
    target.typeLimitRowView = null;
    target.handRowView = null;
    target.tvShellPrice = null;
    target.tvBuyPrice = null;
    target.profitLossGroupView = null;
    target.scroll = null;
    target.conditionRadioGroup = null;
    target.ivTicket = null;
    target.llTip = null;
    target.viewStub = null;

    // Removing the listeners stops these views from holding a reference to the fragment after
    // unbind.
    viewPendType.setOnClickListener(null);
    viewPendType = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewGoToTicket.setOnClickListener(null);
    viewGoToTicket = null;
  }
}

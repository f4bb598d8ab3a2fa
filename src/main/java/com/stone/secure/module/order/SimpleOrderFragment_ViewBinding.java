/*
 * Connects a SimpleOrderFragment's fields to the views in its layout, and sends clicks on the sell
 * row, the buy row and the submit button to the fragment's single onClick. The sell and buy rows
 * serve as both a field and a click target, so each is looked up once, cast for the field and
 * given a listener. unbind clears every field and listener and may be called only once.
 */
package com.stone.secure.module.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.stone.secure.R;
import com.stone.secure.view.HandRadioGroup;
import com.stone.secure.view.orderwidget.SetDataRowView;
import com.stone.secure.view.realtime.BiggerDecimalRealTimeTextView;

public class SimpleOrderFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind. It doubles as the guard against a second unbind.
   */
  private SimpleOrderFragment target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners.
   */
  private View viewShell;

  private View viewBuy;

  private View viewSubmit;

  public SimpleOrderFragment_ViewBinding(final SimpleOrderFragment target, View source) {
    this.target = target;

    target.tvShellPrice = Utils.findRequiredViewAsType(source, R.id.tv_shellPrice, "field 'tvShellPrice'", BiggerDecimalRealTimeTextView.class);
    target.tvBuyPrice = Utils.findRequiredViewAsType(source, R.id.tv_buyPrice, "field 'tvBuyPrice'", BiggerDecimalRealTimeTextView.class);
    target.handRadioGroup = Utils.findRequiredViewAsType(source, R.id.handRadioGroup, "field 'handRadioGroup'", HandRadioGroup.class);
    viewShell = Utils.findRequiredView(source, R.id.rl_shell, "field 'rlShell' and method 'onClick'");
    // castView reuses the view already found above and checks it is a RelativeLayout, so the field
    // and the listener refer to the same object.
    target.rlShell = Utils.castView(viewShell, R.id.rl_shell, "field 'rlShell'", RelativeLayout.class);
    // The sell row, the buy row and the submit button all call onClick, so the fragment must
    // branch on the clicked view.
    viewShell.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewBuy = Utils.findRequiredView(source, R.id.rl_buy, "field 'rlBuy' and method 'onClick'");
    target.rlBuy = Utils.castView(viewBuy, R.id.rl_buy, "field 'rlBuy'", RelativeLayout.class);
    viewBuy.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field name differs from the layout id handSetDataRowView. Renaming either one requires
    // changing this line.
    target.handRowView = Utils.findRequiredViewAsType(source, R.id.handSetDataRowView, "field 'handRowView'", SetDataRowView.class);
    target.tvBail = Utils.findRequiredViewAsType(source, R.id.tv_Bail, "field 'tvBail'", TextView.class);
    target.tv_go_to_ticket = Utils.findRequiredViewAsType(source, R.id.tv_go_to_ticket, "field 'tv_go_to_ticket'", TextView.class);
    target.tv_usableBail = Utils.findRequiredViewAsType(source, R.id.tv_usableBail, "field 'tv_usableBail'", TextView.class);
    target.iv_ticket = Utils.findRequiredViewAsType(source, R.id.iv_ticket, "field 'iv_ticket'", ImageView.class);
    target.ll_tip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'll_tip'", LinearLayout.class);
    // The submit button is only a click target, so it gets no fragment field of its own.
    viewSubmit = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    viewSubmit.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SimpleOrderFragment target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShellPrice = null;
    target.tvBuyPrice = null;
    target.handRadioGroup = null;
    target.rlShell = null;
    target.rlBuy = null;
    target.handRowView = null;
    target.tvBail = null;
    target.tv_go_to_ticket = null;
    target.tv_usableBail = null;
    target.iv_ticket = null;
    target.ll_tip = null;

    // Detaching the listeners stops the views from keeping the fragment reachable after unbind.
    viewShell.setOnClickListener(null);
    viewShell = null;
    viewBuy.setOnClickListener(null);
    viewBuy = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}

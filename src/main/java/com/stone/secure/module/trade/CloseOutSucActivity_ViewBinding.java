/*
 * Wires CloseOutSucActivity's fields and buttons in ButterKnife's manner and undoes the wiring in
 * unbind. The constructor fills five view fields on the target. It gives the three buttons
 * listeners that all call target.onClick, which tells them apart by the view's id. Each button is
 * kept in a field so that unbind can take its listener off, and unbind may run only once per
 * binding.
 */
package com.stone.secure.module.trade;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.stone.secure.R;

// Binds the close-out confirmation's views and sends its three buttons to target.onClick.
public class CloseOutSucActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private CloseOutSucActivity target;

  private View lossProfitView;
  private View checkTradeView;
  private View shareCloseView;

  public CloseOutSucActivity_ViewBinding(CloseOutSucActivity target) {
    // With no root given, the search starts at the window's decor view, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CloseOutSucActivity_ViewBinding(final CloseOutSucActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has another type,
    // so a layout change fails here at bind time.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvLoder = Utils.findRequiredViewAsType(source, R.id.tv_loder, "field 'tvLoder'", TextView.class);
    target.tv_draw_chance = Utils.findRequiredViewAsType(source, R.id.tv_draw_chance, "field 'tv_draw_chance'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.activityCloseSuccess = Utils.findRequiredViewAsType(source, R.id.activity_close_success, "field 'activityCloseSuccess'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_lossprofit, "method 'onClick'");
    lossProfitView = view;
    // ButterKnife's debouncing listener ignores clicks that come before the main thread re-enables
    // it after the previous one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_check_trade, "method 'onClick'");
    checkTradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share_close, "method 'onClick'");
    shareCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CloseOutSucActivity target = this.target;
    // A second unbind fails here instead of reaching the null fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else so that the check above catches any later call.
    this.target = null;

    target.tvTime = null;
    target.tvLoder = null;
    target.tv_draw_chance = null;
    target.tvDetail = null;
    target.activityCloseSuccess = null;

    // Removing the listeners stops the anonymous classes from keeping the target reachable through
    // the buttons.
    lossProfitView.setOnClickListener(null);
    lossProfitView = null;
    checkTradeView.setOnClickListener(null);
    checkTradeView = null;
    shareCloseView.setOnClickListener(null);
    shareCloseView = null;
  }
}

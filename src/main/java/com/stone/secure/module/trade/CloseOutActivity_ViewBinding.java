/*
 * Binds the views of a CloseOutActivity to its fields and routes clicks from seven of them to the
 * activity's single onClick(View). That method tells the clicks apart by view id. The binding
 * keeps its own references to those seven views so that unbind can remove their listeners. Each
 * lookup throws if the id is absent or the view has another type, so the layout must contain all
 * of them. unbind can run once per binding. It nulls the activity's fields first and then detaches
 * and drops the listeners.
 */
package com.stone.secure.module.trade;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.stone.secure.R;
import com.stone.secure.kchart.profit.ProfitView;
import com.stone.secure.view.DecimalEditText;

public class CloseOutActivity_ViewBinding implements Unbinder {
  private CloseOutActivity target;

  /**
   * These seven fields hold only the views that received click listeners, because unbind needs
   * them to remove those listeners.
   */
  private View handSubView;
  private View handAddView;
  private View handEmptyView;
  private View minusDeviationView;
  private View addDeviationView;
  private View btnCloseView;
  private View deviationEmptyView;

  public CloseOutActivity_ViewBinding(CloseOutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous listener below calls back into it.
   */
  public CloseOutActivity_ViewBinding(final CloseOutActivity target, View source) {
    this.target = target;

    target.tvCloseIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_close_introduce, "field 'tvCloseIntroduce'", TextView.class);
    // One local is reused for each clickable view: it is found first, then cast into its field,
    // stored, and given a listener.
    View view;
    // The message text names both the field and the click method, so a missing view is reported
    // against both bindings.
    view = Utils.findRequiredView(source, R.id.iv_minus, "field 'mIvHandSub' and method 'onClick'");
    // castView checks that the view already found is an ImageView and throws with the field name
    // if it is not.
    target.mIvHandSub = Utils.castView(view, R.id.iv_minus, "field 'mIvHandSub'", ImageView.class);
    handSubView = view;
    // The debouncing listener drops further clicks until the main thread has handled a pending
    // one; this applies across all such listeners, which blocks double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'mIvHandAdd' and method 'onClick'");
    target.mIvHandAdd = Utils.castView(view, R.id.iv_add, "field 'mIvHandAdd'", ImageView.class);
    handAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The volume and deviation edit fields take no listener and are only assigned.
    target.mEtHand = Utils.findRequiredViewAsType(source, R.id.et_volume, "field 'mEtHand'", DecimalEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_hand_empty, "field 'mTvHandEmpty' and method 'onClick'");
    target.mTvHandEmpty = Utils.castView(view, R.id.tv_hand_empty, "field 'mTvHandEmpty'", TextView.class);
    handEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtDeviration = Utils.findRequiredViewAsType(source, R.id.et_deviation, "field 'mEtDeviration'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_minus_deviation, "field 'ivMinusDeviation' and method 'onClick'");
    target.ivMinusDeviation = Utils.castView(view, R.id.iv_minus_deviation, "field 'ivMinusDeviation'", ImageView.class);
    minusDeviationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_deviation, "field 'ivAddDeviation' and method 'onClick'");
    target.ivAddDeviation = Utils.castView(view, R.id.iv_add_deviation, "field 'ivAddDeviation'", ImageView.class);
    addDeviationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_close, "field 'tvBtnClose' and method 'onClick'");
    // This view is bound as a Button, so the layout must use a Button there.
    target.tvBtnClose = Utils.castView(view, R.id.tv_btn_close, "field 'tvBtnClose'", Button.class);
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSellPrice = Utils.findRequiredViewAsType(source, R.id.tv_sell_price, "field 'tvSellPrice'", TextView.class);
    target.tvBuyPrice = Utils.findRequiredViewAsType(source, R.id.tv_buy_price, "field 'tvBuyPrice'", TextView.class);
    // The tv_stop_profit id fills the tvProfit field.
    target.tvProfit = Utils.findRequiredViewAsType(source, R.id.tv_stop_profit, "field 'tvProfit'", TextView.class);
    target.profitview = Utils.findRequiredViewAsType(source, R.id.profitview, "field 'profitview'", ProfitView.class);
    target.tvHandNum = Utils.findRequiredViewAsType(source, R.id.tv_handnumber, "field 'tvHandNum'", TextView.class);
    target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
    target.tvDeviation = Utils.findRequiredViewAsType(source, R.id.tv_deviation, "field 'tvDeviation'", TextView.class);
    // The last clickable view, and like the others it forwards to target.onClick.
    view = Utils.findRequiredView(source, R.id.tv_deviation_empty, "field 'emptyPian' and method 'onClick'");
    target.emptyPian = Utils.castView(view, R.id.tv_deviation_empty, "field 'emptyPian'", TextView.class);
    deviationEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Takes a local copy before clearing the stored target, so a second unbind throws at the null
    // check.
    CloseOutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, the ones without click listeners included.
    target.tvCloseIntroduce = null;
    target.mIvHandSub = null;
    target.mIvHandAdd = null;
    target.mEtHand = null;
    target.mTvHandEmpty = null;
    target.mEtDeviration = null;
    target.ivMinusDeviation = null;
    target.ivAddDeviation = null;
    target.tvBtnClose = null;
    target.tvSellPrice = null;
    target.tvBuyPrice = null;
    target.tvProfit = null;
    target.profitview = null;
    target.tvHandNum = null;
    target.tvPrompt = null;
    target.tvDeviation = null;
    target.emptyPian = null;

    // Removing the listeners keeps these views from holding the activity through the anonymous
    // listeners, which capture target.
    handSubView.setOnClickListener(null);
    handSubView = null;
    handAddView.setOnClickListener(null);
    handAddView = null;
    handEmptyView.setOnClickListener(null);
    handEmptyView = null;
    minusDeviationView.setOnClickListener(null);
    minusDeviationView = null;
    addDeviationView.setOnClickListener(null);
    addDeviationView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    deviationEmptyView.setOnClickListener(null);
    deviationEmptyView = null;
  }
}

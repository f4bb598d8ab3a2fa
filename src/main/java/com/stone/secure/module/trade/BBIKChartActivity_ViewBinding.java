/*
 * Binds thirteen views of a BBIKChartActivity to its fields by looking up each id in a source
 * view, and clears those fields again on unbind. The one-argument constructor passes the
 * activity's window decor view as the source, and the two-argument constructor does the lookups.
 * Each lookup throws if the id is absent or the view has another type, so the layout must contain
 * all thirteen. unbind works once per binding.
 */
package com.stone.secure.module.trade;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.stone.secure.R;
import com.stone.secure.kchart.XSBBIChartView;

public class BBIKChartActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private BBIKChartActivity target;

  public BBIKChartActivity_ViewBinding(BBIKChartActivity target) {
    // The decor view is the window's root, so ids anywhere in the activity's content layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public BBIKChartActivity_ViewBinding(BBIKChartActivity target, View source) {
    this.target = target;

    // The quoted text only names the field in the exception message when this lookup fails.
    target.varieties_tv = Utils.findRequiredViewAsType(source, R.id.varieties_tv, "field 'varieties_tv'", TextView.class);
    target.nullormore_icon = Utils.findRequiredViewAsType(source, R.id.nullormore_icon, "field 'nullormore_icon'", ImageView.class);
    target.xsbbi_tv = Utils.findRequiredViewAsType(source, R.id.xsbbi_tv, "field 'xsbbi_tv'", TextView.class);
    target.chartView = Utils.findRequiredViewAsType(source, R.id.chartview, "field 'chartView'", XSBBIChartView.class);
    target.progress_windvane = Utils.findRequiredViewAsType(source, R.id.progress_windvane, "field 'progress_windvane'", LinearLayout.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.mLlKlinePrice = Utils.findRequiredViewAsType(source, R.id.ll_kline_price, "field 'mLlKlinePrice'", LinearLayout.class);
    target.mTvKlineOpen = Utils.findRequiredViewAsType(source, R.id.tv_kline_open, "field 'mTvKlineOpen'", TextView.class);
    target.mTvKlineHigh = Utils.findRequiredViewAsType(source, R.id.tv_kline_high, "field 'mTvKlineHigh'", TextView.class);
    target.mTvKlineLow = Utils.findRequiredViewAsType(source, R.id.tv_kline_low, "field 'mTvKlineLow'", TextView.class);
    target.mTvKlineClose = Utils.findRequiredViewAsType(source, R.id.tv_kline_close, "field 'mTvKlineClose'", TextView.class);
    target.tv_conclusion = Utils.findRequiredViewAsType(source, R.id.tv_conclusion, "field 'tv_conclusion'", TextView.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local before clearing the stored one, so a second unbind hits the
    // null check and throws.
    BBIKChartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping these views after unbinding.
    target.varieties_tv = null;
    target.nullormore_icon = null;
    target.xsbbi_tv = null;
    target.chartView = null;
    target.progress_windvane = null;
    target.iv_close = null;
    target.mLlKlinePrice = null;
    target.mTvKlineOpen = null;
    target.mTvKlineHigh = null;
    target.mTvKlineLow = null;
    target.mTvKlineClose = null;
    target.tv_conclusion = null;
    target.time_tv = null;
  }
}

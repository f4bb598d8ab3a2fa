/*
 * Fills PlaceOrderSucceedActivity's tvOrderInfo and tvOrderTime with views found by id, either
 * under the window's decor view or under a given source view. findRequiredViewAsType fails if an
 * id is missing or is not a TextView.
 */
package com.stone.secure.module.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.stone.secure.R;

// Binds the order confirmation's two text views.
public class PlaceOrderSucceedActivity_ViewBinding implements Unbinder {
  private PlaceOrderSucceedActivity target;

  public PlaceOrderSucceedActivity_ViewBinding(PlaceOrderSucceedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlaceOrderSucceedActivity_ViewBinding(PlaceOrderSucceedActivity target, View source) {
    this.target = target;

    target.tvOrderInfo = Utils.findRequiredViewAsType(source, R.id.tv_order_info, "field 'tvOrderInfo'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
  }

  @Override
  public void unbind() {
    PlaceOrderSucceedActivity target = this.target;
    // unbind sets the target to null, so this check makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderInfo = null;
    target.tvOrderTime = null;
  }
}

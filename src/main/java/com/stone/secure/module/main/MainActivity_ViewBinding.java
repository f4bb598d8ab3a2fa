/*
 * Fills MainActivity's activity_main, dragFloatRCView and llVideo fields with views found by id,
 * either under the window's decor view or under a given source view. findRequiredViewAsType fails
 * if an id is missing or has the wrong type. unbind sets the fields and the target to null, so a
 * second call throws IllegalStateException.
 */
package com.stone.secure.module.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.stone.secure.R;
import com.stone.secure.view.DragFloatRCView;

// Binds MainActivity's view fields by id when constructed, and clears them again in unbind().
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // The one-argument form searches the whole window, so it needs the content view to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.activity_main = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activity_main'", RelativeLayout.class);
    target.dragFloatRCView = Utils.findRequiredViewAsType(source, R.id.viewDragFloat_RC, "field 'dragFloatRCView'", DragFloatRCView.class);
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind is detected by the null check above.
    this.target = null;

    target.activity_main = null;
    target.dragFloatRCView = null;
    target.llVideo = null;
  }
}

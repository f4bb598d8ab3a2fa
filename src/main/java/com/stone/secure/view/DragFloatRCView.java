/*
 * Floating chat button: an icon, with a badge stacked in its top end corner, that the user can
 * drag anywhere or tap. onTouchEvent sorts each gesture into a drag or a press. A drag moves the
 * view itself; a press is left to the base class, whose click reaches the listener's onClickIcon.
 * The caller sets the badge's visibility and number separately.
 */
package com.stone.secure.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

// The draggable floating chat button on the main screen, with an unread-count badge.
public class DragFloatRCView extends FrameLayout {

    public interface OnDragFloatOnclick {
        void onCancel();

        void onClickIcon();
    }

    private final TextView badge;
    private final int touchSlop;
    private OnDragFloatOnclick listener;
    /**
     * Raw screen coordinates, because setX and setY move the view during a drag and would shift
     * view-local coordinates under the finger.
     */
    private float lastX;
    private float lastY;
    /**
     * Reset on every press. Once set, move and up events are consumed here instead of reaching the
     * base class.
     */
    private boolean dragging;

    public DragFloatRCView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        ImageView icon = new ImageView(context);
        icon.setImageResource(android.R.drawable.sym_action_chat);
        icon.setBackgroundColor(0xFFFFFFFF);
        addView(icon);
        badge = new TextView(context);
        badge.setTextColor(0xFFFFFFFF);
        badge.setBackgroundColor(0xFFE53935);
        badge.setTextSize(10);
        badge.setVisibility(View.GONE);
        addView(badge, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setOnClickListener(v -> {
            if (listener != null) {
                listener.onClickIcon();
            }
        });
    }

    public void setNewVisible(boolean visible) {
        badge.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setNewMsgNum(int n) {
        badge.setText(String.valueOf(n));
    }

    public void setOnDragFloatOnclick(OnDragFloatOnclick listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - lastX;
                float dy = event.getRawY() - lastY;
                // lastX and lastY stay at the press point until a drag starts, so the distance is
                // measured from the press. With a slop of 8 px, a move of (6, 6) gives 8.49 and
                // starts a drag; (5, 5) gives 7.07 and does not.
                if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    setX(getX() + dx);
                    setY(getY() + dy);
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    // End the press without a click.
                    MotionEvent cancel = MotionEvent.obtain(event);
                    // The base class gets a cancel instead of the up, which clears its pressed
                    // state without performing the click. The copy is returned to the pool right
                    // after use.
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                }
                break;
        }
        return super.onTouchEvent(event);
    }
}

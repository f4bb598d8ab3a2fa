// Stand-in for the codbking wheel-picker library: date change callback; not the real library.
package com.codbking.widget;

import java.util.Date;

public interface OnChangeLisener {
    void onChanged(Date date);
}

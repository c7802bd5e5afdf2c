/*
 * Static helper that sets a view's tooltip text.
 */
package unnamed;

import android.view.View;

public abstract class TooltipHelper {

  public static void setTooltip(View view, CharSequence tooltipText) {
    view.setTooltipText(tooltipText);
  }
}

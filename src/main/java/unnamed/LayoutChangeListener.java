/*
 * Redraws its DisplayHolder and requests its view port only when the view's width or height
 * changes.
 */
package unnamed;

import android.view.View;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
   public final DisplayHolder owner;

   public LayoutChangeListener(DisplayHolder owner) {
      this.owner = owner;
   }

   @Override
   public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
      // Only react when the size actually changed
      if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
         DisplayHolder holder = this.owner;
         holder.redraw();
         ThreadChecks.checkMainThread();
         holder.getViewPort();
      }

   }
}

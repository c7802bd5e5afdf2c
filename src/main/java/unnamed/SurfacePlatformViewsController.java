/*
 * Flutter platform views controller that keeps platform views and their wrapper views in sparse
 * arrays keyed by view id. attachPlatformView puts a view's Android view inside a density-aware
 * PlatformViewWrapper and adds it to the host view, once per id. Accessibility bridge attach and
 * detach only set or clear the bridge on an AccessibilityEventsRelay. No view is reported as using
 * a virtual display.
 */
package unnamed;

import android.util.SparseArray;
import android.view.Surface;
import android.view.SurfaceControl;
import android.view.View;
import android.widget.FrameLayout;

import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.plugin.platform.PlatformViewRegistry;
import io.flutter.plugin.platform.PlatformViewsAccessibilityDelegate;

import java.util.ArrayList;
import java.util.HashSet;

public final class SurfacePlatformViewsController implements PlatformViewsAccessibilityDelegate {
   public PlatformViewRegistry factoryRegistry;
   public MotionEventConverter motionEventConverter;
   public HostContext context;
   public HostView hostView;
   public io.flutter.plugin.editing.TextInputPlugin textInputPlugin;
   public ViewStateRegistry registry;
   public FlutterJNI flutterJNI = null;
   public Surface currentTexture = null;
   public SurfaceControl controlTexture = null;
   public final HashSet pendingResults = new HashSet<>();
   public final DispatchCallback onFlushListener = new DispatchCallback(17, this);
   public final AccessibilityEventsRelay accessibilityDelegate = new AccessibilityEventsRelay();
   public final SparseArray platformViews = new SparseArray<>();
   public final SparseArray viewWrappers = new SparseArray<>();
   /**
    * Every transaction made by createTransaction is recorded here as well as returned.
    */
   public final ArrayList transactions = new ArrayList<>();
   public final ArrayList disposeQueue = new ArrayList<>();
   /**
    * Process-wide registry: the first controller creates it, and every later one reuses the same
    * instance.
    */
   public final ViewStateRegistry sharedRegistry;

   public SurfacePlatformViewsController() {
      if (ViewStateRegistry.instance == null) {
         ViewStateRegistry.instance = new ViewStateRegistry(11);
      }

      this.sharedRegistry = ViewStateRegistry.instance;
   }

   public final SurfaceControl.Transaction createTransaction() {
      SurfaceControl.Transaction transaction = new SurfaceControl.Transaction();
      this.transactions.add(transaction);
      return transaction;
   }

   // Wraps the platform view's Android view and adds it to the host view
   public final boolean attachPlatformView(int viewId) {
      PlatformViewEntry platformView = (PlatformViewEntry)this.platformViews.get(viewId);
      // An unknown id returns false and creates nothing.
      if (platformView == null) {
         return false;
      }

      SparseArray wrappers = this.viewWrappers;
      // An id that already has a wrapper returns true without adding it again, so repeated calls
      // leave one wrapper per id.
      if (wrappers.get(viewId) != null) {
         return true;
      }

      View view = ((FramePlatformView)platformView).view;
      if (view != null) {
         // An Android view can have only one parent, so a view that is already attached is
         // refused, not moved.
         if (view.getParent() == null) {
            HostContext hostContext = this.context;
            PlatformViewWrapper wrapper = new PlatformViewWrapper(hostContext, hostContext.getResources().getDisplayMetrics().density, this.motionEventConverter);
            wrapper.setOnDescendantFocusChangeListener(new DescendantFocusListener(this, viewId, 1));
            wrappers.put(viewId, wrapper);
            // NO_HIDE_DESCENDANTS marks both the view and all its descendants as not important for
            // accessibility.
            view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
            wrapper.addView(view);
            this.hostView.addView(wrapper);
            return true;
         }

         Checks.error("The Android view returned from PlatformView#getView() was already added to a parent view.");
         return false;
      }

      Checks.error("PlatformView#getView() returned null, but an Android view reference was expected.");
      return false;
   }

   @Override
   public final void attachAccessibilityBridge(io.flutter.view.AccessibilityBridge bridge) {
      this.accessibilityDelegate.bridge = bridge;
   }

   @Override
   public final boolean usesVirtualDisplay(int viewId) {
      // Returning false for every id states that no view here is drawn through a virtual display.
      return false;
   }

   @Override
   public final FrameLayout getPlatformViewById(int viewId) {
      PlatformViewEntry platformView = (PlatformViewEntry)this.platformViews.get(viewId);
      if (platformView == null) {
         return null;
      }

      // Returns the platform view's own view, not its wrapper, and null for an unknown id.
      return ((FramePlatformView)platformView).view;
   }

   @Override
   public final void detachAccessibilityBridge() {
      this.accessibilityDelegate.bridge = null;
   }
}

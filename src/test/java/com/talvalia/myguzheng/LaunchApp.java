/*
 * Asks the package manager for the launch intent, builds that activity under Robolectric, and
 * prints its title and a tree of the views that are shown, with ids, texts and loaded WebView
 * URLs. If the latest dialog is showing, its window is printed the same way.
 */
package com.talvalia.myguzheng;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app without a device: launches the manifest's LAUNCHER activity under Robolectric and
 * prints the visible views and the dialog that is showing. Not a *Test, so `mvn test` skips it. Run:
 *   mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

  @Test
  public void launch() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    // asSubclass throws ClassCastException if the launcher class is not an Activity.
    Class<? extends Activity> cls =
        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
    System.out.println("\n=== " + cls.getName() + "  title=\"" + activity.getTitle() + "\"");
    dump(activity.getWindow().getDecorView(), "  ");
    Dialog dialog = ShadowDialog.getLatestDialog();
    // The latest dialog may already be dismissed, so it is printed only while showing.
    if (dialog != null && dialog.isShowing()) {
      System.out.println("=== dialog");
      dump(dialog.getWindow().getDecorView(), "  ");
    }
  }

  private static void dump(View v, String indent) {
    // isShown is false when this view or any ancestor is not visible, so hidden subtrees are
    // skipped entirely.
    if (!v.isShown()) return;
    String id = v.getId() == View.NO_ID ? "" : " #" + idName(v);
    String text = v instanceof TextView ? "  \"" + ((TextView) v).getText() + "\""
        : v instanceof WebView ? "  url=" + shadowOf((WebView) v).getLastLoadedUrl() : "";
    System.out.println(indent + v.getClass().getSimpleName() + id + text);
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      // Each level of depth adds two spaces to the indent.
      for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
    }
  }

  private static String idName(View v) {
    try {
      // Ids without a resource entry make this throw Resources.NotFoundException, a
      // RuntimeException; such ids are printed in hex instead.
      return v.getResources().getResourceEntryName(v.getId());
    } catch (RuntimeException e) {
      return Integer.toHexString(v.getId());
    }
  }
}

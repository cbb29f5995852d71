/*
 * Reads the app's label, version name and icon from the package manager for the given context.
 */
package com.talvalia.myguzheng;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * 应用名称、版本号、图标
 */
public class AppUtils {

    public static String getAppName(Context context) {
        return context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString();
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A package that cannot be found gives an empty version name instead of an exception.
            return "";
        }
    }

    /**
     * 图标画到 Bitmap 上（自适应图标不是 BitmapDrawable）
     */
    public static Bitmap getBitmap(Context context) {
        Drawable icon = context.getPackageManager().getApplicationIcon(context.getApplicationInfo());
        // Uses the icon's intrinsic pixel size; createBitmap rejects a width or height of -1 from
        // a drawable with no intrinsic size.
        Bitmap bitmap = Bitmap.createBitmap(icon.getIntrinsicWidth(), icon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A new drawable's bounds are empty, so without this draw() paints nothing.
        icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        icon.draw(canvas);
        return bitmap;
    }
}

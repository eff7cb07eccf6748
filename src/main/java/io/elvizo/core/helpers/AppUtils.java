/*
 * Stateless static helpers used across the screens. Several read app-wide objects from ApiClient:
 * context for resources and flags, and viewFactory for theme colours and the image layout. Those
 * helpers work only once ApiClient has been set up. The date helpers multiply by 1000 to turn
 * seconds into the milliseconds that Date and DateUtils take.
 */
package io.elvizo.core.helpers;

import android.animation.Animator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import io.elvizo.core.api.ApiClient;
import io.elvizo.core.api.models.Post;
import io.elvizo.core.views.themes.ThemeColorMap;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Small helpers shared by the screens: units, dates, colours, keyboard, sharing and images.
 * Post and comment times are in seconds since the epoch.
 */
public final class AppUtils {

    private AppUtils() {
    }

    public static int dpToPx(Context context, int dp) {
        // applyDimension scales by the display density and Math.round picks the nearest pixel. At
        // density 2.625, 16 dp gives 42 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    /**
     * The date in the user's short date format.
     */
    public static String formatDate(Context context, Long time) {
        // time is a boxed Long, so a null value throws NullPointerException on unboxing.
        return DateFormat.getDateFormat(context).format(new Date(time * 1000));
    }

    public static String formatDate(Long time, String pattern) {
        // pattern uses SimpleDateFormat syntax in the device's default locale. A new formatter is
        // built on every call, so no instance is shared between threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time * 1000));
    }

    /**
     * The time relative to now, such as "5 minutes ago".
     */
    public static String formatTime(Context context, Long time) {
        // The minimum resolution is one minute, so a difference of under a minute is not reported
        // in seconds.
        return DateUtils.getRelativeTimeSpanString(time * 1000, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString();
    }

    /**
     * Mixes two colours: ratio 0 gives the first, 1 the second.
     */
    public static int blendColors(int color1, int color2, float ratio) {
        // Each channel is interpolated separately. Blending 0xFF000000 and 0xFFFFFFFF at 0.5 gives
        // alpha 255 and red, green and blue of round(127.5) = 128.
        float inverse = 1f - ratio;
        return Color.argb(
                Math.round(Color.alpha(color1) * inverse + Color.alpha(color2) * ratio),
                Math.round(Color.red(color1) * inverse + Color.red(color2) * ratio),
                Math.round(Color.green(color1) * inverse + Color.green(color2) * ratio),
                Math.round(Color.blue(color1) * inverse + Color.blue(color2) * ratio));
    }

    public static int getThemeColor(ThemeColorMap.ThemeColorKey key) {
        return ApiClient.viewFactory.getColors().get(key);
    }

    public static void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token ties the request to the view's window. Flag 0 hides the keyboard
        // however it was opened.
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Offers the post's link through the system chooser.
     */
    public static void sharePost(Context context, Post post) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, post.title);
        intent.putExtra(Intent.EXTRA_TEXT, post.shareUrl);
        // The post title serves as both the share subject and the chooser's title; the shared text
        // is only shareUrl.
        context.startActivity(Intent.createChooser(intent, post.title));
    }

    public static boolean isDebug() {
        // True when the installed build has the debuggable flag set.
        return (ApiClient.context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isNumeric(String text) {
        // matches needs the whole string to be digits, so "" and "12a" give false, and null gives
        // false instead of throwing. Here \d means ASCII 0 to 9.
        return text != null && text.matches("\\d+");
    }

    public static boolean isTablet() {
        // The masked size class is compared as an ordered number, so large and xlarge screens both
        // count as tablets.
        return (ApiClient.context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static int generateViewId() {
        // Delegates to the platform, which hands out a fresh id on each call.
        return View.generateViewId();
    }

    /**
     * Shows an image full screen in the theme's image viewer.
     */
    public static void showImage(Activity activity, String url) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(ApiClient.viewFactory.createImageLayout(url));
        dialog.show();
    }

    /**
     * Crops an app icon to a circle.
     */
    public static Bitmap processIcon(Bitmap bitmap) {
        // The shorter side sets the size, and the shader starts at the bitmap's origin. A 200x100
        // bitmap gives a 100x100 circle cut from its leftmost 100 columns.
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(result).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return result;
    }

    /**
     * Shows a count with grouping, such as 12,345; a missing count shows 0.
     */
    public static void setCount(Integer count, TextView view) {
        // Grouping follows the default locale, so the separator depends on the device.
        view.setText(NumberFormat.getIntegerInstance().format(count == null ? 0 : count));
    }

    /**
     * Empty bodies for all four callbacks, so a subclass overrides only the ones it needs.
     */
    public static class SimpleAnimatorListener implements Animator.AnimatorListener {
        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    }
}

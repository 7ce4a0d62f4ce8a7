/*
 * Static helpers for photo capture: they read and write user settings through MaterialPreferences,
 * turn the stored date into a digit image stamped onto photos, size images from screen width and
 * device memory, keep a list of recent photo names, and build Glide request options once and reuse
 * them. The date path runs getYear, getCurrentMonth and getCurrentDay into getDateFormat, whose
 * digits createDateBitmap draws from asset images before drawWatermark scales the result and
 * places it by picture rotation. All fields are static, so every caller shares the same recent
 * list and cached option objects.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;

import com.camerafilter.analogfilter.canoncam.R;
import com.yarolegovich.mp.io.MaterialPreferences;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

public class CameraHelper {
    /**
     * Names of recent photo files, oldest first; updateRecentItem moves a name to the end, so the
     * last entry is the newest.
     */
    public static ArrayList<String> recentItems = new ArrayList<>();
    public static ImageEditState imageEditState;
    /**
     * Built on the first call to getLightOptions and returned as is afterwards; originOptions
     * below works the same way through getOriginOptions.
     */
    public static RequestOptions lightOptions;
    public static RequestOptions originOptions;
    public static Bitmap watermarkBitmap;

    /**
     * Any error while checking counts as having no recent items.
     */
    public static boolean hasRecentItems() {
        try {
            ensureRecentItems();
            return recentItems.size() > 0;
        } catch (Throwable e) {
            return false;
        }
    }

    public static void saveYearFormat(Context context, String yearFormat) {
        MaterialPreferences.getStorageModule(context).saveString(context.getResources().getString(R.string.pkey_year_format), yearFormat);
    }

    /**
     * The year is stored as a string; a missing value or one that fails to parse gives 1998.
     */
    public static int getYear(Context context) {
        try {
            return Integer.parseInt(MaterialPreferences.getStorageModule(context).getString(context.getResources().getString(R.string.pkey_year_format), "1998"));
        } catch (Throwable ex) {
            return 1998;
        }
    }

    /**
     * The month is stored 0-based, as Calendar.MONTH is, and getDateFormat and formatDate add 1
     * before printing it.
     */
    public static void saveCurrentMonth(Context context, int month) {
        MaterialPreferences.getStorageModule(context).saveInt("current_month", month);
    }

    public static void saveCurrentDay(Context context, int day) {
        MaterialPreferences.getStorageModule(context).saveInt("current_day", day);
    }

    public static int getCurrentMonth(Context context) {
        // Calendar's MONTH is zero-based. The default is this month, 0..11.
        int thisMonth = Calendar.getInstance().get(Calendar.MONTH);
        return MaterialPreferences.getStorageModule(context).getInt("current_month", thisMonth);
    }

    public static int getCurrentDay(Context context) {
        // DAY_OF_MONTH is 1..31. The default is today.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        return MaterialPreferences.getStorageModule(context).getInt("current_day", today);
    }

    public static String getDateFormat(Context context) {
        // The stored pattern uses uppercase YY, MM and DD tokens; "none" in any case returns an
        // empty string, which drawWatermark takes as nothing to draw.
        String dateFormat = MaterialPreferences.getStorageModule(context).getString(context.getResources().getString(R.string.pkey_date_format), context.getResources().getString(R.string.date_default));
        if (dateFormat.equalsIgnoreCase("none")) {
            dateFormat = "";
        } else {
            // Worked trace for the short year: 2005 / 100 = 20, times 100 = 2000, 2005 % 2000 = 5,
            // which the YY branch pads to "05".
            int year = CameraHelper.getYear(context);
            // two-digit year, e.g. 1998 -> 98
            int shortYear = year % ((year / 100) * 100);
            // The stored month is 0..11, so a stored 2 prints as "03".
            int month = 1 + CameraHelper.getCurrentMonth(context);
            int currentDay = CameraHelper.getCurrentDay(context);
            if (dateFormat.contains("YY")) {
                String yearText = String.valueOf(shortYear);
                if (shortYear < 10) {
                    yearText = "0" + yearText;
                }
                // String.replace swaps every occurrence of the token, not only the first.
                dateFormat = dateFormat.replace("YY", yearText);
            }
            if (dateFormat.contains("MM")) {
                String monthText = String.valueOf(month);
                if (month < 10) {
                    monthText = "0" + monthText;
                }
                dateFormat = dateFormat.replace("MM", monthText);
            }
            if (dateFormat.contains("DD")) {
                String dayText = String.valueOf(currentDay);
                if (currentDay < 10) {
                    dayText = "0" + dayText;
                }
                dateFormat = dateFormat.replace("DD", dayText);
            }
        }
        return dateFormat;
    }

    /**
     * Uses the device clock instead of stored values and writes the full four-digit year; month
     * and day below 10 get a leading zero, e.g. month 3 becomes "03". Tokens here are lowercase,
     * unlike the uppercase ones in getDateFormat.
     */
    public static String formatCurrentDate(String pattern) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        String formatted = pattern.replace("yyyy", String.valueOf(year));
        if (month < 10) {
            formatted = formatted.replace("mm", String.format("0%d", month));
        } else {
            formatted = formatted.replace("mm", String.valueOf(month));
        }
        return day < 10 ? formatted.replace("dd", String.format("0%d", day)) : formatted.replace("dd", String.valueOf(day));
    }

    /**
     * Like formatCurrentDate, but uses the stored year and day. The "yyyy" token receives only the
     * two-digit year, e.g. 1998 becomes "98" and 2005 becomes "05".
     */
    public static String formatDate(Context context, String pattern) {
        int year = CameraHelper.getYear(context);
        int shortYear = year % ((year / 100) * 100);
        int currentMonth = 1 + CameraHelper.getCurrentMonth(context);
        int currentDay = CameraHelper.getCurrentDay(context);
        String formatted = pattern.replace("yyyy", shortYear < 10 ? String.format("0%d", shortYear) : String.valueOf(shortYear));
        if (currentMonth < 10) {
            formatted = formatted.replace("mm", String.format("0%d", currentMonth));
        } else {
            formatted = formatted.replace("mm", String.valueOf(currentMonth));
        }
        if (currentDay < 10) {
            return formatted.replace("dd", String.format("0%d", currentDay));
        }
        return formatted.replace("dd", String.valueOf(currentDay));
    }

    /**
     * Like the other boolean settings below, an unset value falls back to the default passed here,
     * true in this case.
     */
    public static boolean isMirrorCamera(Context context) {
        return MaterialPreferences.getStorageModule(context).getBoolean(context.getResources().getString(R.string.pkey_mirrorcamera), true);
    }

    public static int getSelfTimer(Context context) {
        // Stored as a string; if it fails to parse, the trace is printed and 0 is returned.
        String seconds = MaterialPreferences.getStorageModule(context).getString(context.getResources().getString(R.string.pkey_Self_timer), "0");
        try {
            return Integer.parseInt(seconds);
        } catch (Throwable e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Rotation stored as a string with its default taken from resources; any failure, including a
     * value that is not a number, gives 0. getFrontPictureRotation does the same with the
     * front-camera keys.
     */
    public static int getBackPictureRotation(Context context) {
        try {
            String rotation = MaterialPreferences.getStorageModule(context).getString(context.getResources().getString(R.string.pkey_backcamera_picturerotation), context.getResources().getString(R.string.pkey_backcamera_picturerotation_default));
            return Integer.parseInt(rotation);
        } catch (Throwable e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static int getFrontPictureRotation(Context context) {
        try {
            String rotation = MaterialPreferences.getStorageModule(context).getString(context.getResources().getString(R.string.pkey_frontcamera_picturerotation), context.getResources().getString(R.string.pkey_frontcamera_picturerotation_default));
            return Integer.parseInt(rotation);
        } catch (Throwable e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Returns a new bitmap whose width and height are swapped for 90 or 270 degrees; the true flag
     * filters pixels while rotating.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Draws the date stamp onto the given bitmap in place and returns that same bitmap. The
     * rotation is in degrees; only 90, 180 and 270 get their own layout, and any other value uses
     * the 0-degree layout.
     */
    public static Bitmap drawWatermark(Context context, Bitmap bitmap, int rotation) {
        String dateFormat = getDateFormat(context);
        // With an empty format the bitmap is returned untouched.
        if (!(dateFormat == null || dateFormat.equalsIgnoreCase(""))) {
            // Drawing in place needs a mutable bitmap, since an Android Canvas cannot be built on
            // an immutable one.
            Canvas canvas = new Canvas(bitmap);
            Bitmap rotateBitmap = CameraHelper.rotateBitmap(createDateBitmap(context, dateFormat), rotation);
            // The default sizes come from the photo height: a 3% margin, a stamp 3% tall and a
            // width that keeps the stamp's aspect ratio. For a 3000x4000 photo and a 744x120
            // stamp, height = 120, width = 744, defaultLeft = 3000 - 744 - 60 = 2196 and top =
            // 4000 - 120 - 120 = 3760.
            float left = bitmap.getHeight() * 0.03f;
            float height = bitmap.getHeight() * 0.03f;
            float width = rotateBitmap.getWidth() * height / rotateBitmap.getHeight();
            float defaultLeft = bitmap.getWidth() - width - left / 2.0f;
            float top = bitmap.getHeight() - height - left;
            // place the date stamp in a corner that matches the picture rotation
            if (rotation == 90) {
                left = bitmap.getWidth() * 0.03f;
                width = bitmap.getWidth() * 0.03f;
                height = width / ((float) rotateBitmap.getWidth() / rotateBitmap.getHeight());
                top = bitmap.getHeight() - height - left;
            } else if (rotation == 180) {
                // Left keeps 3% of the height and top takes the same value, which puts the stamp
                // top-left at the height-based size.
                top = left;
            } else if (rotation == 270) {
                // At 270 the width-based sizing is used again, with left against the right edge
                // less half the margin, which puts the stamp top-right.
                top = bitmap.getWidth() * 0.03f;
                width = bitmap.getWidth() * 0.03f;
                height = width / ((float) rotateBitmap.getWidth() / rotateBitmap.getHeight());
                left = bitmap.getWidth() - width - top / 2.0f;
            } else {
                // Any other rotation puts the stamp bottom-right.
                left = defaultLeft;
            }
            // The whole stamp is scaled into the target rectangle, whose float bounds are cut down
            // to ints.
            canvas.drawBitmap(rotateBitmap, new Rect(0, 0, rotateBitmap.getWidth(), rotateBitmap.getHeight()), new Rect((int) left, (int) top, (int) (left + width), (int) (top + height)), new Paint());
        }
        return bitmap;
    }

    /**
     * Each character gets a 93-pixel slot in a bitmap 120 pixels high. Digits fill their slot from
     * an asset, while any other character moves on by only 46, so text with separators leaves
     * transparent space at the right; "98.03" makes a 465-pixel-wide bitmap whose drawn content
     * ends at 4 * 93 + 46 = 418.
     */
    public static Bitmap createDateBitmap(Context context, String dateText) {
        int length = dateText.length();
        Bitmap createBitmap = Bitmap.createBitmap(93 * length, 120, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        Paint paint = new Paint();
        int x = 0;
        for (int index = 0; index < length; index++) {
            int digit;
            try {
                // Parsing one character tells digits from separators: a non-digit throws, its
                // trace is printed and the digit becomes -1.
                digit = Integer.parseInt(String.valueOf(dateText.charAt(index)));
            } catch (Throwable e) {
                e.printStackTrace();
                digit = -1;
            }
            // digits are drawn from assets, other characters leave a half-width gap
            if (digit >= 0) {
                canvas.drawBitmap(AssetUtils.getBitmap("datestr/" + digit + "ditial.png"), x, 0.0f, paint);
                x += 93;
            } else {
                x += 46;
            }
        }
        return createBitmap;
    }

    /**
     * Returns total RAM in GiB, or -1 when /proc/meminfo cannot be read.
     */
    public static float getTotalMemory(Context context) {
        float totalGiB;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            // totalMem is in bytes, and dividing by 2^30 gives GiB, e.g. 3221225472 bytes gives
            // 3.0.
            totalGiB = memoryInfo.totalMem / 1.07374182E9f;
        } else {
            try {
                FileReader fileReader = new FileReader("/proc/meminfo");
                BufferedReader bufferedReader = new BufferedReader(fileReader, 8192);
                String readLine = bufferedReader.readLine();
                // The first line holds a label, a value and a unit, so split[1] is the value in
                // kB, and dividing it by 1048576 (2^20) gives GiB.
                String[] split = readLine.split("\\s+");
                for (String field : split) {
                    // Logs each field, using the whole line as the log tag.
                    Log.i(readLine, field + "\t");
                }
                totalGiB = Integer.parseInt(split[1]) / 1048576.0f;
                bufferedReader.close();
            } catch (IOException ex) {
                totalGiB = -1.0f;
            }
        }
        return totalGiB;
    }

    public static int getImageSize(Context context) {
        int memoryCap;
        // The cast means context must be an Activity.
        int imageSize = DisplayUtils.getDisplayMetrics((Activity) context).widthPixels;
        float totalMemory = getTotalMemory(context);
        // More memory allows a larger cap; a failed reading of -1 falls into the lowest tier,
        // 1000.
        if (totalMemory < 1.0f) {
            memoryCap = 1000;
        } else if (totalMemory < 1.6f) {
            memoryCap = 1500;
        } else if (totalMemory < 2.9f) {
            memoryCap = 2500;
        } else {
            memoryCap = 3500;
        }
        // Twice the screen width, capped by the tier: a width of 1080 gives 2160, and with 2.0 GiB
        // the 2500 cap leaves 2160.
        imageSize = Math.min(memoryCap, (int) (imageSize * 2.0f));
        // Only a "Low" quality setting halves the size, giving 1080 in that example; any other
        // value, including the default "Medium", keeps it.
        return MaterialPreferences.getStorageModule(context).getString(context.getResources().getString(R.string.pkey_imagequilty), "Medium").equalsIgnoreCase("Low") ? imageSize / 2 : imageSize;
    }

    public static boolean isCameraSound(Context context) {
        return MaterialPreferences.getStorageModule(context).getBoolean(context.getResources().getString(R.string.pkey_camerasound), true);
    }

    public static boolean isAutoSaveAlbum(Context context) {
        return MaterialPreferences.getStorageModule(context).getBoolean(context.getResources().getString(R.string.pkey_autosavealbum), true);
    }

    /**
     * Moves fullName to the end of the list when add is true, and removes it when add is false.
     * Matching ignores case, and only the newest duplicate is removed. Errors are swallowed.
     */
    public static void updateRecentItem(PhotoFile canonPhotoFile, boolean add) {
        try {
            ensureRecentItems();
            String fullName = canonPhotoFile.getFullName();
            for (int index = recentItems.size() - 1; index >= 0; index--) {
                if (recentItems.get(index).equalsIgnoreCase(fullName)) {
                    recentItems.remove(index);
                    break;
                }
            }
            if (add) {
                recentItems.add(fullName);
            }
        } catch (Throwable e) {

        }
    }

    /**
     * recentItems starts non-null but is public and can be set to null, so the methods here call
     * this before using the list.
     */
    public static void ensureRecentItems() {
        if (recentItems == null) {
            recentItems = new ArrayList<>();
        }
    }


    public static String getLastRecentItem() {
        try {
            ensureRecentItems();
            // An empty list gives "", the same result as any error.
            if (!hasRecentItems()) {
                return "";
            }
            return recentItems.get(recentItems.size() - 1);
        } catch (Throwable e) {
            return "";
        }

    }

    /**
     * Built once and cached. Later calls ignore memoryCache and f and return the first instance.
     */
    public static RequestOptions getLightOptions(boolean memoryCache, float f) {
        if (lightOptions != null) {
            return lightOptions;
        }
        lightOptions = new RequestOptions().priority(Priority.NORMAL);
        // skipMemoryCache takes the opposite of memoryCache, and RESOURCE keeps the decoded and
        // transformed result on disk.
        lightOptions = lightOptions.skipMemoryCache(!memoryCache);
        lightOptions = lightOptions.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        return lightOptions;
    }

    public static RequestOptions getOriginOptions() {
        if (originOptions != null) {
            return originOptions;
        }
        // The same drawable serves as placeholder and error image, and these loads get high
        // priority.
        originOptions = new RequestOptions().placeholder(R.drawable.lorigin).error(R.drawable.lorigin).priority(Priority.HIGH);
        // DATA caches the source data before decoding, not the transformed result.
        originOptions = originOptions.diskCacheStrategy(DiskCacheStrategy.DATA);
        return originOptions;
    }

    public static boolean isAutoLightLeak(Context context) {
        return MaterialPreferences.getStorageModule(context).getBoolean(context.getResources().getString(R.string.pkey_autolightleak), true);
    }

    public static boolean isAutoDust(Context context) {
        return MaterialPreferences.getStorageModule(context).getBoolean(context.getResources().getString(R.string.pkey_autodust), false);
    }

    public static boolean isAutoVignette(Context context) {
        return MaterialPreferences.getStorageModule(context).getBoolean(context.getResources().getString(R.string.pkey_autovignette), true);
    }

    public static boolean isAutoMask(Context context) {
        return MaterialPreferences.getStorageModule(context).getBoolean(context.getResources().getString(R.string.pkey_automask), false);
    }
}

/*
 * Unlike the library's MaterialShowcaseView, which is a FrameLayout view, this stub is a plain
 * class holding only resetSingleUse.
 */
package uk.co.deanwild.materialshowcaseview;

import android.content.Context;

/**
 * Stand-in for the MaterialShowcaseView library, which no registry here serves: only the one call
 * the app makes. A single-use showcase remembers in preferences, under its id, that it was shown;
 * resetting the id clears that flag, so the showcase shows again.
 */
public class MaterialShowcaseView {

    static final String prefsName = "showcase_single_use";

    public static void resetSingleUse(Context context, String showcaseId) {
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().remove(showcaseId).apply();
    }
}

package uk.co.deanwild.materialshowcaseview;

import android.content.Context;

/**
 * Stand-in for the MaterialShowcaseView library, which no registry here serves: only the one call
 * the app makes. A showcase shown once under an id remembers that in preferences; resetting the id
 * clears the flag, so the showcase shows again.
 */
public class MaterialShowcaseView {

    static final String prefsName = "material_showcaseview_prefs";
    static final String shownPrefix = "status_";

    public static void resetSingleUse(Context context, String showcaseId) {
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().remove(shownPrefix + showcaseId).apply();
    }
}

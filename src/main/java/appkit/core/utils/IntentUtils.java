/*
 * Thin wrappers over startActivity: one passes a ready intent through, the other builds an
 * explicit intent for a screen class. Neither adds flags or catches exceptions.
 */
package appkit.core.utils;

import android.content.Context;
import android.content.Intent;

public final class IntentUtils {
    private IntentUtils() {
    }

    public static void startIntent(Context context, Intent intent) {
        context.startActivity(intent);
    }

    public static void openScreen(Context context, Class<?> screen) {
        context.startActivity(new Intent(context, screen));
    }
}

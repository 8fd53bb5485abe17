/*
 * Each accessor reads one key of the ids object through AdFlags.id, so it returns "" until
 * ConfigLoader has applied a config with that key, and the current value afterwards.
 */
package d.c.b.j;

import appkit.core.config.flags.AdFlags;

/** Ad unit ids of the loaded remote config. */
public final class e_2 {
    private e_2() {
    }

    /** AdMob banner. */
    public static String a() {
        return AdFlags.id("admob_banner");
    }

    /** AdMob native. */
    public static String c() {
        return AdFlags.id("admob_native");
    }

    /** Facebook native banner. */
    public static String f() {
        return AdFlags.id("fb_native_banner");
    }

    /** Facebook native. */
    public static String g() {
        return AdFlags.id("fb_native");
    }
}

/*
 * Holds the C2D_MESSAGE permission name, built from this package's name, as a compile-time string
 * constant.
 */
package torberio.haki.kingkongsmasher;

public final class Manifest
{
    public static final class permission
    {
        @java.lang.SuppressWarnings("all")
        public static final java.lang.String C2D_MESSAGE="torberio.haki.kingkongsmasher.permission.C2D_MESSAGE";
    }
}

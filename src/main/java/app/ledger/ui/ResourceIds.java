/*
 * Holds int resource identifiers as public compile-time constants, so other Java code can refer to
 * these resources by field name instead of by raw number.
 */
package app.ledger.ui;

/**
 * 供 Java 代码引用的资源 ID
 */
public final class ResourceIds {
    public static final int keyboard_number = 0x7f110000;

    public static final int provider_paths = 0x7f110001;
    public static final int standalone_badge = 0x7f110002;
    public static final int standalone_badge_gravity_bottom_end = 0x7f110003;
    public static final int standalone_badge_gravity_bottom_start = 0x7f110004;
    public static final int standalone_badge_gravity_top_start = 0x7f110005;
    public static final int standalone_badge_offset = 0x7f110006;
}

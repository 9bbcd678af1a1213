/*
 * Holds a label, icon resource id and value, each starting empty or zero.
 */
package app.trend.percentage.model;

public class TrendItemFields {
    public String label = "";
    public int iconRes = 0;
    public float value = 0;
}

package app.trend.percentage.model;

/**
 * One adapter row; value is divided by the total for the bar.
 */
public class TrendItem {
    public String title = "";
    public int iconRes = 0;
    public float value = 0;
}

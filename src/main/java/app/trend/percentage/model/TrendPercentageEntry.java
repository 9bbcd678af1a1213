package app.trend.percentage.model;

/**
 * A month (1..12) with its expense and income; all start at zero.
 */
public class TrendPercentageEntry {
    public int month = 0;
    public float expense = 0;
    public float income = 0;
}

package app.trend.percentage.model;

/**
 * A month (1..12) and its amount; fields start at zero.
 */
public class TrendEntry {
    public int month = 0;
    public float amount = 0;
}

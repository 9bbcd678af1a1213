package app.trend.percentage.model;

/**
 * Same as TrendPercentageEntry without value; fields start at zero.
 */
public class TrendEntry {
    public int rank = 0;
    public float score = 0;
}

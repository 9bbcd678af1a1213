package app.trend.percentage.model;

/**
 * Plain mutable holder; rank, score and value all start at zero.
 */
public class TrendPercentageEntry {
    public int rank = 0;
    public float score = 0;
    public float value = 0;
}

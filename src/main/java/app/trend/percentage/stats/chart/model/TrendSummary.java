package app.trend.percentage.stats.chart.model;

/**
 * The income pie's row: a TrendHeader of its own class, so the adapter gives it its own binder.
 */
public class TrendSummary extends TrendHeader {
}

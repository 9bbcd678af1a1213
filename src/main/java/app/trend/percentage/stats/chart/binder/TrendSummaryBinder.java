package app.trend.percentage.stats.chart.binder;

import app.trend.percentage.stats.chart.model.TrendSummary;

/**
 * The income pie: drawn as the expense pie is.
 */
public class TrendSummaryBinder extends TrendHeaderBinder<TrendSummary> {
}

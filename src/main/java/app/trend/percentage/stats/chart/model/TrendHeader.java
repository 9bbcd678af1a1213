/*
 * Pairs a numeric title, starting at zero, with an initially empty list of trend items.
 */
package app.trend.percentage.stats.chart.model;

import java.util.ArrayList;
import java.util.List;

import app.trend.percentage.model.TrendItem;

public class TrendHeader {
    public float title = 0;
    public List<TrendItem> items = new ArrayList<>();

    public TrendHeader() {
    }
}

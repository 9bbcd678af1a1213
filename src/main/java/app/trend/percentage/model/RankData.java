/*
 * Holds a float total alongside a list of trend items, initially empty.
 */
package app.trend.percentage.model;

import java.util.ArrayList;
import java.util.List;

public class RankData {
    public float total = 0;
    public List<TrendItem> items = new ArrayList<>();

    public RankData() {
    }
}

/*
 * Pairs a float total with trend items for one RankAdapter row.
 */
package app.trend.percentage.model;

import java.util.ArrayList;
import java.util.List;

public class Category {
    public float total = 0;
    public List<TrendItem> items = new ArrayList<>();

    public Category() {
    }


}

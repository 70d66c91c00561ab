// Stand-in for LitePal's ClusterQuery (org.litepal.crud): a query under a where condition.
package org.litepal.crud;

import java.util.List;

/**
 * This stub has no select, order, limit or offset, which LitePal's ClusterQuery offers.
 */
public class ClusterQuery {

    private final String[] conditions;

    ClusterQuery(String[] conditions) {
        this.conditions = conditions;
    }

    /**
     * Matching rows in the order they were saved.
     */
    public <T> List<T> find(Class<T> modelClass) {
        return find(modelClass, false);
    }

    /**
     * With isEager, single DataSupport fields are loaded too.
     */
    public <T> List<T> find(Class<T> modelClass, boolean isEager) {
        return DataSupport.query(modelClass, conditions, "id", null, isEager);
    }

    public <T> T findLast(Class<T> modelClass) {
        return findLast(modelClass, false);
    }

    public <T> T findLast(Class<T> modelClass, boolean isEager) {
        List<T> found = DataSupport.query(modelClass, conditions, "id DESC", "1", isEager);
        return found.isEmpty() ? null : found.get(0);
    }
}

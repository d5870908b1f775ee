/*
 * Orders two Selection.Entry objects by a fixed sequence of field comparisons built with
 * ComparisonBuilder, ending with quality.
 */
package o;

import java.util.Comparator;

public final class EntryComparator implements Comparator
{
    @Override
    public final int compare(final Object o, final Object o2) {
        final Selection.Entry entry = (Selection.Entry)o;
        final Selection.Entry entry2 = (Selection.Entry)o2;
        // The rank fields are compared in this order, and only preferenceRank uses
        // compareDescending.
        final ComparisonBuilder chain = ComparisonBuilder.start().compare(entry.primaryRank, entry2.primaryRank).compareDescending(entry.preferenceRank, entry2.preferenceRank).compare(entry.matchRank, entry2.matchRank).compare(entry.roleRank, entry2.roleRank).compare(entry.flagRank, entry2.flagRank).compare(entry.typeRank, entry2.typeRank);
        final int orderIndex = entry.orderIndex;
        final int orderIndex2 = entry2.orderIndex;
        final OrderRule orderRule = DefaultOrder.INSTANCE.asRule();
        // orderIndex values are boxed so they can be compared with the OrderRule from DefaultOrder
        // rather than by natural int order.
        final ComparisonBuilder chain2 = chain.compare(java.lang.Integer.valueOf(orderIndex), java.lang.Integer.valueOf(orderIndex2), orderRule).compare(entry.withinLimits, entry2.withinLimits).compare(entry.eligible, entry2.eligible);
        // Quality only counts when the first entry is both within limits and eligible.
        return (entry.withinLimits && entry.eligible ? chain2.compareDescending(entry.quality, entry2.quality) : chain2).result();
    }
}

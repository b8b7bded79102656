/*
 * Orders elements in one of two ways, fixed by the constructor's mode: mode 0 compares
 * ReportDetail objects by rank, and any other mode compares Pair objects by their String keys.
 */
package app.matcher;

import app.util.lazy.Pair;

import java.util.Comparator;

import comparison.ComparisonUtils;

public final class KeyComparator implements Comparator {
    public KeyComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object left, Object right) {
        // Elements must be of the type this mode casts to, or compare throws ClassCastException.
        switch (this.mode) {
            case 0:
                // Descending by rank
                int rightRank = ((ReportDetail) right).rank;
                int leftRank = ((ReportDetail) left).rank;
                // The arguments are swapped, so a rank of 5 sorts before a rank of 2.
                return ComparisonUtils.compareValues(rightRank, leftRank);
            default:
                Pair leftPair = (Pair) left;
                Pair rightPair = (Pair) right;
                Object leftKey = leftPair.key;
                String str = (String) leftKey;
                Object rightKey = rightPair.key;
                // Keys go in natural order, giving ascending key order.
                return ComparisonUtils.compareValues(str, (String) rightKey);
        }
    }

    public final int mode;
}

package app.ui.screens;

/**
 * Slots 0 and 1 are written directly, so the table assumes the enum has at least two constants in
 * that order.
 */
public abstract class DeletedStatusSwitchMap {
    public static final int[] $SwitchMap$app$ui$screens$DeletionStatus;

    static {
        int[] map = new int[DeletionStatus.values().length];
        // slots are written by fixed ordinal; the constant read only loads the enum class
        try {
            // This read only makes sure the enum class loads; the value is not used.
            DeletionStatus status = DeletionStatus.DELETED;
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            DeletionStatus status = DeletionStatus.DELETED;
            map[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$screens$DeletionStatus = map;
    }
}

/*
 * Maps SyncStatus ordinals to case numbers for a switch that distinguishes only SYNCING (1) and
 * FAILED (2). Every other status keeps 0 and falls to the default branch.
 */
package app.ui.screens;

import com.calvatix.shared.models.SyncStatus;

public abstract class SyncStatusSwitchMap {
    public static final int[] $SwitchMap$com$calvatix$shared$models$SyncStatus;

    static {
        int[] map = new int[SyncStatus.values().length];
        try {
            map[SyncStatus.SYNCING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[SyncStatus.FAILED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$calvatix$shared$models$SyncStatus = map;
    }
}

/*
 * Builds two lookup tables that map the ordinal of a ModerationStatus or a SyncStatus to a case
 * number from 1 to 4, for switch statements on those enums.
 */
package app.ui.screens;

import com.calvatix.shared.models.ModerationStatus;
import com.calvatix.shared.models.SyncStatus;

public abstract class StatusSwitchMaps {
    public static final int[] $SwitchMap$com$calvatix$shared$models$ModerationStatus;
    public static final int[] $SwitchMap$com$calvatix$shared$models$SyncStatus;

    static {
        // The array is sized from values(), so any constant not listed keeps 0. Zero matches no
        // case number and falls to a switch's default.
        int[] moderationMap = new int[ModerationStatus.values().length];
        // Each entry sits in its own try. If a constant is missing from the enum at run time, the
        // NoSuchFieldError is swallowed and only that slot stays 0.
        try {
            moderationMap[ModerationStatus.PENDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            moderationMap[ModerationStatus.APPROVED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            moderationMap[ModerationStatus.REJECTED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            moderationMap[ModerationStatus.FLAGGED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$calvatix$shared$models$ModerationStatus = moderationMap;
        int[] syncMap = new int[SyncStatus.values().length];
        try {
            syncMap[SyncStatus.PENDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            syncMap[SyncStatus.SYNCING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            syncMap[SyncStatus.SYNCED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            syncMap[SyncStatus.FAILED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$calvatix$shared$models$SyncStatus = syncMap;
    }
}

/*
 * Runs a sync block on the cache of the holder's SyncStore.
 */
package app.race.sync

object RaceSyncJob {
    suspend operator fun invoke(scope: SyncHolder, block: SyncBlock) { DiskCacheManager.execute((scope.store as SyncStore).cache, block) }
}

package semaphore

/** Creates a new segment for [SemaphoreSegments.createSegment]. */
// 作用：定义 SemaphoreSegmentCreator，为 SemaphoreSegments.createSegment 创建新段。
object SemaphoreSegmentCreator : (Long, SemaphoreSegment?) -> SemaphoreSegment {
    /**
     * Every new segment starts with the third constructor argument at zero, linked after prev.
     */
    override fun invoke(
        id: Long,
        prev: SemaphoreSegment?
        // 作用：为 SemaphoreSegments.createSegment 创建新段。
    ) = SemaphoreSegment(id, prev, 0)
}

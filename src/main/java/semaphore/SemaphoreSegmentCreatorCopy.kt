package semaphore

// 作用：定义 SemaphoreSegmentCreatorCopy，用于创建新的 SemaphoreSegment 实例。
// 接受两个参数：id（段的唯一标识符）和 prev（前一个段的引用）。
// 返回一个新的 SemaphoreSegment 实例。
object SemaphoreSegmentCreatorCopy : (Long, SemaphoreSegment?) -> SemaphoreSegment {
    /**
     * Same construction as SemaphoreSegmentCreator: zero third argument, linked after prev.
     */
    override fun invoke(
        id: Long,
        prev: SemaphoreSegment?
    ) = SemaphoreSegment(id, prev, 0)
}

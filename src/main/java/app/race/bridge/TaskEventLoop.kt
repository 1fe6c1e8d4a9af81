package app.race.bridge

import app.race.bridge.a0_2
import app.race.bridge.g0_2
import app.race.bridge.o0_2
import app.race.bridge.v_2
import w1.b_2

internal abstract class TaskEventLoop() : v_2() {
    private var refCount = 0L
    private var hasNonDaemon = false
    private var queue: b_2? = null

    /**
     * Runs the next task waiting in the queue, if there is one.
     *
     * @returns `true` if a task was run, `false` if there was none.
     */
    @Suppress("UNCHECKED_CAST")
    fun processNextTask(): Boolean {
        // first check if there is a queue at all
        val queue = this.queue ?: return false
        // Head equals tail only when the queue is empty. A full queue is grown during dispatch
        // before that can happen.
        val head = queue.a
        val tail = queue.b
        var task: Any? = null
        if (head != tail) {
            val elements = queue.c as Array<Any?>
            task = elements[head]
            // Clearing the slot releases the queue's reference to the task being run.
            elements[head] = null
            // Masking with size minus one wraps the index, so the array size must stay a power of
            // two. It starts at 4 and only doubles.
            queue.a = (head + 1) and (elements.size - 1)
            if (task == null) {
                throw NullPointerException("null cannot be cast to non-null type T of kotlinx.coroutines.internal.ArrayQueue")
            }
        }
        val next = task as g0_2? ?: return false
        next.run()
        return true
    }

    abstract val thread: Thread

    abstract val nextTime: Long

    @Suppress("UNCHECKED_CAST")
    fun dispatchTask(task: g0_2) {
        // create the queue on first use, then append the task at its tail
        val queue = this.queue ?: b_2(4).also { this.queue = it }
        val elements = queue.c as Array<Any?>
        val tail = queue.b
        elements[tail] = task
        val next = (tail + 1) and (elements.size - 1)
        queue.b = next
        val head = queue.a
        if (next == head) {
            // full: double the storage and lay the elements out again starting at the head
            val size = elements.size
            val newElements = arrayOfNulls<Any>(size shl 1)
            // Unrolls the wrapped queue. With size 4 and head 2, slots 2..3 move to 0..1 and slots
            // 0..1 move to 2..3, leaving head 0 and tail 4.
            elements.copyInto(newElements, startIndex = head)
            val current = queue.c as Array<Any?>
            val currentHead = queue.a
            current.copyInto(newElements, current.size - currentHead, endIndex = currentHead)
            queue.c = newElements
            queue.a = 0
            queue.b = size
        }
    }

    fun incrementUseCount(unconfined: Boolean) {
        // Unconfined uses count in the upper 32 bits (one adds 4294967296), so a single Long keeps
        // both tallies apart.
        refCount += if (unconfined) 1L shl 32 else 1
        if (!unconfined) hasNonDaemon = true
    }

    fun decrementUseCount(unconfined: Boolean) {
        refCount -= if (unconfined) 1L shl 32 else 1
        if (refCount <= 0) {
            // Shutdown happens only if a non-unconfined use has been counted at some point.
            if (hasNonDaemon) shutdown()
        }
    }

    abstract fun shutdown()

    open fun scheduleResumeAfterDelay(timeMillis: Long, continuation: o0_2) {
        a0_2.U.M0(timeMillis, continuation)
    }
}

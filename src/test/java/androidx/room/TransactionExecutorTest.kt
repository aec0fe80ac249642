/*
 * Checks that TransactionExecutor hands tasks to its wrapped executor one at a time and in
 * submission order, and that it moves on to the next task even when one throws.
 */
package androidx.room

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class TransactionExecutorTest {
    // The wrapped executor only holds what it is handed, so the test runs each task itself.
    private val handedOn = ArrayDeque<Runnable>()
    private val executor = TransactionExecutor { handedOn.addLast(it) }

    @Test
    fun runsTasksInSubmissionOrderOneAtATime() {
        val ran = mutableListOf<Int>()
        for (n in 1..3) executor.execute { ran.add(n) }
        while (handedOn.isNotEmpty()) {
            // The next task is handed on only after the current one has run, so exactly one waits
            // here at each step.
            assertEquals(1, handedOn.size)
            handedOn.removeFirst().run()
        }
        assertEquals(listOf(1, 2, 3), ran)
    }

    @Test
    fun throwingTaskHandsOverAndNullTaskQueuesNothing() {
        val ran = mutableListOf<String>()
        executor.execute { throw IllegalStateException("task failed") }
        executor.execute { ran.add("next") }
        // The failure reaches the caller, yet the next task is still handed on.
        assertThrows(IllegalStateException::class.java) { handedOn.removeFirst().run() }
        handedOn.removeFirst().run()
        assertEquals(listOf("next"), ran)

        // A null task fails at once and leaves both queues empty.
        assertThrows(NullPointerException::class.java) { executor.execute(null) }
        assertTrue(executor.tasks.isEmpty() && handedOn.isEmpty())
    }
}

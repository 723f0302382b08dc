/*
 * Builds Rhino contexts that put three limits on scripts. A class shutter rejects any Java class
 * assignable to one in a fixed list, and an instruction observer stops evaluation once a
 * per-context instruction count or elapsed time passes the factory's limits. makeContext installs
 * the shutter and observer threshold on each new SafeContext. doTopCall resets that context's
 * start time and counter at every top-level call. observeInstructionCount adds up the reported
 * counts and throws IllegalStateException when a limit is crossed.
 */
package com.melrinia.cashdesk.android.core.beans.template

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.FileReader
import java.io.FileWriter
import java.io.RandomAccessFile
import java.lang.reflect.AccessibleObject
import java.lang.reflect.Proxy

import org.mozilla.javascript.Callable
import org.mozilla.javascript.ClassShutter
import org.mozilla.javascript.Context
import org.mozilla.javascript.ContextFactory
import org.mozilla.javascript.Scriptable

class SafeContextFactory : ContextFactory() {
    /**
     * Subclasses and implementers of these types are rejected too, because the shutter tests
     * isAssignableFrom against each entry.
     */
    private val classBlackList: Set<Class<*>> = setOf(
        Class::class.java,
        ClassLoader::class.java,
        File::class.java,
        FileInputStream::class.java,
        FileOutputStream::class.java,
        FileReader::class.java,
        FileWriter::class.java,
        RandomAccessFile::class.java,
        Process::class.java,
        ProcessBuilder::class.java,
        AccessibleObject::class.java,
        Proxy::class.java,
        Runtime::class.java,
        System::class.java
    )

    /**
     * Zero or less disables the instruction limit.
     */
    var maxInstructionsCount: Int = 0
    /**
     * The time limit is in milliseconds per top-level call, and null disables it.
     */
    var maxEvaluationTime: Long? = null

    override fun doTopCall(callable: Callable, cx: Context, scope: Scriptable, thisObj: Scriptable, args: Array<out Any>): Any {
        cx as SafeContext

        // The counters are reset here, so each top-level call from the host gets the full
        // instruction and time budget.
        cx.startTime = System.currentTimeMillis()
        cx.instructionCount = 0

        return super.doTopCall(callable, cx, scope, thisObj, args)
    }

    override fun makeContext(): Context {
        val cx = SafeContext(this)
        // Scripts may not reach any class assignable to a blacklisted one
        cx.setClassShutter(ClassShutter { s ->
            val c = try {
                // The requested name is resolved through this class's loader so the blacklist can
                // be checked against the real Class. An unknown name fails with a RuntimeException
                // instead of being allowed.
                SafeContextFactory::class.java.classLoader.loadClass(s)
            }
            catch (e: ClassNotFoundException) {
                throw RuntimeException(e)
            }

            classBlackList.none { it.isAssignableFrom(c) }
        })

        // Rhino reports instruction counts to observeInstructionCount about every 1000
        // instructions, and only in interpreted mode (optimization level -1, which TemplateEngine
        // sets). Both limits are therefore checked only at that granularity.
        cx.setInstructionObserverThreshold(1000)
        return cx
    }

    override fun observeInstructionCount(cx: Context, instructionCount: Int) {
        cx as SafeContext

        cx.instructionCount += instructionCount

        // With TemplateEngine's limit of 1000000 and batches of about 1000, the script stops at
        // the first report that pushes the total past 1000000, roughly the 1001st report.
        if (maxInstructionsCount > 0 && cx.instructionCount > maxInstructionsCount) {
            throw IllegalStateException("Script instruction limit exceeded")
        }

        // Elapsed time is measured from the startTime set in doTopCall and is checked only at
        // these reports.
        maxEvaluationTime?.let { limit ->
            if (System.currentTimeMillis() - cx.startTime > limit) {
                throw IllegalStateException("Script evaluation time limit exceeded")
            }
        }
    }

    /**
     * Holds per-context counters that the factory reads and resets. The casts in doTopCall and
     * observeInstructionCount assume every context comes from makeContext.
     */
    class SafeContext(safeContextFactory: SafeContextFactory) : Context(safeContextFactory) {
        var startTime: Long = 0L
        var instructionCount: Int = 0
    }
}

/*
 * Runs a receipt template as JavaScript in a Rhino context limited by SafeContextFactory and
 * returns the lines the script printed. Each evaluation creates its own TemplatePrinterHelper and
 * exposes the helper's annotated methods as global functions that call into it. It then converts
 * the given entities into JavaScript objects through Gson JSON and evaluates the script. It exits
 * the context before building the line list. Errors from variable conversion or from the script go
 * to onError instead of propagating, and the lines printed before the failure are still returned.
 */
package com.melrinia.cashdesk.android.core.beans.template

import com.melrinia.cashdesk.android.core.beans.Line
import com.melrinia.cashdesk.android.core.beans.ReceiptTemplatePicture
import com.melrinia.cashdesk.android.db.entity.OrganizationEntity
import com.melrinia.cashdesk.android.db.entity.OrganizationsMemberEntity
import com.melrinia.cashdesk.android.db.entity.TradeObjectEntity
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import org.apache.commons.lang3.ArrayUtils
import org.mozilla.javascript.Context
import org.mozilla.javascript.NativeJavaMethod
import org.mozilla.javascript.NativeJavaObject
import org.mozilla.javascript.RhinoException
import org.mozilla.javascript.Scriptable
import org.mozilla.javascript.ScriptableObject
import org.mozilla.javascript.Undefined
import org.mozilla.javascript.json.JsonParser

object TemplateEngine {
    /**
     * Pretty printing only changes whitespace in the intermediate JSON that toJson parses back.
     * Gson's defaults leave out null fields, so those fields are undefined in the script.
     */
    private val templateGson: Gson = GsonBuilder().setPrettyPrinting().create()

    /**
     * This overload has no globals and a no-op onError, so script errors are dropped silently and
     * the partial output is returned.
     */
    @JvmStatic
    fun eval(template: String, pictures: List<ReceiptTemplatePicture>?): List<Line> =
        evaluate(template, pictures, emptyMap()) {}

    /**
     * Evaluates a receipt header or footer template with the organization, the trade object and
     * the cashier (organization member) available to the script as the globals organization,
     * tradeObject and member (their fields as JSON objects). Script errors are reported through
     * onError as "line:column message"; the lines printed before the error are kept.
     */
    @JvmStatic
    fun eval(
        template: String,
        pictures: List<ReceiptTemplatePicture>?,
        organization: OrganizationEntity,
        tradeObject: TradeObjectEntity?,
        member: OrganizationsMemberEntity,
        onError: (String) -> Unit,
    ): List<Line> = evaluate(
        template,
        pictures,
        mapOf("organization" to organization, "tradeObject" to tradeObject, "member" to member),
        onError
    )

    private fun evaluate(
        template: String,
        pictures: List<ReceiptTemplatePicture>?,
        variables: Map<String, Any?>,
        onError: (String) -> Unit,
    ): List<Line> {
        val printer = TemplatePrinterHelper()
        pictures?.let { printer.setPictures(it) }

        // A new factory and helper are made for every call, so limits, counters and printed lines
        // are never shared between evaluations.
        val safeContextFactory = SafeContextFactory()
        safeContextFactory.maxInstructionsCount = 1000000
        safeContextFactory.maxEvaluationTime = 1000

        val cx: Context = safeContextFactory.enterContext()
        // Interpreted mode is required for Rhino to invoke the instruction observer that enforces
        // both limits.
        cx.optimizationLevel = -1
        cx.languageVersion = Context.VERSION_ES6

        // The scope holds the standard JavaScript objects without Rhino's Java package globals, so
        // scripts reach Java only through the functions registered below.
        val scope: ScriptableObject = cx.initSafeStandardObjects()

        // The wrapper lets every registered function run against this single helper instance.
        val printerObject = NativeJavaObject(scope, printer, null)

        // Class.methods lists only public methods. Each annotated one becomes a global named after
        // it, such as text(...) or setSize(...).
        for (method in TemplatePrinterHelper::class.java.methods) {
            if (method.isAnnotationPresent(TemplateMethod::class.java)) {
                ScriptableObject.putProperty(
                    scope, method.name, object : NativeJavaMethod(method, method.name) {
                        override fun call(cx: Context, scope: Scriptable, thisObj: Scriptable, args: Array<out Any?>): Any {

                            // A script value of undefined becomes null so that it fits the
                            // helper's nullable parameters.
                            var normalizedArgs = args.map { if (it == Undefined.instance) null else it }.toTypedArray()

                            // Pad missing arguments with nulls or drop extra ones to match the Java signature
                            val diff = method.parameterTypes.size - normalizedArgs.size
                            // For example, text("x") against two parameters gives diff 1 and the
                            // arguments ["x", null], while lr(1, 2, 3) gives diff -1 and the
                            // arguments [1, 2].
                            normalizedArgs = when {
                                diff > 0 -> ArrayUtils.addAll(normalizedArgs, *arrayOfNulls<Any>(diff))
                                diff < 0 -> ArrayUtils.subarray(normalizedArgs, 0, method.parameterTypes.size)
                                else -> normalizedArgs
                            }

                            // The script's own this is ignored and printerObject is passed
                            // instead, so the call always reaches the helper.
                            return super.call(cx, scope, printerObject, normalizedArgs)
                        }
                    }
                )
            }
        }

        try {
            for ((name, value) in variables) {
                // A null value, such as a missing tradeObject, is stored as null. Every other
                // value is turned into JSON text and parsed into JavaScript objects and arrays.
                ScriptableObject.putProperty(scope, name, value?.let { toJson(cx, scope, it) })
            }
            // The source name and a starting line of 1 make RhinoException line numbers match the
            // template's own lines.
            cx.evaluateString(scope, template, "<>", 1, null)
        } catch (e: RhinoException) {
            // The message takes the form "line:column details", for example "3:5 " followed by
            // Rhino's detail text.
            onError("${e.lineNumber()}:${e.columnNumber()} ${e.details()}")
        } catch (e: Exception) {
            // Any other exception reports only its message, or its string form when the message is
            // null.
            onError(e.message ?: e.toString())
        } finally {
            // This pairs with enterContext on the current thread and runs even when evaluation
            // fails.
            Context.exit()
        }

        // The result holds every line added before any error, in call order.
        return printer.build()
    }

    /**
     * The value is serialized to JSON text and parsed back by Rhino's JsonParser into native
     * script objects.
     */
    private fun toJson(cx: Context, scope: Scriptable, value: Any?): Any =
        JsonParser(cx, scope).parseValue(templateGson.toJson(value))
}

/*
 * Finds a scale driver through java.util.ServiceLoader by its artifact id, connects it with
 * settings for that id, and checks that requestWeight hands FixedWeightScale's set weight to its
 * callback.
 */
package com.melrinia.cashdesk.android.shtrich

import org.robolectric.RuntimeEnvironment
import com.melrinia.cashdesk.android.core.scale.ScaleInterface
import com.melrinia.cashdesk.android.core.scale.ScaleSettings
import com.melrinia.cashdesk.stubs.devices.FixedWeightScale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.ServiceLoader

/** Scales found as a plugin answer the weight through the Shtrih scales protocol. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // App compiles once its Hilt component does
class ScaleWeightTest {

    @Test
    fun pluginScalesAnswerTheWeightOnThePan() {
        // first throws NoSuchElementException if no loaded driver has this artifact id.
        val scales = ServiceLoader.load(ScaleInterface::class.java)
            .first { it.driverInfo().artifactId == FixedWeightScale.ARTIFACT_ID }
        scales.connect(RuntimeEnvironment.getApplication(), ScaleSettings(FixedWeightScale.ARTIFACT_ID, "1:1"))
        FixedWeightScale.weight = 1.2345
        var answered: Double? = null
        scales.requestWeight { answered = it }
        // The callback is read as soon as requestWeight returns, so if it has not run by then,
        // answered is still null and the !! throws.
        assertEquals(1.2345, answered!!, 1e-9)
    }
}

/*
 * An event tagged FAILURE that holds the thrown exception.
 */
package library.entities

import library.SocketEventTypeEnum
import okhttp3.Response

/**
 * The response is only a constructor parameter and is never stored.
 */
class SocketFailureEvent(
    val exception: Throwable, response: Response
) : SocketEvent(SocketEventTypeEnum.FAILURE) {
    /**
     * Only the exception message is printed, which may be null.
     */
    override fun toString(): String {
        return "SocketFailureEvent{exception=${exception.message}}"
    }
}

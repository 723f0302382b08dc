/*
 * An event tagged OPEN that keeps the socket and the response it opened with.
 */
package library.entities

import library.SocketEventTypeEnum
import okhttp3.Response
import okhttp3.WebSocket

/**
 * Unlike the failure event, this event stores the response as a property.
 */
class SocketOpenEvent(
    val webSocket: WebSocket, val response: Response
) : SocketEvent(SocketEventTypeEnum.OPEN) {

    /**
     * The output depends on the toString of WebSocket and Response.
     */
    override fun toString(): String {
        return "SocketOpenEvent{" +
                "webSocket=" + webSocket +
                ", response=" + response +
                '}'
    }
}

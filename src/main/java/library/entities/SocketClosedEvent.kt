/*
 * An event tagged CLOSED that carries the code and reason given when the socket closed.
 */
package library.entities

import library.SocketEventTypeEnum

class SocketClosedEvent(
    val code: Int, val reason: String
) : SocketEvent(SocketEventTypeEnum.CLOSED) {

    /**
     * The reason is printed in single quotes.
     */
    override fun toString(): String {
        return "SocketClosedEvent{" +
                "code=" + code +
                ", reason='" + reason + '\'' +
                '}'
    }
}

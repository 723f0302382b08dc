/*
 * An event tagged CLOSING that carries the code and reason given when closing begins.
 */
package library.entities

import library.SocketEventTypeEnum

class SocketClosingEvent(
    val code: Int, val reason: String
) : SocketEvent(SocketEventTypeEnum.CLOSING) {

    /**
     * The reason is printed in single quotes.
     */
    override fun toString(): String {
        return "SocketClosingEvent{" +
                "code=" + code +
                ", reason='" + reason + '\'' +
                '}'
    }
}

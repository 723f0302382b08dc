/*
 * A base event whose only state is its type tag, which subclasses set through the constructor.
 */
package library.entities

import library.SocketEventTypeEnum

open class SocketEvent(
    val type: SocketEventTypeEnum
) {
    override fun toString(): String {
        return "SocketEvent{type=$type}"
    }
}

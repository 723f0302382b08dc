/*
 * An event tagged MESSAGE that holds either a text or a binary payload.
 */
package library.entities

import library.SocketEventTypeEnum
import okio.ByteString

/**
 * Each constructor sets exactly one of text and bytes and leaves the other null, so readers must
 * check which one is present.
 */
class SocketMessageEvent : SocketEvent {
    val text: String?
    val bytes: ByteString?

    constructor(message: String) : super(SocketEventTypeEnum.MESSAGE) {
        this.text = message
        this.bytes = null
    }

    constructor(bytes: ByteString) : super(SocketEventTypeEnum.MESSAGE) {
        this.text = null
        this.bytes = bytes
    }

    /**
     * The absent field prints as null, with a text-less event showing text='null'.
     */
    override fun toString(): String {
        return "SocketMessageEvent{" +
                "text='" + text + '\'' +
                ", bytes=" + bytes +
                '}'
    }
}

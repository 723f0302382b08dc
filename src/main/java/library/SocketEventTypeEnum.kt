package library

/**
 * The kind of a web-socket event: the connection opened, a message arrived, the peer started
 * closing, the connection closed, or it failed.
 */
enum class SocketEventTypeEnum {
    OPEN,
    MESSAGE,
    CLOSING,
    CLOSED,
    FAILURE
}

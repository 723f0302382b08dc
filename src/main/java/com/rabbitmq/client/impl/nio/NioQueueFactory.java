/*
 * Empty interface in the NIO package that declares no methods or constants.
 */
package com.rabbitmq.client.impl.nio;

public abstract interface NioQueueFactory
{
}

/*
 * An event object that carries one fixed string message.
 */
package cn.torrabex.utils;

/**
 * EventBus 消息
 */
public class MessageEvent {
    public final String message;

    public MessageEvent(String message) {
        this.message = message;
    }
}

/*
 * Callback interface with one method, invoked to signal a change.
 */
package cn.torrabex.utils;

public interface FlowNotification {
    void onChange();
}

/*
 * Declares a class that has no members or behaviour.
 */
package cn.torrabex.service;

public class MyService {
}

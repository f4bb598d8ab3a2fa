/*
 * Empty marker class: it has no fields, so the event carries no data.
 */
package com.stone.secure.event;

public class RCMessageEvent {
}

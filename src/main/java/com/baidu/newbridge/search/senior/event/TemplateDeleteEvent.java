package com.baidu.newbridge.search.senior.event;

/**
 * Posted on the EventBus after a saved senior search template was deleted.
 */
public class TemplateDeleteEvent {
}

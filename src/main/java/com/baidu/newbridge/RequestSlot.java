package com.baidu.newbridge;

/**
 * Holder for one request item together with an integer priority.
 */
public interface RequestSlot {
   RequestItem<?> getRequest();

   void setRequest(RequestItem<?> request);

   void setPriority(int priority);

   int getPriority();
}

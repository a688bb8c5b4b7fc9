/*
 * Sends runtime diagnostics and serialized event or flow records to an IUbcLogStore service, which
 * is looked up once when the singleton in YalogManagerSingle is built. Each saveRuntimeLog*
 * overload fills a YalogData with whatever identifiers it has and passes it to
 * saveRuntimeLog(YalogData, RunTime). That method builds a JSON object with from, type, an
 * optional value and an "ext" object of the non-empty fields. saveUbcToYalog serializes a producer
 * with JsonWriter, then hands the text to quality statistics and three store callbacks. When the
 * service lookup returns null, every send path returns without doing anything.
 */
package com.baidu.ubc;

import android.text.TextUtils;
import android.util.JsonWriter;

import com.baidu.pyramid.runtime.service.ServiceManager;
import com.baidu.ubc.constants.EnumConstants;
import com.baidu.ubc.upload.ILogJsonProducer;
import com.baidu.ubc.utils.Closeables;

import java.io.ByteArrayOutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class YalogHelper {
   /**
    * May be null when no service is registered. Every sending method checks getLogManager() before
    * using it.
    */
   public IUbcLogStore mLogManager;

   private YalogHelper() {
      this.mLogManager = (IUbcLogStore)ServiceManager.getService(IUbcLogStore.SERVICE_REFERENCE);
   }

   /**
    * Parts that are null or empty are skipped, so ("f1", "3", null) gives "f1_3" and ("f1", "",
    * "x") gives "f1_x". A null base is appended as the text "null".
    */
   public static String generateIdentifier(String base, String first, String second) {
      StringBuilder builder = new StringBuilder();
      builder.append(base);
      if(!TextUtils.isEmpty(first)) {
         builder.append("_");
         builder.append(first);
      }

      if(!TextUtils.isEmpty(second)) {
         builder.append("_");
         builder.append(second);
      }

      return builder.toString();
   }

   /**
    * The first call triggers class initialization of YalogManagerSingle, which constructs the
    * helper and performs the service lookup.
    */
   public static IUbcLogStore getLogManager() {
      return YalogHelper.YalogManagerSingle.instance.mLogManager;
   }

   public static void saveRuntimeLog(EnumConstants.RunTime time) {
      // With null data the JSON carries no "ext" key, only from, type and possibly value.
      saveRuntimeLog((YalogHelper.YalogData)null, time);
   }

   public static void saveRuntimeLogWithEvent(String eventId, EnumConstants.RunTime time) {
      YalogHelper.YalogData data = new YalogHelper.YalogData();
      data.setEventId(eventId);
      saveRuntimeLog(data, time);
   }

   public static void saveRuntimeLogWithFile(String fileName, EnumConstants.RunTime time) {
      YalogHelper.YalogData data = new YalogHelper.YalogData();
      data.setFileName(fileName);
      saveRuntimeLog(data, time);
   }

   public static void saveRuntimeLogWithFlow(String flowId, int flowHandle, EnumConstants.RunTime time) {
      YalogHelper.YalogData data = new YalogHelper.YalogData();
      // The handle is joined to the id, so flow "123" with handle 5 is recorded as "123_5".
      data.setFlowId(generateIdentifier(flowId, String.valueOf(flowHandle), (String)null));
      saveRuntimeLog(data, time);
   }

   public static void saveRuntimeLogWithIdentifiers(ArrayList<String> identifiers, String fileName, String msg, EnumConstants.RunTime time) {
      YalogHelper.YalogData data = new YalogHelper.YalogData();
      // ArrayList.toString produces text like "[a, b]". A null or empty list leaves identifiers
      // unset, so no "ids" key is written.
      if(identifiers != null && identifiers.size() > 0) {
         data.setIdentifiers(identifiers.toString());
      }

      data.setFileName(fileName);
      data.setMsg(msg);
      saveRuntimeLog(data, time);
   }

   public static void saveRuntimeLogWithLogId(String id, String logId, String suffix, boolean isEvent, EnumConstants.RunTime time) {
      YalogHelper.YalogData data = new YalogHelper.YalogData();
      // The optional suffix is joined with "_". isEvent decides whether the result goes under
      // "eid" or "fid".
      String identifier = generateIdentifier(id, suffix, (String)null);
      if(isEvent) {
         data.setEventId(identifier);
      } else {
         data.setFlowId(identifier);
      }

      data.setLogId(logId);
      saveRuntimeLog(data, time);
   }

   public static void saveRuntimeLogWithMsg(String msg, EnumConstants.RunTime time) {
      YalogHelper.YalogData data = new YalogHelper.YalogData();
      data.setMsg(msg);
      saveRuntimeLog(data, time);
   }

   public static void saveRuntimeLog(YalogHelper.YalogData data, EnumConstants.RunTime time) {
      // Both the store and the A/B switch are checked on every call, so toggling the switch takes
      // effect immediately.
      if(getLogManager() != null) {
         if(UBCHelper.getUBCABTest().isUbcRuntimeSaveToYalogEnable()) {
            JSONObject object = new JSONObject();
            JSONObject ext = new JSONObject();

            try {
               object.put("from", time.getFrom());
               object.put("type", time.getType());
               // "value" is written only when the RunTime value is 1; any other value is left out.
               if(time.getValue() == 1) {
                  object.put("value", time.getValue());
               }

               if(data != null) {
                  if(!TextUtils.isEmpty(data.getEventId())) {
                     ext.put("eid", data.getEventId());
                  }

                  if(!TextUtils.isEmpty(data.getFlowId())) {
                     ext.put("fid", data.getFlowId());
                  }

                  if(!TextUtils.isEmpty(data.getFileName())) {
                     ext.put("fn", data.getFileName());
                  }

                  if(!TextUtils.isEmpty(data.getIdentifiers())) {
                     ext.put("ids", data.getIdentifiers());
                  }

                  if(!TextUtils.isEmpty(data.getLogId())) {
                     ext.put("logid", data.getLogId());
                  }

                  if(!TextUtils.isEmpty(data.getMsg())) {
                     ext.put("msg", data.getMsg());
                  }

                  // "ext" is attached whenever data is non-null, even if every field was empty, in
                  // which case it is {}.
                  object.put("ext", ext);
               }
            } catch (JSONException e) {
               e.printStackTrace();
            }

            getLogManager().onUbcRunTimeToYalog(object.toString());
         }
      }
   }

   public static void saveRuntimeLogWithFile(ILogJsonProducer producer, String fileName, EnumConstants.RunTime time) {
      YalogHelper.YalogData data = new YalogHelper.YalogData();
      // Only EventData and FlowData contribute an identifier. Other producers send just the file
      // name.
      if(producer instanceof EventData) {
         data.setEventId(producer.getLogIdentifier());
      } else if(producer instanceof FlowData) {
         data.setFlowId(producer.getLogIdentifier());
      }

      data.setFileName(fileName);
      saveRuntimeLog(data, time);
   }

   public static void saveRuntimeLogWithFile(String fileName, String msg, EnumConstants.RunTime time) {
      YalogHelper.YalogData data = new YalogHelper.YalogData();
      data.setFileName(fileName);
      data.setMsg(msg);
      saveRuntimeLog(data, time);
   }

   public static void saveUbcToYalog(ILogJsonProducer producer) {
      // Nothing is sent for a null producer, a missing store, an event attached to a flow, or an
      // empty id.
      if(producer != null) {
         if(getLogManager() != null) {
            String id = null;
            if(producer instanceof EventData) {
               EventData eventData = (EventData)producer;
               id = eventData.getId();
               // only events that are not part of a flow are forwarded
               if(eventData.getFlowHandle() != -1) {
                  return;
               }
            } else if(producer instanceof FlowData) {
               id = ((FlowData)producer).getId();
            }

            if(!TextUtils.isEmpty(id)) {
               ByteArrayOutputStream stream = null;
               JsonWriter writer = null;

               String json;
               try {
                  stream = new ByteArrayOutputStream();
                  // The writer encodes UTF-8 into the in-memory stream. The flush is needed
                  // because characters still buffered in the writer would otherwise be missing
                  // from the stream when it is read.
                  writer = new JsonWriter(new OutputStreamWriter(stream, "UTF-8"));
                  producer.serializeJson(writer);
                  writer.flush();
                  // ByteArrayOutputStream.toString decodes with the platform default charset.
                  json = stream.toString();
               } catch (Exception e) {
                  // A serialization failure is reported with the producer's id. json is then null,
                  // so none of the callbacks below run.
                  getLogManager().onUbcExceptionToYaLog(id, e.getMessage());
                  json = null;
               } finally {
                  // Both streams are closed whether serialization succeeded or failed, the writer
                  // first.
                  Closeables.closeSafely(writer);
                  Closeables.closeSafely(stream);
               }

               if(!TextUtils.isEmpty(json)) {
                  // The same id and JSON go to quality statistics first, then to the store's save
                  // and forward callbacks, in that order.
                  UBCQualityStatics.getInstance().recordSingleLargeLog(id, json);
                  getLogManager().onUbcSaveToYaLog(id, json);
                  getLogManager().onUbcForward(id, json);
               }

            }
         }
      }
   }

   /**
    * A mutable carrier in which every field is optional. saveRuntimeLog writes only the non-empty
    * ones, under short keys (eid, fid, fn, ids, logid, msg).
    */
   public static class YalogData {
      public String eventId;
      public String fileName;
      public String flowId;
      public String identifiers;
      public String logId;
      public String msg;

      public String getEventId() {
         return this.eventId;
      }

      public String getFileName() {
         return this.fileName;
      }

      public String getFlowId() {
         return this.flowId;
      }

      public String getIdentifiers() {
         return this.identifiers;
      }

      public String getLogId() {
         return this.logId;
      }

      public String getMsg() {
         return this.msg;
      }

      public void setEventId(String eventId) {
         this.eventId = eventId;
      }

      public void setFileName(String fileName) {
         this.fileName = fileName;
      }

      public void setFlowId(String flowId) {
         this.flowId = flowId;
      }

      public void setIdentifiers(String identifiers) {
         this.identifiers = identifiers;
      }

      public void setLogId(String logId) {
         this.logId = logId;
      }

      public void setMsg(String msg) {
         this.msg = msg;
      }
   }

   public static class YalogManagerSingle {
      /**
       * Created during class initialization, so the constructor's service lookup runs once per
       * process.
       */
      public static YalogHelper instance = new YalogHelper();

      private YalogManagerSingle() {
      }
   }
}

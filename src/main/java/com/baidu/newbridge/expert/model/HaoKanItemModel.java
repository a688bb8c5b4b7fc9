/*
 * Holds one item's fields, filled by Gson from JSON and read back through plain getters and
 * setters. As an IQuestionItem it always reports the fixed view type 2, whatever its field values.
 */
package com.baidu.newbridge.expert.model;

import com.baidu.newbridge.comment.adapter.IQuestionItem;
import com.baidu.newbridge.main.home.model.HomeFlowItemModel;
import com.baidu.newbridge.utils.KeepAttr;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HaoKanItemModel implements KeepAttr, IQuestionItem {

  private String addDate;
  private long addTime;
  private String author;
  private String cover;
  private String dataId;
  private String desc;
  private String firstClassify;
  /**
   * Gson reads this field from the JSON key "objid" rather than the field name, so the annotation
   * must stay if the field is renamed.
   */
  @SerializedName("objid")
  private String objId;
  /**
   * A primitive int, so a missing or null JSON value leaves it at 0 rather than null.
   */
  private int playCount;
  private String secondClassify;
  private String src;
  /**
   * Reuses the label type nested in HomeFlowItemModel. The getter and setter pass the list
   * reference through unchanged, so edits made through either affect this item's tag list.
   */
  private List<HomeFlowItemModel.CorrelationLabel> tag;
  private String time;
  private String title;

  public String getAddDate() {
    return addDate;
  }

  public long getAddTime() {
    return addTime;
  }

  public String getAuthor() {
    return author;
  }

  public String getCover() {
    return cover;
  }

  public String getDataId() {
    return dataId;
  }

  public String getDesc() {
    return desc;
  }

  public String getFirstClassify() {
    return firstClassify;
  }

  public String getObjId() {
    return objId;
  }

  public int getPlayCount() {
    return playCount;
  }

  public String getSecondClassify() {
    return secondClassify;
  }

  public String getSrc() {
    return src;
  }

  public List<HomeFlowItemModel.CorrelationLabel> getTag() {
    return tag;
  }

  public String getTime() {
    return time;
  }

  public String getTitle() {
    return title;
  }

  public void setAddDate(String addDate) {
    this.addDate = addDate;
  }

  public void setAddTime(long addTime) {
    this.addTime = addTime;
  }

  public void setAuthor(String author) {
    this.author = author;
  }

  public void setCover(String cover) {
    this.cover = cover;
  }

  public void setDataId(String dataId) {
    this.dataId = dataId;
  }

  public void setDesc(String desc) {
    this.desc = desc;
  }

  public void setFirstClassify(String firstClassify) {
    this.firstClassify = firstClassify;
  }

  public void setObjId(String objId) {
    this.objId = objId;
  }

  public void setPlayCount(int playCount) {
    this.playCount = playCount;
  }

  public void setSecondClassify(String secondClassify) {
    this.secondClassify = secondClassify;
  }

  public void setSrc(String src) {
    this.src = src;
  }

  public void setTag(List<HomeFlowItemModel.CorrelationLabel> tag) {
    this.tag = tag;
  }

  public void setTime(String time) {
    this.time = time;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  /**
   * Returns the constant 2 without reading any field, so every HaoKanItemModel reports the same
   * view type.
   */
  @Override
  public int getViewType() {
    return 2;
  }
}

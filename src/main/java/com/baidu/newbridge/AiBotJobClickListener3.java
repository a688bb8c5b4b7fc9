/*
 * Click handler for a job view: a tap is passed to the static AiBotJobView.onDetailApplyClick
 * together with the view, job model and dialog captured at construction, so the handler knows
 * which job and dialog the tap concerns.
 */
package com.baidu.newbridge;

import android.app.Dialog;
import android.view.View;

import com.baidu.newbridge.company.aibot.view.AiBotJobView;
import com.baidu.newbridge.company.aibot.websocket.model.JobModel;

public final class AiBotJobClickListener3 implements View.OnClickListener {

   public final AiBotJobView view;
   public final JobModel job;
   public final Dialog dialog;

   public AiBotJobClickListener3(AiBotJobView view, JobModel job, Dialog dialog) {
      this.view = view;
      this.job = job;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View clickedView) {
      AiBotJobView.onDetailApplyClick(this.view, this.job, this.dialog, clickedView);
   }
}

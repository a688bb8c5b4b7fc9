/*
 * Reads every phone-number row from the contacts provider off the main thread and delivers the
 * resulting ContactInfo list to the listener. doInBackground builds the list, and onPostExecute,
 * which AsyncTask runs on the main thread, passes it to onSuccess.
 */
package com.baidu.newbridge.utils.contact;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.ContactsContract;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

class ContactReadTask extends AsyncTask {

    private final Context context;
    private final OnReadContactListener listener;

    public ContactReadTask(Context context, OnReadContactListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public Object doInBackground(Object[] params) {
        List<ContactInfo> contactsList = new ArrayList<>();
        Cursor contactsCursor = null;
        try {
            // Each row of the phone data table is one number, so a contact with two numbers yields
            // two entries with the same name.
            contactsCursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);
            if (contactsCursor != null) {
                while (contactsCursor.moveToNext()) {
                    String name = contactsCursor.getString(contactsCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                    String number = contactsCursor.getString(contactsCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    ContactInfo contactInfo = new ContactInfo();
                    contactInfo.setName(name);
                    contactInfo.setNumber(number);
                    // Names that are null or empty skip the pinyin conversion and leave namePinYin
                    // unset.
                    if (!TextUtils.isEmpty(name)) {
                        String pingpinStr = ContactManager.getPingYin(name);
                        contactInfo.setNamePinYin(pingpinStr);
                    }
                    contactsList.add(contactInfo);
                }
            }
        } catch (Exception e) {
            // A failure partway through the read is only printed. Rows already added are still
            // returned, so the listener can get a partial or empty list.
            e.printStackTrace();
        } finally {
            if (contactsCursor != null) {
                try {
                    contactsCursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return contactsList;
    }

    @Override
    public void onPostExecute(Object o) {
        // Results always go through onSuccess, even after an exception; this task does not call
        // onFailure.
        if (listener != null) {
            listener.onSuccess((List<ContactInfo>) o);
        }
    }
}

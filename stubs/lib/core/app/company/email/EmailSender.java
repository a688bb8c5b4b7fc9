/*
 * Stand-in for the lib.core business modules, which no registry serves.
 * No mail page is opened.
 */
package lib.core.app.company.email;

import android.content.Context;

/**
 * Writes a mail to a company's address.
 */
public class EmailSender {
    public void send(Context context, Object company) {
    }
}

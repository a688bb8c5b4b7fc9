package lib.core.app.company.email;

/**
 * Stand-in for the lib.core business modules.
 */
public class EmailSender {
}

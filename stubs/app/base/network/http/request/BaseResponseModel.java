/*
 * Stand-in for the app.base business modules.
 */
package app.base.network.http.request;

/**
 * The envelope of the module's answers.
 */
public class BaseResponseModel {
}

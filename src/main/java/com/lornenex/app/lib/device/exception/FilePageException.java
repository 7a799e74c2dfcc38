/*
 * Unchecked exception with no added state, so callers need not declare it in throws clauses.
 */
package com.lornenex.app.lib.device.exception;

public class FilePageException extends RuntimeException {


    private static final long serialVersionUID = -1757348472035470301L;

}

/*
 * Checked exception that carries a registration error message to the caller.
 */
package app.shred.android.data.service.exception;

public class RegistrationErrorException extends Exception {

    public RegistrationErrorException(String message) {
        super(message);
    }
}

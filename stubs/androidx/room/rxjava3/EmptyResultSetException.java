// Stand-in for androidx.room:room-rxjava3 (not served by any reachable repository): the exception
// the Rx query methods of the generated DAOs raise when a Single query finds no row.
package androidx.room.rxjava3;

/**
 * Raised through a Single when its query returned no row, since a Single cannot emit null.
 */
public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
